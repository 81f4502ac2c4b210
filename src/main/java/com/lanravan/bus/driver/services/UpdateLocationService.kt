/*
 * Turns location fixes into socket messages from a foreground lifecycle service. Each start
 * command shows a notification on Android O and later, opens one socket to the current user's
 * location feed, and creates one GeoLocationManger whose LiveData results it observes. Each fix is
 * handled on the IO dispatcher: the last trip and last location are read from shared preferences,
 * speed is derived, the fix is republished through the companion LiveData, and the chosen location
 * is saved and sent while the socket is connected. The socket callbacks may reconnect after an
 * unexpected close, and onDestroy stops updates and closes the socket.
 */
package com.lanravan.bus.driver.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.lanravan.bus.driver.App
import com.lanravan.bus.driver.Constants
import com.lanravan.bus.driver.R
import com.lanravan.bus.driver.data.Trip
import com.lanravan.bus.driver.data.UpdateLocationRequest
import com.lanravan.bus.driver.geo.AcurateLocation
import com.lanravan.bus.driver.geo.GeoLocationManger
import com.lanravan.bus.driver.geo.LocationResult
import com.lanravan.bus.driver.utils.SocketClient
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.math.roundToInt

class UpdateLocationService : LifecycleService(), SocketClient.SocketListener {
    companion object {
        /**
         * Shared by every instance and readable without a reference to the service; it is written
         * with postValue because checkAndUpdateLocation runs on the IO dispatcher, not the main
         * thread.
         */
        var locationResult: MutableLiveData<LocationResult> = MutableLiveData()
    }

    private var geoLocationManger: GeoLocationManger? = null
    /**
     * Reloaded from preferences on every fix, so a value passed to setTrip lasts only until the
     * next fix is handled.
     */
    private var trip: Trip? = null
    val gson = Gson()
    private val locationList = mutableListOf<AcurateLocation>()
    /**
     * Stays null if building the SocketClient throws, for example when there is no current user or
     * no location feed; then no location is ever sent.
     */
    private var updateLocationSocket: SocketClient? = null

    fun getTrip(): Trip? {
        return trip
    }

    fun setTrip(trip: Trip?) {
        this.trip = trip
    }

