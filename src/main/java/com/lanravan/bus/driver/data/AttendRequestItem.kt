/*
 * One child's id, status code and reason, serialized by Gson into a request body.
 */
package com.lanravan.bus.driver.data

import com.google.gson.annotations.SerializedName

data class AttendRequestItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("reason")
    val reason: String
)
