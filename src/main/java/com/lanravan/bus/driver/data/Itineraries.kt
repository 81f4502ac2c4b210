package com.lanravan.bus.driver.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One itinerary; also the row the local FAQ cache keeps (see BusDao). Serializable because it
 * travels inside Segments in navigation arguments.
 */
@Entity(tableName = "itineraries")
data class Itineraries(
    @PrimaryKey
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?
) : Serializable
