/*
 * Holds one route segment read by Gson from JSON keys, together with its ordered passenger list,
 * and turns passenger statuses into routing targets. getNextPassenger picks the first child still
 * pending for the segment's type. The point helpers build lists of pending passenger coordinates
 * that always end with the destination. getNextPoints returns only the single next target while
 * status is STARED and the whole remaining list otherwise. Point lists store longitude first,
 * while LatLng takes latitude first.
 */
package com.lanravan.bus.driver.data

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import com.lanravan.bus.driver.App
import com.lanravan.bus.driver.R
import com.lanravan.bus.driver.data.enums.PassengerStatus
import com.lanravan.bus.driver.data.enums.SegmentStatus
import com.lanravan.bus.driver.data.enums.SegmentType
import com.lanravan.bus.driver.data.geo.Point
import com.lanravan.bus.driver.geo.AcurateLocation
import com.lanravan.bus.driver.geo.MapUtils
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Segments (
    @SerializedName("id")
    val id : Int,
    @SerializedName("departure_time")
    val departure_time : String,
    @SerializedName("arrived_time")
    val arrived_time : String,
    @SerializedName("origin")
    val origin : String,
    @SerializedName("destination")
    val destination : String,
    @SerializedName("lat")
    val lat : Double,
    @SerializedName("lng")
    val lng : Double,
    @SerializedName("lat_to")
    val lat_to : Double,
    @SerializedName("lng_to")
    val lng_to : Double,


    @SerializedName("type")
    val type : Int,
    @SerializedName("status")
    var status : Int,
    @SerializedName("trip")
    val trip: Trip?,
    @SerializedName("attend")
    val attend : List<Attend>,

    @SerializedName("bus")
    val bus: Bus,
    @SerializedName("itinerary")
    val itinerary: Itineraries,
    @SerializedName("children")
    var children: MutableList<Children>) : BaseObservable(), Serializable {

    /**
     * Declared in the class body, so the generated equals, hashCode, toString and copy ignore it,
     * and copy() gives back an empty string; equalsTo compares it explicitly.
     */
    var distanceToFinish: String = ""
    var timeToNext : String = ""


    /**
     * Walks children in list order and returns the first match, so list order decides which
     * passenger is next; null makes callers fall back to the destination.
     */
    fun getNextPassenger(): Children? {
        // type == 1: next passenger still to drop (status 1 or 5)
        // otherwise: next passenger still to collect (status 0, 4 or 5)
        children.forEach {
            if (type == SegmentType.TOW_WAY){
                if (it.status == PassengerStatus.COLLECTED || it.status == PassengerStatus.DRIVER_ARRIVED){
                    return it
                }
            }else if (it.status == PassengerStatus.NOT_COLLECTED || it.status == PassengerStatus.UN_ABSENT || it.status == PassengerStatus.DRIVER_ARRIVED){
                return it
            }
        }
       return null
    }

    fun getNextPoint() : AcurateLocation{
        // The return inside run leaves the function, so the elvis branch runs only when there is
        // no next passenger.
        return getNextPassenger()?.run {
             return AcurateLocation.from(MapUtils.getLocationFromLatLng(LatLng(lat, lng)))
        }?: run {
             return getdestinationLocation()
        }

    }

    /**
     * Uses the same statuses as the non-two-way branch of getNextPassenger, and filter keeps
     * order, so its first element is that passenger.
     */
    fun getNocollectedPassengers()  = children.filter {
        (it.status == PassengerStatus.NOT_COLLECTED || it.status == PassengerStatus.UN_ABSENT || it.status == PassengerStatus.DRIVER_ARRIVED)
    }
    /**
     * One Point per pending passenger plus the destination, so the list is never empty; two
     * waiting children give three points.
     */
    fun getNotCollectedPoints(): MutableList<Point> {
        val  points = mutableListOf<Point>()
        val nopassengers = getNocollectedPassengers()
        nopassengers.forEach { points.add(Point(it.getCordinates())) }
        // Point takes longitude first, the reverse of LatLng.
        points.add(Point(mutableListOf(lng_to, lat_to))) // add the destination
        return points
    }
    /**
     * Includes every child whatever its status, still followed by the destination.
     */
    fun getAllPoints(): MutableList<Point> {
        val  points = mutableListOf<Point>()
        val nopassengers = children
        nopassengers.forEach {
            points.add(Point(it.getCordinates()))
        }
        points.add(Point(mutableListOf(lng_to, lat_to))) // add the destination
        return points
    }

    /**
     * Matches the TOW_WAY branch of getNextPassenger, so its first element is the passenger that
     * method returns for such a segment.
     */
    fun getNoDroppedPassengers()  = children.filter {
        ((it.status == PassengerStatus.COLLECTED || it.status == PassengerStatus.DRIVER_ARRIVED))
    }

    fun getNotDropedPoints() : MutableList<Point>{
        val  points = mutableListOf<Point>()
        val notdroppedPassengers = getNoDroppedPassengers()
        notdroppedPassengers.forEach { points.add(Point(it.getCordinates())) }
        points.add(Point(mutableListOf(lng_to, lat_to))) // add the destination
        return points
    }


    /**
     * A STARED segment gets one target only; otherwise ONE_WAY gives pending pickups and any other
     * type pending drops, each ending at the destination.
     */
    fun getNextPoints(): MutableList<Point> {
        if (status == SegmentStatus.STARED){
            return getNextDestinationPoint()
        }else{
            if (type == SegmentType.ONE_WAY){
                return getNotCollectedPoints()
            }
            return getNotDropedPoints()
        }
    }

    /**
     * Ignores status, so markers show every remaining stop even while getNextPoints returns just
     * one.
     */
    fun getNextPointsForMarkers(): MutableList<Point> {
       if (type == SegmentType.ONE_WAY){
           return getNotCollectedPoints()
       }else{
           return getNotDropedPoints()
       }
    }


    /**
     * Always returns exactly one longitude-first point: the next passenger if any, else the
     * destination.
     */
    fun getNextDestinationPoint(): MutableList<Point> {
        val nextPassenger = getNextPassenger()
        nextPassenger?.apply {
            val  point = Point(mutableListOf(lng, lat))
            return  mutableListOf(point)
        }?: run {
            val destinationPoint = Point(mutableListOf(lng_to, lat_to)) // add the destination
            return mutableListOf(destinationPoint)
        }
    }


    fun getdestinationLocation(): AcurateLocation{
        return  AcurateLocation
            .from(MapUtils.getLocationFromLatLng(LatLng(lat_to, lng_to)))
    }
    /**
     * Index 0 exists because getNextDestinationPoint always returns one element; reading
     * coordinates 1 then 0 turns the longitude-first order back into LatLng order.
     */
    fun getNexdestinationLocation(): AcurateLocation{
        val  destPoint = getNextDestinationPoint()[0]
        return  AcurateLocation
            .from(MapUtils.getLocationFromLatLng(LatLng(destPoint.coordinates[1], destPoint.coordinates[0])))
    }


    /**
     * Any type other than ONE_WAY, including unexpected values, gets the two-way icon.
     */
    fun getTypeImageResource(): Drawable? {
        if (type == SegmentType.ONE_WAY){
            return ContextCompat.getDrawable(App.application, R.drawable.ic_one_way)
        }
        return ContextCompat.getDrawable(App.application, R.drawable.ic_two_way)
    }
    fun latlngOrgin() = LatLng(lat, lng)
    fun latLngDest() = LatLng(lat_to, lng_to)

    // Compares every field except id, including distanceToFinish and timeToNext
    fun equalsTo(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Segments

        if (departure_time != other.departure_time) return false
        if (arrived_time != other.arrived_time) return false
        if (origin != other.origin) return false
        if (destination != other.destination) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false
        if (lat_to != other.lat_to) return false
        if (lng_to != other.lng_to) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (trip != other.trip) return false
        if (attend != other.attend) return false
        if (bus != other.bus) return false
        if (itinerary != other.itinerary) return false
        if (children != other.children) return false
        // The generated equals skips these body properties but does compare id, so the two checks
        // can disagree.
        if (distanceToFinish != other.distanceToFinish) return false
        if (timeToNext != other.timeToNext) return false

        return true
    }
}
