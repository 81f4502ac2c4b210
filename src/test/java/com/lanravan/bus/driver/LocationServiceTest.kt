package com.lanravan.bus.driver

import android.Manifest
import android.app.Notification
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lanravan.bus.driver.geo.AcurateLocation
import com.lanravan.bus.driver.geo.LocationResult
import com.lanravan.bus.driver.services.UpdateLocationService
import com.lanravan.bus.driver.utils.SocketClient
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.Stubs

/**
 * UpdateLocationService: the GPS fixes it shares on the location feed, and the filter it applies
 * (AcurateLocation's own speed and accuracy rules are in LocationRulesTest).
 */
class LocationServiceTest : AppTest() {

    private fun fix(lat: Double, accuracy: Float, time: Long, gpsSpeed: Float = 0F) =
        AcurateLocation(gpsSpeed, time, lat, 35.8, false, true, accuracy, LocationManager.GPS_PROVIDER)

    @Test
    fun fixReachesFeedAsJson() {
        val user = signIn()
        val app = App.application
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50))
        // a second start command (MainActivity asks on each onCreate) adds no second sender
        val service = Robolectric.buildService(UpdateLocationService::class.java).create().startCommand(0, 1)
            .startCommand(0, 2).get()
        assertEquals(app.getString(R.string.bu_is_running),
            shadowOf(service).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE))
        // fixes are sent only once the feed socket is open (none are queued before)
        val socket = UpdateLocationService::class.java.getDeclaredField("updateLocationSocket")
            .apply { isAccessible = true }.get(service) as SocketClient
        waitUntil { socket.isSocketConnected() }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 32.0172; longitude = 35.8408; accuracy = 8F; speed = 10F; time = System.currentTimeMillis()
            })
        var frames = listOf<JsonObject>()
        waitUntil { frames = Stubs.feed.received(user.channel); frames.isNotEmpty() }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, Stubs.feed.received(user.channel).size)
        val frame = frames[0]
        assertEquals(32.0172, frame["lat"].asDouble, 1e-9)
        assertEquals(35.8408, frame["lng"].asDouble, 1e-9)
        assertEquals(36, frame["speed"].asInt) // 10 m/s
        assertEquals(90, frame["battery_per"].asInt)
        assertEquals(8, frame["accuracy"].asInt)
        assertEquals(user.id, frame["driver_id"].asInt)
        // a socket closed on purpose reports an expected close, so nothing reconnects it
        val closes = CopyOnWriteArrayList<String>()
        val own = SocketClient(app, user.locationFeed!!, service.lifecycleScope, object : SocketClient.SocketListener {
            override fun onUnExpectedClose() { closes += "unexpected" }
            override fun onExpectedClose() { closes += "expected" }
            override fun onMessage(msg: String) {}
        })
        waitUntil { own.isSocketConnected() }
        own.close()
        waitUntil { closes.isNotEmpty() }
        assertEquals(listOf("expected"), closes)
    }

    /** What the service stores (and sends) for each fix: the fix, the stored one, or nothing. */
    @Test
    fun filterKeepsGoodFixesElseTheStoredOne() {
        signIn()
        val service = Robolectric.buildService(UpdateLocationService::class.java).get()
        val t = System.currentTimeMillis()
        fun take(fix: AcurateLocation?): AcurateLocation? {
            runBlocking { service.checkAndUpdateLocation(LocationResult(fix, fix != null)) }
            val stored = App.application.shared.getPref(Constants.K_LAST_LOCATION) as String?
            return stored?.let { Gson().fromJson(it, AcurateLocation::class.java) }
        }
        // nothing stored yet: GPS off, a fix of 1200 m, and a GPS speed of 40 m/s (144 km/h) are all dropped
        assertNull(take(null))
        assertNull(take(fix(32.0, 1200F, t)))
        assertNull(take(fix(32.0, 10F, t, gpsSpeed = 40F)))
        assertEquals(36F, take(fix(32.0, 10F, t, gpsSpeed = 10F))!!.speed, 0.01F)
        // once a fix is stored the speed comes from it (111 m in 10 s), not from the GPS reading
        val moved = take(fix(32.001, 10F, t + 10_000, gpsSpeed = 50F))!!
        assertEquals(32.001, moved.latitude, 0.0)
        assertEquals(40F, moved.speed, 0.5F)
        // a poor fix, or one too fast from the stored fix (11 km in 10 s), falls back to the stored fix
        assertEquals(32.001, take(fix(32.002, 1200F, t + 20_000))!!.latitude, 0.0)
        assertEquals(32.001, take(fix(32.1, 10F, t + 30_000))!!.latitude, 0.0)
    }
}
