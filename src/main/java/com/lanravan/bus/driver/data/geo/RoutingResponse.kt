package com.lanravan.bus.driver.data.geo

import com.google.gson.annotations.SerializedName

data class RoutingResponse(
    @SerializedName("routes")
    val routes: List<Route>?
) {
    /**
     * duration is in seconds, distance in metres.
     */
    data class Route(
        @SerializedName("geometry")
        val geometry: Geometry,
        @SerializedName("duration")
        val duration: Double,
        @SerializedName("distance")
        val distance: Double
    )

    /**
     * coordinates are [[lng, lat], …] along the route.
     */
    data class Geometry(
        @SerializedName("coordinates")
        val coordinates: List<List<Double>>
    )
}
