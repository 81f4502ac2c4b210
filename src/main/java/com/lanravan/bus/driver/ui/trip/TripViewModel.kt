/*
 * Runs the driver's trip screen. It keeps the current segment and follows location fixes from
 * UpdateLocationService. For each fix it asks GeoRepository for a route from the bus to the
 * segment's next points and draws that route, the stop markers and a bus marker on a Google map.
 * It also sends start, finish and attendance requests through BusRepository and republishes their
 * responses as LiveData. context and lifecycleOwner must be set before initMap or any request,
 * because every observer here is registered on lifecycleOwner and all resources come from context;
 * init should run first so segment has a value. Route results flow from route() into the route
 * LiveData, and the observer set up in onMapReady redraws the line and then the markers.
 */
package com.lanravan.bus.driver.ui.trip

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.lanravan.bus.driver.App
import com.lanravan.bus.driver.BaseActivity
import com.lanravan.bus.driver.Constants
import com.lanravan.bus.driver.R
import com.lanravan.bus.driver.api.ResultResponse
import com.lanravan.bus.driver.data.AttendRequestItem
import com.lanravan.bus.driver.data.AttentRequest
import com.lanravan.bus.driver.data.Children
import com.lanravan.bus.driver.data.Result
import com.lanravan.bus.driver.data.Segments
import com.lanravan.bus.driver.data.Trip
import com.lanravan.bus.driver.data.enums.PassengerStatus
import com.lanravan.bus.driver.data.enums.SegmentStatus
import com.lanravan.bus.driver.data.geo.Point
import com.lanravan.bus.driver.data.geo.RoutingRequest
import com.lanravan.bus.driver.data.repo.BusRepository
import com.lanravan.bus.driver.data.repo.GeoRepository
import com.lanravan.bus.driver.geo.AcurateLocation
import com.lanravan.bus.driver.geo.LocationResult
import com.lanravan.bus.driver.geo.MapUtils
import com.lanravan.bus.driver.services.UpdateLocationService
import com.lanravan.bus.driver.utils.DrawableUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson
import javax.inject.Inject
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Implements OnMapReadyCallback so initMap can hand itself to getMapAsync. The map, the markers
 * and the drawn lines are held in plain fields, not LiveData.
 */
