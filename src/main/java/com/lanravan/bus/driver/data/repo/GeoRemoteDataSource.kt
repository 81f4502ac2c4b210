/*
 * Fetches a route from GeoApiService and turns the response into a Result through getResult,
 * inherited from BaseDataSource.
 */
package com.lanravan.bus.driver.data.repo

import com.lanravan.bus.driver.api.BaseDataSource
import com.lanravan.bus.driver.api.GeoApiService
import com.lanravan.bus.driver.data.Result
import com.lanravan.bus.driver.data.geo.RoutingRequest
import com.lanravan.bus.driver.data.geo.RoutingResponse
import javax.inject.Inject

class GeoRemoteDataSource @Inject constructor(
    private val service: GeoApiService
) : BaseDataSource() {

    /**
     * Being suspend, it must run in a coroutine; GeoRepository calls it from its networkCall
     * lambda.
     */
    suspend fun route(routingRequest: RoutingRequest): Result<RoutingResponse> {
        return getResult { service.getRoute(routingRequest) }
    }

}
