/*
 * Wraps each bus API call in a suspend function that hands the call to the inherited getResult and
 * returns its Result around a ResultResponse. The service arrives by constructor injection, and
 * the class keeps no state, so it imposes no order on calls.
 */
package com.lanravan.bus.driver.data.repo

import com.lanravan.bus.driver.api.BaseDataSource
import com.lanravan.bus.driver.api.BusApiService
import com.lanravan.bus.driver.api.ResultResponse
import com.lanravan.bus.driver.data.AttentRequest
import com.lanravan.bus.driver.data.Result
import com.lanravan.bus.driver.data.Segments
import com.lanravan.bus.driver.data.Trip
import com.lanravan.bus.driver.data.User
import com.lanravan.bus.driver.data.faqs.Faq
import javax.inject.Inject

class BusRemoteDataSource @Inject constructor(
    private val service: BusApiService
) : BaseDataSource() {

    suspend fun fetchFaqsData(): Result<ResultResponse<List<Faq>>> {
        return getResult { service.getFaqs() }
    }

    /**
     * All four arguments are Strings passed by position, so swapping two would still compile but
     * send the wrong values.
     */
    suspend fun login(
        userName: String,
        password: String,
        push_token: String,
        push_token_type: String
    ): Result<ResultResponse<User>> {
        return getResult { service.login(userName, password, push_token, push_token_type) }
    }

    suspend fun fetchSegments(): Result<ResultResponse<List<Segments>>> {
        return getResult { service.getSegments() }
    }

    /**
     * The segment id and coordinates go to the service unchanged, and the reply is typed as a
     * Trip.
     */
    suspend fun startTrip(
        segmentId: Int,
        lat: Double,
        lng: Double
    ): Result<ResultResponse<Trip>> {
        return getResult { service.startTrip(segmentId, lat, lng) }
    }

    /**
     * This call and finishTrip both reply with a map from String keys to String lists, passed back
     * without being read here.
     */
    suspend fun attendAction(
        segmentId: Int,
        attends: AttentRequest
    ): Result<ResultResponse<Map<String, List<String>>>> {
        return getResult { service.AttendAcction(segmentId, attends) }
    }

    suspend fun finishTrip(
        segmentId: Int,
        lat: Double,
        lng: Double
    ): Result<ResultResponse<Map<String, List<String>>>> {
        return getResult { service.finishTrip(segmentId, lat, lng) }
    }

}
