/*
 * City id and name decoded by Gson; Serializable suits bundles, and BaseObservable suits data
 * binding.
 */
package com.lanravan.bus.driver.data

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class City(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
) : BaseObservable(), Serializable