class TripViewModel @Inject internal constructor(
    private val repository: BusRepository,
    private val geoRepository: GeoRepository
) : ViewModel(), OnMapReadyCallback {
    /**
     * Latest startTrip response, posted as received whether it succeeded or not.
     */
    internal var trip: MutableLiveData<Result<ResultResponse<Trip>>> =
        MutableLiveData<Result<ResultResponse<Trip>>>()
    /**
     * Latest finishTrip response, posted as received.
     */
    internal var tripFinish: MutableLiveData<Result<ResultResponse<Map<String, List<String>>>>> =
        MutableLiveData<Result<ResultResponse<Map<String, List<String>>>>>()

    /**
     * Segment being driven. startTrip, finishTrip and attendsAction change its status fields in
     * place and then repost the same object so observers redraw.
     */
    internal var segment: MutableLiveData<Segments> =
        MutableLiveData<Segments>()
    /**
     * Gets the attendsAction response when the first passenger sent has status DRIVER_ARRIVED.
     */
    internal var arriveToPassenger: MutableLiveData<Result<ResultResponse<Map<String, List<String>>>>> =
        MutableLiveData<Result<ResultResponse<Map<String, List<String>>>>>()
    /**
     * Gets the attendsAction response for any other first-passenger status.
     */
    internal var collectedPassengers: MutableLiveData<Result<ResultResponse<Map<String, List<String>>>>> =
        MutableLiveData<Result<ResultResponse<Map<String, List<String>>>>>()
    /**
     * Route points in map order (latitude, longitude). route() posts them and the observer
     * registered in onMapReady draws them.
     */
    internal var route: MutableLiveData<List<LatLng>> = MutableLiveData<List<LatLng>>()
    /**
     * Speed text, rounded to a whole number from each accepted fix.
     */
    internal var speed: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Most recently drawn route line. While it is null, every accepted fix requests a route.
     */
    private var polyline: Polyline? = null
    /**
     * All drawn route lines. erasePolylines removes them from the map before a new line is added.
     */
    var polylines = ArrayList<Polyline>()
    /**
     * Stop markers. drawMarkers removes each one from the map before adding a new set.
     */
    var childrenMarkers = ArrayList<Marker>()
    var mGoogleMap: GoogleMap? = null
    private var driverCar: Marker? = null
    /**
     * Set from the camera-move reason. When true, a new route does not refit the camera, and the
     * flag is also passed to animateMarkerNew.
     */
    private var foucesedOnMyLocation = false
    var context: Context? = null
    lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Latest accepted fix, or the last fix stored in preferences under K_LAST_LOCATION.
     */
    var currentLocation: AcurateLocation? = null

    private lateinit var boundsBuilder: LatLngBounds.Builder
    private var latLngBounds: LatLngBounds? = null
    val defaultSpeed = 50
    internal var distancetoFinish: MutableLiveData<String> = MutableLiveData<String>()
    internal var timeToNext: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Counts fixes between route refreshes; a route is requested once it holds three entries, and
     * then it is cleared.
     */
    val sppedAvgList = ArrayList<Int>()

    /**
     * Does nothing when dest is empty. Only the first returned route is read, for its geometry,
     * duration and distance.
     */
    fun route(src: Point, dest: List<Point>, key: String) {
        if (!dest.isNullOrEmpty()) {
            val data = geoRepository.route(RoutingRequest(src, dest, key))
            data.observe(
                lifecycleOwner
            ) { response ->
                var latLngs: MutableList<LatLng> =
                    arrayListOf()
                // Coordinates arrive longitude first, so each pair is swapped into LatLng(lat,
                // lng).
                response.data?.routes?.get(0)?.geometry?.coordinates?.forEach {
                    latLngs.add(LatLng(it[1], it[0]))
                }
                // Posted even when the response has no routes, in which case the list is empty.
                route.postValue(latLngs)
                if (response.data?.routes != null) {
                    // Duration is in seconds. For example, 125 gives 2 minutes and 5 seconds,
                    // shown as "02:05".
                    val durationInSeconds = response.data!!.routes!![0].duration
                    Timber.e("Seconds $durationInSeconds")
                    val minutes = (durationInSeconds / 60).toLong()
                    val seconds = (durationInSeconds % 60).toLong()
                    val minTimeToNext: String =
                        String.format(
                            "%02d:%02d",
                            minutes,
                            seconds
                        )
                    val distance = response.data!!.routes!![0].distance
                    timeToNext.postValue(minTimeToNext)
                    // Metres beyond the whole kilometres. For example, distance 2450 gives 2 whole
                    // km, a remainder of 450 and a cleaned value of 400, so the text is " 2.400"
                    // followed by the km string.
                    val distanceToNext =
                        (distance % 1000).toLong()
                    // remaining metres, rounded down to whole hundreds
                    val cleanSecondValue = distanceToNext / 100 * 100
                    // At 1000 m or more the text is in km; below that it is whole metres, so 850.7
                    // shows as "850" followed by the m string.
                    distancetoFinish.postValue(if ((distance / 1000).toLong() > 0) {
                        "${
                            String.format(
                                "%2d.%02d",
                                (distance / 1000).toLong(),
                                cleanSecondValue
                            )
                        } ${context!!.getString(R.string.km)}"
                    } else {
                        "${(distance % 1000).toInt()}${context!!.getString(R.string.m)}"
                    })
                }
            }
        }
    }

    /**
     * Uses setValue for segment, so it must run on the main thread. It also blanks the distance
     * and time texts and shows speed "0".
     */
    fun init(segment: Segments) {
        this.segment.value = segment
        distancetoFinish.value = ""
        timeToNext.value = ""
        speed.postValue(0.toString())
    }

    /**
     * Asks for both location permissions. The map is requested asynchronously whatever the
     * permission result.
     */
    fun initMap(mapFragment: MapView) {
        (context as BaseActivity).requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            Constants.REQUEST_LOCATION,
            object : BaseActivity.PermissionListner {
                // Starts following fixes first. Then, if there is no fix yet but one is stored, it
                // uses the stored one straight away so the map shows something before GPS answers.
                override fun onPermissionSucced(requestId: Int) {
                    startLocationListener()
                    if (currentLocation == null && (App.application.shared.isPrefExists(
                            Constants.K_LAST_LOCATION
                        ))
                    ) {
                        currentLocation = Gson().fromJson(
                            App.application.shared
                                .getPref(Constants.K_LAST_LOCATION, ""), AcurateLocation::class.java
                        )
                        // Has no effect while the map is not ready; the marker is created on a
                        // later fix once mGoogleMap is set.
                        addBusMarker()
                        // Seeds seven entries, so the next fix pushes the count past three and
                        // triggers a route refresh.
                        repeat(7) {
                            sppedAvgList.add(currentLocation!!.speed.roundToInt())
                        }
                        route(
                            Point(
                                mutableListOf(
                                    currentLocation!!.longitude,
                                    currentLocation!!.latitude
                                )
                            ), segment.value!!.getNextPoints(), Constants.GEO_KEY
                        )
                        // Reposts the stored fix to the service's LiveData with gpsEnable true.
                        // The observer started above then handles it exactly like a live fix.
                        UpdateLocationService.locationResult.postValue(LocationResult(currentLocation, true))
                    }
                }

                override fun onPermissionDenied(requestCode: Int) {}
            })
        mapFragment.getMapAsync(this)
    }

    /**
     * Marker clicks return true, so the map's default click handling is skipped.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        mGoogleMap = googleMap!!
        mGoogleMap?.setOnMarkerClickListener { marker -> true }
        mGoogleMap?.setOnCameraMoveListener(GoogleMap.OnCameraMoveListener {
        })
        mGoogleMap?.setOnCameraIdleListener {
        }
        // A gesture or a map-control animation means the user moved the camera, so the flag is
        // cleared; an app-started animation such as focusonLocation sets it.
        mGoogleMap?.setOnCameraMoveStartedListener { i ->
            when (i) {
                GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE, GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION -> {
                    foucesedOnMyLocation = false
                }
                GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> {
                    foucesedOnMyLocation = true
                }
            }
        }
        // For each new route: start a fresh bounds builder, erase the old lines, draw the new one,
        // fit the camera to it with 30 px padding unless focused on the bus, then redraw markers.
        // Any exception is printed and the remaining steps are skipped.
        route.observe(lifecycleOwner) { list ->
            boundsBuilder = LatLngBounds.Builder()
            val polylineOptions = PolylineOptions()
            polylineOptions.color(ContextCompat.getColor(context!!, R.color.blue))
            polylineOptions.width(10f)
            polylineOptions.addAll(list.toList())
            erasePolylines()
            try {
                polyline = mGoogleMap?.addPolyline(polylineOptions)
                polylines.add(polyline!!)
                for (latlng in polyline!!.points) {
                    boundsBuilder.include(latlng)
                }
                latLngBounds = boundsBuilder.build()
                if (!foucesedOnMyLocation) {
                    mGoogleMap?.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            latLngBounds,
                            30
                        )
                    )
                }
                drawMarkers()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Removes the current stop markers, then adds one per point from getNextPointsForMarkers. The
     * next destination point is colorAccent until the segment status is STARED and blue after
     * that; every other point is blue.
     */
    private fun drawMarkers() {
        for (marker in childrenMarkers) {
            marker.remove()
        }
        segment.value?.getNextPointsForMarkers()?.forEach { item ->
            childrenMarkers.add(
                mGoogleMap!!.addMarker(
                    MarkerOptions().position(item.toLatLng()).title(item.coordinates.toString())
                        .zIndex(0.2f).icon(
                            BitmapDescriptorFactory.fromBitmap(
                                getDrawableMarker(
                                    item, "", if (item == segment.value!!.getNextDestinationPoint()[0])
                                        if (segment.value!!.status != SegmentStatus.STARED)
                                            ContextCompat.getColor(context!!, R.color.colorAccent)
                                        else
                                            ContextCompat.getColor(context!!, R.color.blue)
                                    else
                                        ContextCompat.getColor(context!!, R.color.blue)
                                )
                            )
                        )
                )
            )
        }
    }

    /**
     * Points equal to the segment origin or destination get the start or end icon tinted with
     * colorToFilter. The next destination point gets a white drawable built with 20, 70, 70, and
     * all other points get one built with 10, 50, 50.
     */
    fun getDrawableMarker(point: Point, nameIfOverLab: String, colorToFilter: Int): Bitmap {
        return if (point.toLatLng() == segment.value!!.latlngOrgin()) {
            MapUtils.convertDrawableToBitmap(
                ContextCompat.getDrawable(context!!, R.drawable.ic_marker_start)!!,
                colorToFilter
            )
        } else if (point.toLatLng() == segment.value!!.latLngDest()) {
            MapUtils.convertDrawableToBitmap(
                ContextCompat.getDrawable(context!!, R.drawable.ic_marker_end)!!,
                colorToFilter
            )
        } else {
            MapUtils.drawableToBitmap(
                when {
                    segment.value!!.getNextDestinationPoint().isNotEmpty() &&
                            point == segment.value!!.getNextDestinationPoint()[0] -> {
                        DrawableUtils.createDrawable(
                            ContextCompat.getColor(context!!, android.R.color.white),
                            colorToFilter,
                            20,
                            GradientDrawable.OVAL,
                            70,
                            70
                        )
                    }
                    else -> {
                        DrawableUtils.createDrawable(
                            ContextCompat.getColor(context!!, android.R.color.white),
                            colorToFilter,
                            10,
                            GradientDrawable.OVAL,
                            50,
                            50
                        )
                    }
                },
                null
            )

        }
    }

    /**
     * Falls back lazily to the stored fix and caches it in currentLocation; it returns null when
     * neither exists.
     */
    fun getLocation(): AcurateLocation? {
        if (currentLocation == null && (App.application.shared.isPrefExists(Constants.K_LAST_LOCATION))) {
            currentLocation = Gson().fromJson(
                App.application.shared
                    .getPref(Constants.K_LAST_LOCATION, ""), AcurateLocation::class.java
            )
        }
        return currentLocation
    }

    /** The live or stored fix; before the first fix ever, the segment's origin. */
    internal fun location() = getLocation()
        ?: AcurateLocation.from(MapUtils.getLocationFromLatLng(segment.value!!.latlngOrgin()))

    /**
     * Only fixes with GPS enabled and a non-null location are used. Each one updates the speed
     * text and the counter, refreshes the route on every third fix, makes sure the bus marker
     * exists and moves it.
     */
    private fun startLocationListener() {
        UpdateLocationService.locationResult.observe(
            lifecycleOwner,
            Observer { results ->
                if (results.gpsEnable && results.acurateLocation != null) {
                    currentLocation = results.acurateLocation
                    speed.postValue(currentLocation!!.speed.roundToInt().toString())
                    sppedAvgList.add(currentLocation!!.speed.roundToInt())
                    // With the seven seeded entries plus one live fix the size is 8, so the first
                    // live fix after a stored one always refreshes.
                    if (sppedAvgList.size >= 3) {
                        route(
                            Point(
                                mutableListOf(
                                    currentLocation!!.longitude,
                                    currentLocation!!.latitude
                                )
                            ), segment.value!!.getNextPoints(), Constants.GEO_KEY
                        )
                        sppedAvgList.clear()
                    }
                    addBusMarker()
                    // driverCar is non-null here, because addBusMarker just created it whenever
                    // mGoogleMap is set.
                    if (mGoogleMap != null) {
                        MapUtils.animateMarkerNew(
                            currentLocation!!.getLatLng(),
                            driverCar!!,
                            mGoogleMap!!,
                            foucesedOnMyLocation
                        )
                    }
                    // Until a route line exists, each fix asks again. On a fix that also hit the
                    // counter, this makes two requests.
                    if (polyline == null) {
                        route(
                            Point(
                                mutableListOf(
                                    currentLocation!!.longitude,
                                    currentLocation!!.latitude
                                )
                            ), segment.value!!.getNextPoints(), Constants.GEO_KEY
                        )
                    }
                }
            })
    }

    /**
     * Creates the bus marker once, titled with the current user's id and centred on the icon. It
     * stays null while the map is not ready and is retried on the next fix.
     */
    private fun addBusMarker() {
        if (driverCar == null) {
            driverCar = if (mGoogleMap != null) {
                mGoogleMap!!.addMarker(
                    MarkerOptions().position(
                        LatLng(
                            currentLocation!!.latitude,
                            currentLocation!!.longitude
                        )
                    )
                        .title(App.application.currentUser?.id.toString()).zIndex(0.2f).anchor(0.5f, .5f)
                        .icon(
                            BitmapDescriptorFactory.fromBitmap(
                                MapUtils.convertDrawableToBitmap(
                                    ContextCompat.getDrawable(
                                        context!!,
                                        R.drawable.ic_driver_car
                                    )!!,
                                    null
                                )
                            )
                        )
                )
            } else {
                null
            }
        }
    }

    /**
     * Also clears latLngBounds, so old bounds are not reused after the lines are gone.
     */
    private fun erasePolylines() {
        for (line in polylines) {
            line.remove()
        }
        polylines.clear()
        latLngBounds = null
    }

    /**
     * Zooms to the bus at level 17. This counts as an app-started camera move, so the listener
     * sets foucesedOnMyLocation and later routes leave the camera alone until the user pans.
     */
    fun focusonLocation() {
        if (currentLocation != null && mGoogleMap != null) {
            mGoogleMap!!.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.builder().target(
                        LatLng(
                            currentLocation!!.latitude,
                            currentLocation!!.longitude
                        )
                    ).zoom(17f)
                        .build()
                )
            )
        }
    }

    /////////////API
    fun startTrip(segmentId: Int, lat: Double, lng: Double) {
        // On a response with a result, it stores the trip as JSON under K_LAST_TRIP and marks the
        // segment STARED. trip is posted either way.
        val data = repository.startTrip(segmentId, lat, lng)
        data.observe(
            lifecycleOwner
        ) { response ->
            trip.postValue(response)
            if (response.data?.result != null) {
                App.application.shared.savePref(
                    Constants.K_LAST_TRIP,
                    Gson().toJson(response.data!!.result)
                )
                segment.value.apply {
                    this?.status = SegmentStatus.STARED
                }
                // Reposting the same object is needed because changing its status in place does
                // not notify observers.
                segment.postValue(segment.value)
            }
        }
    }

    /**
     * The finish request carries the driver's position: the live or stored fix, or before the
     * first fix ever the segment's origin.
     */
    fun finishTrip(segmentId: Int) {
        // location() is read separately for latitude and longitude. On success the stored trip is
        // deleted and the segment is marked NOT_WORK.
        val data = repository.finishTrip(
            segmentId,
            location().latitude,
            location().longitude
        )
        data.observe(
            lifecycleOwner
        ) { response ->
            tripFinish.postValue(response)
            if (response.data?.result != null) {
                App.application.shared.delete(Constants.K_LAST_TRIP)
                segment.value?.apply {
                    this.status = SegmentStatus.NOT_WORK
                }
                segment.postValue(segment.value)
            }
        }
    }

    /**
     * Changes the passenger object itself before sending, using a fixed English status text. It
     * then goes through attendsAction, so the response lands in arriveToPassenger.
     */
    fun arriveToPassenger(segmentId: Int, passenger: Children) {
        passenger.status = PassengerStatus.DRIVER_ARRIVED
        passenger.status_text = "Driver Arrived"
        attendsAction(segmentId, arrayListOf(passenger))

    }

    /**
     * passengers must be non-empty, because attends[0] is read when the response arrives.
     */
    fun attendsAction(segmentId: Int, passengers: ArrayList<Children>) {
        // Builds one request item per passenger from its id, status and status text, in the same
        // order as passengers.
        val attends = ArrayList<AttendRequestItem>()
        for (child in passengers) {
            attends.add(
                AttendRequestItem(
                    child.id,
                    child.status, child.status_text
                )
            )
        }
        val data = repository.attendAction(
            segmentId,
            AttentRequest(attends, location().latitude, location().longitude)
        )
        data.observe(
            lifecycleOwner
        ) { response ->
            drawMarkers()
            if (response.status == Result.Status.SUCCESS) {
                segment.value?.children?.forEach { item ->
                    if (passengers.contains(item)) {
                        item.status = passengers[passengers.indexOf(item)].status
                        item.status_text = passengers[passengers.indexOf(item)].status_text
                    }
                }
                segment.postValue(segment.value)
                // The route is recomputed from location(), because a status change can change the
                // segment's next points.
                route(
                    Point(
                        mutableListOf(
                            location().longitude,
                            location().latitude
                        )
                    ), segment.value!!.getNextPoints(), Constants.GEO_KEY
                )
            }
            // Only the first passenger decides which LiveData gets the response. DRIVER_ARRIVED
            // goes to arriveToPassenger and anything else to collectedPassengers, whether the
            // request succeeded or not.
            if (attends[0].status == PassengerStatus.DRIVER_ARRIVED)
                arriveToPassenger.postValue(response)
            else
                collectedPassengers.postValue(response)
        }
    }
}
