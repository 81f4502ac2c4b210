/*
 * Gson model of the driver API envelope: status flag, typed data payload, per-field error messages
 * and a code.
 */
package com.lanravan.bus.driver.api

import com.google.gson.annotations.SerializedName

data class ResultResponse<T>(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("data")
    val result: T,
    @SerializedName("error")
    val error: Map<String, List<String>>,
    @SerializedName("code")
    val code: Int
)
