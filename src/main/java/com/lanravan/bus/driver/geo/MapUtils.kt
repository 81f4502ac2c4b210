/*
 * Map helpers for a driver's marker: turning drawables into bitmaps with an optional colour,
 * removing markers, wrapping a LatLng in a Location, sliding a marker to a new point, and
 * measuring distance along a polyline. animateMarkerNew uses getLocationFromLatLng to test the
 * move against a 3 metre threshold. It then places the marker on each frame through the private
 * LinearFixed interpolator. getDistanceFromToBasedPolyLine snaps two locations to their nearest
 * polyline vertices and sums the path between them on the IO dispatcher. Every member sits in the
 * companion object, so callers use it through the class.
 */
package com.lanravan.bus.driver.geo

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Build
import android.view.animation.LinearInterpolator

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class MapUtils {

    companion object {
        private var isMarkerRotating = false

        private interface LatLngInterpolatorNew {
            fun interpolate(fraction: Float, a: LatLng?, b: LatLng?): LatLng?

            class LinearFixed : LatLngInterpolatorNew {
                // Both points are non-null asserted, so a null throws. Latitude is plain linear.
                // Longitude is corrected first, so from 170 to -170 the delta -340 becomes 20, and
                // fraction 0.5 gives 180 rather than 0.
                override fun interpolate(fraction: Float, a: LatLng?, b: LatLng?): LatLng? {
                    val lat = (b!!.latitude - a!!.latitude) * fraction + a.latitude
                    var lngDelta = b.longitude - a.longitude
                    // Take the shortest path across the 180th meridian.
                    if (Math.abs(lngDelta) > 180) {
                        lngDelta -= Math.signum(lngDelta) * 360
                    }
                    val lng = lngDelta * fraction + a.longitude
                    return LatLng(lat, lng)
                }
            }
        }

        /**
         * The MULTIPLY filter is set on the drawable passed in, so it stays on that drawable after
         * this returns.
         */
        fun convertDrawableToBitmap(drawable: Drawable, color: Int?): Bitmap {
            if (color != null) {
                drawable.setColorFilter(
                    color,
                    PorterDuff.Mode.MULTIPLY
                )
            }
            // The colour filter only takes effect when the drawable is drawn. Without a colour, a
            // BitmapDrawable's bitmap is returned as it is.
            if (drawable is BitmapDrawable && color == null) {
                return drawable.bitmap
            }
            // A drawable with no intrinsic size, reported as zero or negative, gets a 1x1 bitmap
            // rather than a failing createBitmap call. Drawing fills the bounds set to that size.
            val bitmap = Bitmap.createBitmap(
                if (drawable.intrinsicWidth <= 0) 1 else drawable.intrinsicWidth,
                if (drawable.intrinsicHeight <= 0) 1 else drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        /**
         * Like convertDrawableToBitmap, but on older APIs it uses SRC_IN, which paints the colour
         * only where the drawable has pixels. The tint or filter stays on the drawable afterwards.
         */
        fun drawableToBitmap(drawable: Drawable, color: Int?): Bitmap {
            // The tint is set before drawing, so it colours the pixels of this bitmap.
            if (color != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawable.setTint(color)
                } else {
                    drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                }
            }
            if (drawable is BitmapDrawable && color == null) {
                return drawable.bitmap
            }
            val bitmap = Bitmap.createBitmap(
                if (drawable.intrinsicWidth <= 0) 1 else drawable.intrinsicWidth,
                if (drawable.intrinsicHeight <= 0) 1 else drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        @JvmStatic
        fun removeMarkers(markers: Array<Marker>) {
            for (m in markers) {
                removeMarker(m)
            }
        }

        @JvmStatic
        fun removeMarker(marker: Marker?) {
            marker?.remove()
        }


        /**
         * Only latitude and longitude are set, under the provider name "gps". The result serves
         * for distanceTo and bearingTo.
         */
        fun getLocationFromLatLng(driverLatLng: LatLng): Location {
            val foundLocation = Location("gps")
            foundLocation.latitude = driverLatLng.latitude
            foundLocation.longitude = driverLatLng.longitude
            return foundLocation
        }


        /**
         * Slides the marker from where it is now to endPosition over 3 seconds. If
         * foucesedOnMyLocation is true, the camera follows on every frame.
         */
        fun animateMarkerNew(
            endPosition: LatLng,
            marker: Marker,
            mGoogleMap: GoogleMap,
            foucesedOnMyLocation: Boolean
        ) {

            val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0F, 1F)
            val startPosition: LatLng = marker.position

            val startLocation = getLocationFromLatLng(startPosition)

            val startLatLng: LatLng = marker.position
            val interpolator: LatLngInterpolatorNew = LatLngInterpolatorNew.LinearFixed()
            val endLocation = getLocationFromLatLng(endPosition)

            // A move of 3 metres or less is dropped, and the marker stays where it was.
            if (startLocation.distanceTo(endLocation) <= 3) return
            if (valueAnimator.isRunning) {
                return
            }


            // 3000 ms with a linear interpolator gives constant speed, so the animated fraction
            // maps straight onto LinearFixed.
            valueAnimator.duration =3000
            valueAnimator.interpolator = LinearInterpolator()

            valueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    try {
                        val v: Float = animation.getAnimatedFraction()
                        val position: LatLng? = interpolator.interpolate(v, startLatLng, endPosition)
                        marker.setPosition(position!!)
                        // The bearing comes from the fixed start and end, so every frame passes
                        // the same value to MapUtilsExtension.rotateMarker.
                        val bearing = startLocation.bearingTo(endLocation).toFloat()
                        MapUtilsExtension.rotateMarker(marker, bearing)
                        if (foucesedOnMyLocation) {
                            // moveCamera, not animateCamera, so the camera jumps with the marker
                            // each frame and resets the zoom to 15.5.
                            mGoogleMap.moveCamera(
                                CameraUpdateFactory.newCameraPosition(
                                    CameraPosition.Builder()
                                        .target(position)
                                        .zoom(15.5f)
                                        .build()
                                )
                            )
                        }
                    } catch (ex: Exception) {
                        // Errors during a frame are only logged, and the animation carries on with
                        // the next frame.
                        Timber.d(ex)
                    }
                }
            })
            valueAnimator.start()
        }

        /**
         * Path length in metres: from fLcoation to its nearest vertex, then along the vertices up
         * to the one nearest sLocation. An empty linePoints makes points[0] throw, and a null
         * sLocation ends in a NullPointerException.
         */
        suspend fun getDistanceFromToBasedPolyLine(
            fLcoation: AcurateLocation,
            sLocation: AcurateLocation?,
            linePoints: List<LatLng>
        ): Float {
            // The sorting and distance work runs on Dispatchers.IO, and the lambda's last
            // expression is the returned Float.
            return withContext(Dispatchers.IO) {
                var points: MutableList<AcurateLocation> = mutableListOf<AcurateLocation>()
                val nearestToFirst: AcurateLocation
                for (point in linePoints) {
                    val acurateF= AcurateLocation.from(MapUtils.getLocationFromLatLng(point))
                    points.add(acurateF)
                }
                // Sorting ascending by distance to fLcoation puts the nearest vertex first. With
                // one vertex, that vertex is used directly.
                if (points.size > 1) {
                    points.sortWith { o1, o2 ->
                            o1.distanceTo(fLcoation)
                                .compareTo(o2.distanceTo(fLcoation))
                    }
                }

                nearestToFirst = points[0]
                Timber.e("distanceInNearstPAssenger" + nearestToFirst.distanceTo(fLcoation))

                var pointsSecond: MutableList<AcurateLocation> = mutableListOf<AcurateLocation>()
                val nearestToSecond: AcurateLocation
                for (point in linePoints) {
                    val acuratesec= AcurateLocation.from(MapUtils.getLocationFromLatLng(point))
                    pointsSecond.add(acuratesec)
                }
                // The same nearest-vertex search, this time against sLocation.
                if (pointsSecond.size > 1) {
                    pointsSecond.sortWith { o1, o2 ->
                            o1.distanceTo(sLocation!!)
                                .compareTo(o2.distanceTo(sLocation!!))
                    }
                }

                nearestToSecond = pointsSecond[0]
                Timber.e("distanceInNearstPAssenger" + nearestToSecond.distanceTo(sLocation!!))

                val actualPoints: MutableList<AcurateLocation> = mutableListOf<AcurateLocation>()
                Timber.e("AllPoints = " + linePoints.size.toString())
                val finalList = ArrayList<LatLng>()
                // The vertices from the nearer index to the farther one, both included, whichever
                // location comes first along the line. Equal indices give one vertex and only the
                // first leg is counted.
                val firstIndex = linePoints.indexOf(nearestToFirst.getLatLng())
                val secondIndex = linePoints.indexOf(nearestToSecond.getLatLng())
                // For indices 5 and 2 this takes subList(2, 6), the four vertices 2 to 5.
                finalList.addAll(
                    linePoints.subList(minOf(firstIndex, secondIndex), maxOf(firstIndex, secondIndex) + 1)
                )
                for (point in finalList) {
                    val actualPoint= AcurateLocation.from(MapUtils.getLocationFromLatLng(point))
                    actualPoints.add(actualPoint)
                }
                Timber.e("actualPoints = " + actualPoints.size.toString())

                // The leg from sLocation to its nearest vertex is never added.
                var totalDistance = nearestToFirst.distanceTo(fLcoation)
                var i = 0
                val length = actualPoints.size
                // Each vertex but the last adds the distance to the next one. Four vertices give
                // three segments, and one vertex adds nothing.
                while (i < length) {
                    val latLng = actualPoints[i]
                    if (i < actualPoints.size - 1) {
                        val element = actualPoints[i + 1]
                        totalDistance += latLng.distanceTo(element)
                    }
                    i++
                }
                totalDistance

            }
        }
    }

}
