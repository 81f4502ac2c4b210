/*
 * Carries one location report for a driver's trip, each field written by Gson under the JSON key
 * named in its SerializedName annotation.
 */
package com.lanravan.bus.driver.data

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equality and copy cover all nine constructor fields; none is nullable, so every
 * value must be supplied.
 */
data class UpdateLocationRequest (

    @SerializedName(value = "lat") val lat : Double,
    @SerializedName(value = "lng") val lng : Double,
    @SerializedName(value = "time") val time : Long,
    @SerializedName(value = "speed") val speed : Int,
    @SerializedName(value = "battery_per") val battery_per : Int,
    @SerializedName(value = "accuracy") val accuracy : Int,
    @SerializedName(value = "driver_id") val driver_id : Int,
    @SerializedName(value = "trip_channel") val trip_channel : String,
    @SerializedName(value = "trip_id") val trip_id : Int,
): BaseObservable(),Serializable
