/*
 * Declares a single POST to the routing service's route path, sending a RoutingRequest body and
 * returning RoutingResponse without the ResultResponse envelope.
 */
package com.lanravan.bus.driver.api

import com.lanravan.bus.driver.data.geo.RoutingRequest
import com.lanravan.bus.driver.data.geo.RoutingResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface GeoApiService {
    @POST("route")
    suspend fun getRoute(
        @Body routingRequest: RoutingRequest
    ): Response<RoutingResponse>

    companion object {
        const val ENDPOINT = "https://geo.routing-service.example/"
    }
}
