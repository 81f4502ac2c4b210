/*
 * A school's name and logo as read from JSON. It is observable for data binding and Serializable.
 */
package com.lanravan.bus.driver.data

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class School(
    @SerializedName("name")
    val name: String,
    @SerializedName("logo")
    val logo: String
) : BaseObservable(), Serializable
