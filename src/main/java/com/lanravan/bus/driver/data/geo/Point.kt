package com.lanravan.bus.driver.data.geo

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

/**
 * A point as the routing service takes it: coordinates are [lng, lat].
 */
data class Point(
    @SerializedName("coordinates")
    val coordinates: List<Double>
) {
    fun toLatLng(): LatLng {
        return LatLng(coordinates[1], coordinates[0])
    }
}
