/*
 * Requests location updates on construction and publishes each outcome to locationResult until
 * removeUpdate unregisters the listener. A fix arrives wrapped with gpsEnable true; GPS off at
 * start or later disabled yields a null fix with gpsEnable false.
 */
package com.lanravan.bus.driver.geo

import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.MutableLiveData

class GeoLocationManger(context: Context) {

    val criteria: Criteria
    val locationManager: LocationManager
    var locationResult: MutableLiveData<LocationResult> = MutableLiveData()

    private val listener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            AcurateLocation.from(location).also {
                // The fix's own timestamp is replaced by the receipt time, so time differences
                // between fixes measure arrival gaps.
                it.time = System.currentTimeMillis()
                locationResult.value = LocationResult(it, gpsEnable = true)
            }
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}


        override fun onProviderEnabled(provider: String) {

        }

        override fun onProviderDisabled(provider: String) {
            if (provider == LocationManager.GPS_PROVIDER) {
                locationResult.value = LocationResult(null, gpsEnable = false)
            }
        }
    }

    init {
        this.criteria = Criteria()
        this.locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Uses setValue, so construction must happen on the main thread.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) locationResult.value =
            LocationResult(null, gpsEnable = false)
        criteria.accuracy = Criteria.ACCURACY_FINE
        criteria.isSpeedRequired = true
        criteria.isCostAllowed = true
        criteria.horizontalAccuracy = Criteria.ACCURACY_HIGH
        criteria.verticalAccuracy = Criteria.ACCURACY_HIGH
        criteria.speedAccuracy = Criteria.ACCURACY_HIGH

        // Updates at most every 5,000 ms, no distance minimum, on the main looper, where the
        // listener's setValue calls are allowed.
        locationManager.requestLocationUpdates(
            5000L, 0F, criteria , listener , Looper.getMainLooper()
        )
    }

    fun removeUpdate() {
        locationManager.removeUpdates(listener)
    }
}
