/*
 * Animates a map marker's rotation to a target angle over one second by reposting a Runnable on a
 * Handler about every 16 ms. Each frame derives the angle from elapsed time rather than from the
 * frame count. A static flag is set while frames are running, and rotateMarker does nothing while
 * it is true.
 */
package com.lanravan.bus.driver.geo;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.Marker;

public class MapUtilsExtension {
    /**
     * Shared by all markers, because it is static. Once a rotation's first frame has run, calls
     * for any marker are ignored until that rotation reaches t = 1.
     */
    private static  boolean isMarkerRotating = false;
    public static void rotateMarker(final Marker  marker, final float toRotation) {
        if(!isMarkerRotating) {
            // new Handler() binds to the calling thread's Looper, so rotateMarker must be called
            // on a thread that has one, such as the main thread.
            final Handler handler = new Handler();
            final long start = SystemClock.uptimeMillis();
            final float startRotation = marker.getRotation();
            final long duration = 1000;
            final Interpolator interpolator = new LinearInterpolator();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    isMarkerRotating = true;
                    long elapsed = SystemClock.uptimeMillis() - start;
                    // Linear over 1000 ms: at 500 ms elapsed, t = 0.5 and the rotation is halfway
                    // from startRotation to toRotation.
                    // Capped at 1, so a frame that runs late ends on toRotation.
                    float t = interpolator.getInterpolation(Math.min(1f, (float) elapsed / duration));
                    // Linear blend of the two angles, for example startRotation 0 and toRotation
                    // 90 at t = 0.25 give 22.5.
                    float rot = t * toRotation + (1 - t) * startRotation;
                    // When the blended angle is below -180 it is halved before being applied, for
                    // example -200 is set as -100; otherwise it is applied as is.
                    marker.setRotation( -rot > 180 ? rot / 2 : rot);
                    if (t < 1.0) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16);
                    } else {
                        // Cleared only on the final frame, after which a new call can start
                        // another rotation.
                        isMarkerRotating = false;
                    }
                }
            });
        }
    }

}
