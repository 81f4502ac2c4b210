/*
 * Bus record decoded by Gson from snake_case keys; Serializable lets it travel in a Bundle, and
 * BaseObservable lets data binding observe it.
 */
package com.lanravan.bus.driver.data

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Bus(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("model_name")
    val model_name: String,
    @SerializedName("plate_number")
    val plate_number: String
) : BaseObservable(), Serializable
