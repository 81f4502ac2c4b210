/*
 * Request body pairing per-child attendance entries with one lat/lng position. lang has no
 * SerializedName, so Gson uses the property name, and its preference-based default is read
 * whenever an instance is built without one.
 */
package com.lanravan.bus.driver.data

import com.lanravan.bus.driver.App
import com.lanravan.bus.driver.Constants
import com.google.gson.annotations.SerializedName

data class AttentRequest(
    @SerializedName("children")
    val children: List<AttendRequestItem>,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double,
    // Defaults to the language saved in the app preferences
    val lang: String? =
        App.application.shared.getPref(Constants.K_LANG) as String?
)
