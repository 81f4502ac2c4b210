/*
 * Holds a user record mapped by Gson from the listed JSON keys, and derives a location-feed URL
 * from the record's channel.
 */
package com.lanravan.bus.driver.data

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class User(
    @SerializedName(value = "id") val id: Int,
    @SerializedName(value = "name") val name: String,
    @SerializedName(value = "mobile") val mobile: Int,
    @SerializedName(value = "image") val image: String,
    @SerializedName(value = "token") val token: String,
    @SerializedName(value = "channel") val channel: String,
    @SerializedName(value = "school") val school: School
) : BaseObservable(), Serializable {

    /**
     * Rebuilt on every read from the bus.feed.url system property, or the built-in default when it
     * is unset; with channel "abc" the URL ends in /update-location/feed?id=abc.
     */
    val locationFeed: String
        get() = "${System.getProperty("bus.feed.url", "https://feed-server.example:8080")}/update-location/feed?id=$channel"
}
