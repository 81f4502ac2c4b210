/*
 * Wraps GeoRemoteDataSource routing in LiveData for observers; each route call passes the request
 * to resultNetworkLiveData and returns a new LiveData, with no local storage involved.
 */
package com.lanravan.bus.driver.data.repo

import androidx.lifecycle.LiveData
import com.lanravan.bus.driver.data.Result
import com.lanravan.bus.driver.data.geo.RoutingRequest
import com.lanravan.bus.driver.data.geo.RoutingResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GeoRepository @Inject constructor(
    private val remoteSource: GeoRemoteDataSource,
) {

    fun route(routingRequest: RoutingRequest): LiveData<Result<RoutingResponse>> {
        return resultNetworkLiveData(networkCall = { remoteSource.route(routingRequest) })
    }

}
