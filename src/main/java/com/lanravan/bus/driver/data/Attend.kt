/*
 * Attendance record decoded by Gson, each snake_case JSON key mapped to a same-named property;
 * Serializable lets it be put in a Bundle or Intent, and BaseObservable lets data binding observe
 * it.
 */
package com.lanravan.bus.driver.data

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Attend(
    @SerializedName("id")
    val id: Int,
    @SerializedName("child_id")
    val child_id: Int,
    @SerializedName("trip_id")
    val trip_id: Int,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double,
    @SerializedName("date")
    val date: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("status_text")
    val status_text: String, @SerializedName("reason")
    val reason: String
) : BaseObservable(), Serializable
