/*
 * Serializable copy of an Android location fix, with helpers for elapsed seconds, distance and
 * km/h speed between two fixes, plus accuracy-and-speed acceptance checks. The speed field starts
 * at zero and is set only by speedBetween, so the acceptance checks see whatever speed was last
 * computed and must follow that call to use anything but zero. Distances come from building
 * throwaway platform Location objects and calling Location.distanceTo.
 */
package com.lanravan.bus.driver.geo

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class AcurateLocation(
    val gpsSpeed: Float,
    var time: Long,
    var latitude: Double,
    var longitude: Double,
    var isFromMockProvider: Boolean,
    private var hasAccuracy: Boolean,
    var accuracy: Float,
    val provider: String?
) : Serializable {

    /**
     * Accuracy limits in metres, the units of Location.getAccuracy.
     */
    val ACCEPTABLE_USER_LOCATION_ACCURACY = 1200F
    val ACCEPTABLE_TRIP_LOCATION_ACCURACY = 100F

    /**
     * Speed limits in km/h, compared with the computed speed field.
     */
    val ACCEPTABLE_USER_LOCATION_SPEED = 140F
    val ACCEPTABLE_TRIP_LOCATION_SPEED = 90F

    var speed = 0F
    override fun equals(other: Any?): Boolean {
        if (other is AcurateLocation) {
            // Equality compares only coordinates, ignoring time, accuracy and provider.
            if (other.latitude == latitude && other.longitude == longitude)
                return true
        }
        return false
    }

    companion object {
        fun from(location: Location): AcurateLocation {
            return AcurateLocation(
                location.speed,
                location.time,
                location.latitude,
                location.longitude,
                location.isFromMockProvider,
                location.hasAccuracy(),
                location.accuracy,
                location.provider
            )
        }
    }

    fun hasAccuracy(): Boolean {
        return hasAccuracy
    }

    fun setHasAccuracy(hasAccuracy: Boolean) {
        this.hasAccuracy = hasAccuracy
    }

    fun getUnixTime(): Long {
        val millis = time
        // Integer division truncates: 2,999 ms gives 2 s.
        return millis / 1000
    }

    fun getDiffTimeInSecBetween(location: AcurateLocation): Long {
        // Positive when this fix is later than the given one and truncated, so 1,500 ms gives 1; a
        // later argument gives a negative count.
        val diffInSec: Long = TimeUnit.MILLISECONDS.toSeconds((this.time - location.time))
        Timber.d("Location_to_update", "diffInSec = $diffInSec")
        // Avoid dividing by zero when both fixes fall in the same second
        return if (diffInSec == 0L) {
            1L
        } else {
            diffInSec
        }
    }

    fun isOldLocation(): Boolean {
        val now = System.currentTimeMillis()
        val oldLocation: Long = TimeUnit.MILLISECONDS.toSeconds((now - time))
        Timber.d("Location_to_update", "oldLocation = $oldLocation")
        return oldLocation > 0
    }

    /** Speed in km/h between this location and [lastLocation]; also stored in [speed]. */
    fun speedBetween(lastLocation: AcurateLocation): Float {
        val start = Location("gps").also {
            it.latitude = latitude
            it.longitude = longitude
            it.time = time
        }
        val end = Location("gps").also {
            it.latitude = lastLocation.latitude
            it.longitude = lastLocation.longitude
            it.time = lastLocation.time
        }
        // Metres over seconds times 3.6 is km/h: 100 m across 10 s gives 10 m/s, so 36 km/h. Fixes
        // in the same second divide by 1.
        val speed = start.distanceTo(end) / getDiffTimeInSecBetween(lastLocation) * 3.6F
        this.speed = speed
        return speed
    }

    fun distanceTo(lastLocation: AcurateLocation): Float {
        val start = Location("gps").also {
            it.latitude = latitude
            it.longitude = longitude
        }
        val end = Location("gps").also {
            it.latitude = lastLocation.latitude
            it.longitude = lastLocation.longitude
        }
        return start.distanceTo(end)
    }

    fun isAccuracyAcceptedForTrip(): Boolean {
        // Passes with accuracy under 100 and speed under 140, or accuracy under 1200 and speed
        // under 90; accuracy 500 at 80 km/h passes, at 120 km/h fails.
        return (accuracy < ACCEPTABLE_TRIP_LOCATION_ACCURACY && speed < ACCEPTABLE_USER_LOCATION_SPEED)
                || (accuracy < ACCEPTABLE_USER_LOCATION_ACCURACY && speed < ACCEPTABLE_TRIP_LOCATION_SPEED)
    }

    fun isAccuracyAcceptedForUser(): Boolean {
        // Only the looser pair: accuracy under 1200 and speed under 140.
        return (accuracy < ACCEPTABLE_USER_LOCATION_ACCURACY && speed < ACCEPTABLE_USER_LOCATION_SPEED)
    }

    fun getLatLng(): LatLng {
        return LatLng(latitude, longitude)
    }

}
