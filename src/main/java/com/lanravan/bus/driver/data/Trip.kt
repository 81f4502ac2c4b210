/*
 * Holds a trip record read by Gson from JSON keys: start and end coordinates, status, channel and
 * nullable departure and arrival times. It is observable for data binding and Serializable.
 */
package com.lanravan.bus.driver.data

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is in the constructor, so the generated equals covers all of them when
 * Segments.equalsTo compares trips.
 */
data class Trip (  @SerializedName("id")
                   val id : Int,
                   @SerializedName("departure_time")
                   val departure_time : String?,
                   @SerializedName("arrived_time")
                   val  arrived_time: String?,
                   @SerializedName("start_lat")
                   val  start_lat : Double,
                   @SerializedName("start_lng")
                   val  start_lng : Double,
                   @SerializedName("end_lat")
                   val  end_lat : Double,
                   @SerializedName("end_lng")
                   val  end_lng : Double,
                   @SerializedName("status")
                   val status: Int,
                   @SerializedName("channel")
                   val channel: String) : BaseObservable() , Serializable
