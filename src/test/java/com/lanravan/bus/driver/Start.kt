/*
 * Runs the app's whole start in one test: it opens the manifest's launcher activity, logs in,
 * shows today's trips, starts the location service and feeds it a simulated GPS fix, opens the
 * first trip and waits for its route. After each of the three screens it saves the window as a PNG
 * under target/start and prints the texts shown, and at the end it prints what the location feed
 * received on the driver's channel.
 */
package com.lanravan.bus.driver

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.lanravan.bus.driver.services.UpdateLocationService
import com.lanravan.bus.driver.ui.trip.TripFragment
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.Stubs
import java.io.File

/**
 * The app's start as its host does it (`mvn test -Dtest=Start`, see README): the stand-ins run,
 * App comes from the manifest, the launcher activity opens, the driver logs in, today's trips
 * show, the location service shares the GPS fixes that Robolectric's LocationManager gives, and
 * the first trip opens with its route. Each screen is kept as a PNG in target/start and
 * its visible texts are printed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class Start : AppTest() {

    @Test
    fun start() {
        val app = App.application
        // Grants location and phone permissions before any screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.CALL_PHONE)
        // The battery level of 80 out of 100 is posted as a sticky broadcast, so a later reader of
        // ACTION_BATTERY_CHANGED still gets it.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100))
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher class is looked up by name from the manifest's launch intent instead of
        // being named in code.
        val login = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        show(login, "login")
        // The credentials can be replaced through the start.user and start.password system
        // properties.
        login.findViewById<EditText>(R.id.etUserName).setText(System.getProperty("start.user", "driver1"))
        login.findViewById<EditText>(R.id.etPassword).setText(System.getProperty("start.password", "secret1"))
        login.findViewById<View>(R.id.btnLogin).performClick()
        waitUntil { login.isFinishing }

        val next: Intent = shadowOf(login).nextStartedActivity
        // MainActivity is built from the very intent the login asked to start, extras included.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The host starts the location service that MainActivity asked for; the device gives a fix.
        Robolectric.buildService(UpdateLocationService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 32.02; longitude = 35.83; accuracy = 8f; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        val list = main.findViewById<RecyclerView>(R.id.rvTrips)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        show(main, "trips")

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The trip screen counts as ready once its map has a polyline and the distance to the
        // finish has a non-empty value.
        waitUntil { tripMap(main)?.polylines?.isNotEmpty() == true && TripFragment.viewModel.distancetoFinish.value?.isNotEmpty() == true }
        show(main, "trip")
        val channel = App.application.currentUser!!.channel
        // Waits, with a limit of 10000, for one frame on the driver's channel and prints what it
        // returns.
        println("== location feed, channel $channel: " + Stubs.feed.await(channel, 1, 10000))
    }

    /**
     * Null while any other destination is current, so the wait above keeps polling until the trip
     * screen is shown.
     */
    private fun tripMap(main: MainActivity): GoogleMap? =
        if (MainActivity.navController.currentDestination?.id == R.id.nav_trip) TripFragment.viewModel.mGoogleMap else null

    private fun show(activity: Activity, name: String) {
        waitUntil { true }
        val root = activity.window.decorView
        // Draws the whole window at its laid-out width and height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Creates target/start on first use; later runs overwrite the same file names.
        val file = File("target/start/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name screen ($file):")
        texts(root).forEach { println("   $it") }
    }

    /**
     * A hidden view drops its whole subtree; blank texts are skipped and views that are neither
     * text nor group add nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
