/*
 * Child record decoded by Gson, with status, status_text and address mutable so they can be
 * changed in place. Identity rests on id alone, and each child carries nested Client contacts.
 */
package com.lanravan.bus.driver.data

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Children(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("mobile")
    val mobile: Any,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double,
    @SerializedName("image")
    val image: String,
    @SerializedName("status")
    var status: Int,
    @SerializedName("status_text")
    var status_text: String,
    @SerializedName("address")
    var address: String,
    @SerializedName("seat")
    val seat: Int,
    @SerializedName("clients")
    val clients: List<Client>
) : BaseObservable(), Serializable {
    /**
     * Builds a new list with longitude first, then latitude: lat 24.5 and lng 46.7 give [46.7,
     * 24.5].
     */
    fun getCordinates(): List<Double> {
        val ll = ArrayList<Double>()
        ll.add(lng)
        ll.add(lat)
        return ll
    }
    /**
     * Replaces data-class equality, so two records with the same id match even when status or
     * address differ.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Children) && (other.id == id)
    }
    /** From id alone, as equals is. */
    override fun hashCode(): Int = id
    /**
     * Contact linked to the child; it is Serializable so the enclosing Serializable record can be
     * written with its clients list.
     */
    data class Client(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("mobile")
        val mobile: String,
        @SerializedName("address")
        val address: String
    ) : Serializable
}
