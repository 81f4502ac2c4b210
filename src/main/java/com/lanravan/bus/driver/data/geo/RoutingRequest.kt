package com.lanravan.bus.driver.data.geo

import com.google.gson.annotations.SerializedName

/**
 * A route from src through the dest points, in order.
 */
data class RoutingRequest(
    @SerializedName("src")
    val src: Point,
    @SerializedName("dest")
    val dest: List<Point>,
    @SerializedName("key")
    val key: String
)