    /**
     * Start commands after the first only post the notification again, because the socket and the
     * location manager are built only while still null.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            forgroundNotification()
        }
        connectLocationSocket()
        startUpdateLocation()
        return super.onStartCommand(intent, flags, startId)
    }


    private fun connectLocationSocket() {
        try {
            // Reused across start commands, so the service holds at most one socket.
            if (updateLocationSocket == null) {
                updateLocationSocket = SocketClient(
                    this,
                    App.application.currentUser?.locationFeed!!,
                    lifecycleScope,
                    this
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun createNotificationChannel(): String {
        val channelId = "Lutfi_Driver_Runnnig"
        val channelName = getString(R.string.app_name)
        val channel =
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        // High importance but silent: vibration, sound, lights and badge are all turned off.
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        channel.enableVibration(false)
        channel.setSound(null, null)
        channel.enableLights(false)
        channel.setShowBadge(false)
        val service =
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        service.createNotificationChannel(channel)
        return channelId
    }

    private fun forgroundNotification() {
        val channelId = createNotificationChannel()
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        val notification = notificationBuilder.setOngoing(false)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOngoing(false)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentTitle(getString(R.string.bu_is_running))
            .setCategory(Notification.CATEGORY_EVENT)
            .build()

        // Called only on O and later, matching the check in onStartCommand that guards the channel
        // creation this needs.
        startForeground(23287, notification)
    }


    private fun startUpdateLocation() {
        // Observed once, with the manager: a later start command adds no second observer.
        if (geoLocationManger == null) {
            geoLocationManger = GeoLocationManger(applicationContext)

            // Tied to the service lifecycle, so the observer is dropped on destroy; each result
            // launches its own coroutine, so several fixes can be in progress together.
            geoLocationManger?.locationResult?.observe(this, { location ->
                lifecycleScope.launch {
                    checkAndUpdateLocation(location)
                }
            })
        }
    }

    suspend fun checkAndUpdateLocation(locationRes: LocationResult) {
        withContext(Dispatchers.IO) {
            if (App.application.shared.isPrefExists(Constants.K_LAST_TRIP)) {
                setTrip(
                    gson.fromJson(
                        App.application.shared.getPref(
                            Constants.K_LAST_TRIP,
                            ""
                        ), Trip::class.java
                    )
                )
            } else {
                setTrip(null)
            }

            // With no saved trip, the message carries trip id 0 and an empty channel.
            val tripId = getTrip()?.id ?: 0
            val channel = getTrip()?.channel ?: ""
            val batteryPercentage: Float? = run {
                val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                // A null receiver only reads the last sticky battery broadcast; the result is null
                // if none exists, and otherwise level*100/scale, for example 45*100/100 gives
                // 45.0.
                val batteryStatus: Intent? = registerReceiver(null, iFilter)
                batteryStatus?.let { intent ->
                    val level: Int = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    val scale: Int = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                    level * 100 / scale.toFloat()
                }
            }
            if (App.application.currentUser != null && locationRes.acurateLocation != null) {
                var lastLocation: AcurateLocation? = null
                // With a stored previous fix, speedBetween is given it; otherwise speed comes from
                // GPS speed, for example 10 m/s*18/5 gives 36 km/h.
                if (App.application.shared.isPrefExists(Constants.K_LAST_LOCATION)) {
                    lastLocation = gson.fromJson(
                        App.application.shared.getPref(
                            Constants.K_LAST_LOCATION,
                            ""
                        ), AcurateLocation::class.java
                    )
                    locationRes.acurateLocation.speedBetween(lastLocation!!)
                } else
                    // GPS speed is in m/s, stored speed in km/h
                    locationRes.acurateLocation.speed =
                        (locationRes.acurateLocation.gpsSpeed * 18 / 5)
                // Posted before the accuracy check, so observers also see fixes that will not be
                // sent.
                locationResult.postValue(locationRes)
                Timber.d("IsAccepteed = ${locationRes.acurateLocation.isAccuracyAcceptedForUser()}")
                // A rejected fix falls back to the last stored location, which is saved and sent
                // again; with nothing stored, nothing is saved or sent.
                // Local to this fix: fixes handled at the same time on the IO dispatcher each send
                // their own values.
                val updatedLoaction =
                    if (locationRes.acurateLocation.isAccuracyAcceptedForUser())
                        locationRes.acurateLocation
                    else
                        lastLocation
                // When a fix is accepted, it becomes the stored last location and so the reference
                // point for the next fix's speed.
                if (updatedLoaction != null) {
                    App.application.shared.savePref(
                        Constants.K_LAST_LOCATION,
                        gson.toJson(updatedLoaction)
                    )
                    // While the socket is disconnected, the location is still saved but nothing is
                    // sent or queued for later.
                    if (updateLocationSocket?.isSocketConnected() == true)
                        updateLocationSocket?.sendMessage(
                            UpdateLocationRequest(
                                updatedLoaction.latitude,
                                updatedLoaction.longitude,
                                updatedLoaction.getUnixTime(),
                                updatedLoaction.speed.roundToInt(),
                                batteryPercentage!!.roundToInt(),
                                updatedLoaction.accuracy.roundToInt(),
                                App.application.currentUser!!.id,
                                channel,
                                tripId
                            )
                        )
                }
            }
        }
    }

    /**
     * Messages from the server are ignored.
     */
    override fun onMessage(msg: String) {
    }

    @Throws(InterruptedException::class)
    override fun onUnExpectedClose() {
        // Reconnects only while a user is still signed in and the socket is neither connected nor
        // connecting, so overlapping close events do not start a second connection.
        if (App.application.currentUser != null && !updateLocationSocket!!.isSocketConnectOrConnection()) {
            updateLocationSocket?.reconncet()
        }
    }

    /**
     * An expected close leads to no reconnect.
     */
    override fun onExpectedClose() {
    }

    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true)
        }
        // Location updates are stopped and the socket closed before super.onDestroy ends the
        // lifecycle that the observer and coroutines depend on.
        geoLocationManger?.removeUpdate()
        updateLocationSocket?.close()
        super.onDestroy()

    }
}
