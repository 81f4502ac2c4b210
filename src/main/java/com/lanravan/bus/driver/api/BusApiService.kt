/*
 * Declares the Retrofit endpoints of the driver API: login, segment and itinerary lists, trip
 * start and finish, and attendance. Each returns a raw Response around ResultResponse, which
 * BaseDataSource.getResult can unwrap, and paths resolve against ENDPOINT.
 */
package com.lanravan.bus.driver.api

import com.lanravan.bus.driver.App
import com.lanravan.bus.driver.Constants
import com.lanravan.bus.driver.data.AttentRequest
import com.lanravan.bus.driver.data.Segments
import com.lanravan.bus.driver.data.Trip
import com.lanravan.bus.driver.data.User
import com.lanravan.bus.driver.data.faqs.Faq
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BusApiService {

    /**
     * Each lang default is a Kotlin default argument, so the saved language preference is read
     * again at every call unless the caller passes one. Retrofit omits a null field.
     */
    @FormUrlEncoded
    @POST("driver/login")
    suspend fun login(
        @Field("user_name") user_name: String? = null,
        @Field("password") password: String? = null,
        @Field("push_token") push_token: String? = null,
        @Field("push_token_type") push_token_type: String? = null,
        @Field("lang") lang: String? = App.application.shared.getPref(Constants.K_LANG) as String?
    ): Response<ResultResponse<User>>

    @GET("driver/segments")
    suspend fun getSegments(
        @Query("lang") lang: String? = App.application.shared.getPref(Constants.K_LANG) as String?
    ): Response<ResultResponse<List<Segments>>>

    /**
     * Requests the driver/itineraries path but decodes the list into Faq objects.
     */
    @GET("driver/itineraries")
    suspend fun getFaqs(
        @Query("lang") lang: String? = App.application.shared.getPref(Constants.K_LANG) as String?
    ): Response<ResultResponse<List<Faq>>>

    @FormUrlEncoded
    @POST("driver/trip/start/{segment_id}")
    suspend fun startTrip(
        @Path("segment_id") segment_id: Int,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("lang") lang: String? = App.application.shared.getPref(Constants.K_LANG) as String?
    ): Response<ResultResponse<Trip>>

    /**
     * Unlike startTrip, the reply data is decoded as a map of string lists rather than a Trip.
     */
    @FormUrlEncoded
    @POST("driver/trip/finish/{segment_id}")
    suspend fun finishTrip(
        @Path("segment_id") segment_id: Int,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("lang") lang: String? = App.application.shared.getPref(Constants.K_LANG) as String?
    ): Response<ResultResponse<Map<String, List<String>>>>

    /**
     * Not form-encoded: the configured converter serializes the AttentRequest as the request body,
     * and no lang is sent.
     */
    @POST("driver/trip/attend-action/{segment_id}")
    suspend fun AttendAcction(
        @Path("segment_id") segment_id: Int,
        @Body attends: AttentRequest?
    ): Response<ResultResponse<Map<String, List<String>>>>

    companion object {
        // Ends with a slash so the relative paths above resolve under the api/v1/ prefix.
        const val ENDPOINT = "https://api.transit-service.example/api/v1/"
    }
}
