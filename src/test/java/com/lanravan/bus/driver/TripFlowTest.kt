/*
 * Drives the driver's trip screens end to end under Robolectric against the Stubs API: the trips
 * list, the trip map, boarding, child profiles and the hand-off to Maps. TripScreens supplies the
 * steps: openMain signs in and opens MainActivity, runningTrip marks a trip started at the server
 * beforehand, and gps starts the location service MainActivity asked for and returns a function
 * that delivers a fix and waits until the trip screen has it. Tests then tap rows, buttons and
 * dialogs, and check both the texts and map on screen and the segment and child statuses the
 * server holds, reading those under a lock on its data.
 */
package com.lanravan.bus.driver

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.lanravan.bus.driver.adapters.SegmentsAdapter
import com.lanravan.bus.driver.data.enums.SegmentActionArg
import com.lanravan.bus.driver.services.UpdateLocationService
import com.lanravan.bus.driver.ui.boarding.BoardingFragment
import com.lanravan.bus.driver.ui.child.ChildFragment
import com.lanravan.bus.driver.ui.customui.SwipeButton
import com.lanravan.bus.driver.ui.trip.TripFragment
import com.lanravan.bus.driver.ui.trip.TripFragmentArgs
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.Stubs

/** The driver's screens and the stand-in server's state, as the trip tests read and drive them. */
abstract class TripScreens : AppTest() {

    /** The main screen of a driver who logged in before and allowed location: today's trips. */
    fun openMain(): MainActivity {
        // signIn runs first so MainActivity opens for a stored driver.
        signIn()
        // a fresh process: no fix delivered yet (the service's LiveData is static)
        UpdateLocationService.locationResult = MutableLiveData()
        // Granted before setup, so MainActivity's start already finds them.
        shadowOf(App.application).grantPermissions(Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    fun row(main: MainActivity, i: Int): View {
        val list = main.findViewById<RecyclerView>(R.id.rvTrips)
        // The list fills only after the trips load, so the row's holder is awaited before it is
        // used.
        waitUntil { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * The fragment added last in the nav host, taken as the screen on top.
     */
    val MainActivity.top: Fragment
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    /** The texts shown in a view tree. */
    fun View.texts(): List<String> = if (!isShown) emptyList() else when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * first throws if no segment has this id.
     */
    fun segment(id: Int): JsonObject =
        Stubs.api.data().getAsJsonArray("segments").map { it.asJsonObject }.first { it["id"].asInt == id }

    /**
     * Locks the server's data object, so the read does not interleave with other blocks
     * synchronized on it.
     */
    fun statuses(id: Int) = synchronized(Stubs.api.data()) {
        segment(id).getAsJsonArray("children").map { it.asJsonObject["status"].asInt }
    }

    /** A trip started at the server on an earlier run, its children at the given statuses. */
    fun runningTrip(id: Int, vararg children: Int) {
        // Starts the trip through a direct HTTP call with a driver bearer token, so the app later
        // finds it already running when it opens.
        val request = Request.Builder().url(Stubs.api.endpoint() + "driver/trip/start/$id")
            .header("Authorization", "Bearer token-driver1")
            .post(FormBody.Builder().add("lat", "32.0").add("lng", "35.8").build()).build()
        // The response is closed unread; only the change at the server matters.
        OkHttpClient().newCall(request).execute().close()
        synchronized(Stubs.api.data()) {
            // Statuses are set by index from the first child; children past the given values keep
            // theirs.
            children.forEachIndexed { i, status ->
                segment(id).getAsJsonArray("children")[i].asJsonObject.addProperty("status", status)
            }
        }
    }

    /** Runs the location service MainActivity started; the returned function is the GPS giving a fix. */
    fun gps(): (Double, Double) -> Unit {
        // Takes the service intent MainActivity asked for, so this must run after openMain.
        val intent = shadowOf(App.application).nextStartedService
        // The battery level is posted before the service is created, so it is already there when
        // the service starts.
        App.application.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100))
        Robolectric.buildService(UpdateLocationService::class.java, intent).create().startCommand(0, 1)
        val manager = App.application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return { lat, lng ->
            shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
                // Every fix has 5 m accuracy and 10 m/s speed, which the trip screen shows as
                // Speed: 36.
                it.latitude = lat; it.longitude = lng; it.accuracy = 5f; it.speed = 10f
                it.time = System.currentTimeMillis()
            })
            // Returns only once the trip screen's view model holds this latitude; a fix with the
            // same latitude as the previous one passes at once.
            waitUntil { TripFragment.viewModel.currentLocation?.latitude == lat }
        }
    }

    /** Answers the open confirm dialog. */
    fun answer(yes: Boolean) =
        ShadowDialog.getLatestDialog().findViewById<View>(if (yes) R.id.btnAccept else R.id.btnCancel).performClick()

    /**
     * Throws unless row i is already laid out, so callers wait for its holder first.
     */
    fun passenger(board: View, i: Int): View =
        board.findViewById<RecyclerView>(R.id.rv_boarding).findViewHolderForAdapterPosition(i)!!
            .itemView.findViewById(R.id.imgUser)

    /** Drags the handle to the end of the track. */
    fun SwipeButton.swipe() {
        val t = SystemClock.uptimeMillis()
        // Down at the left edge, then move and up at the full width, all stamped with one time.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to width.toFloat(),
                MotionEvent.ACTION_UP to width.toFloat())) {
            // Child 1 is taken as the handle; the events go straight to it, not through the
            // button.
            getChildAt(1).dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 0f, 0))
        }
    }
}

class TripFlowTest : TripScreens() {

    @Test
    fun openTripShowsRouteMarkersBusAndTexts() {
        val main = openMain()
        val fix = gps()
        row(main, 0).performClick()
        waitUntil { main.top is TripFragment && TripFragment.viewModel.mGoogleMap != null }
        // The fix arrives after the map exists, so the bus position becomes the first route point
        // and marker 1.
        fix(32.0230, 35.8350)
        val map = TripFragment.viewModel.mGoogleMap!!
        waitUntil { map.polylines.any { it.points.isNotEmpty() } && main.window.decorView.texts().any { it.startsWith("Distance") } }
        // from the bus through Omar, Lina and Sara (Yazan is absent) to the school
        val route = map.polylines.single().points
        assertEquals(listOf(LatLng(32.0230, 35.8350), LatLng(32.0172, 35.8408), LatLng(32.0121, 35.8467),
            LatLng(32.0019, 35.8580), LatLng(31.9866, 35.8702)), route)
        assertEquals(LatLng(32.0230, 35.8350), map.markers.single { it.title == "1" }.position)
        // Five markers in all, one of them titled 1 at the bus.
        assertEquals(5, map.markers.size)
        val texts = main.window.decorView.texts()
        // Speed: 36 is the fix's 10 m/s in km/h; on failure the whole text list is the message.
        assertTrue(texts.toString(), texts.containsAll(listOf("Departs at 07:30 AM", "Speed: 36", "Start", "Omar Saleh")))
        // Times and distances vary, so only their format is checked.
        assertTrue(texts.toString(), texts.any { it.matches(Regex("Next stop: \\d\\d:\\d\\d")) })
        assertTrue(texts.toString(), texts.any { it.matches(Regex("Distance: +\\d+\\.\\d+ km")) })
    }

    @Test
    fun startBeforeAnyFixThenRefuseAnother() {
        val main = openMain()
        val start = row(main, 0).findViewById<View>(R.id.btnStart)
        // The second trip is taken before the first starts, to try starting it while the first
        // runs.
        val second = (main.findViewById<RecyclerView>(R.id.rvTrips).adapter as SegmentsAdapter).currentList[1]
        start.performClick()
        // The stored last trip shows that the start went through.
        waitUntil { App.application.shared.isPrefExists(Constants.K_LAST_TRIP) }
        // no fix yet (a first run): the trip starts from its origin
        synchronized(Stubs.api.data()) {
            assertEquals(2, segment(11)["status"].asInt)
            assertEquals(32.0230, segment(11)["trip"].asJsonObject["start_lat"].asDouble, 1e-9)
        }
        waitUntil { "Arrive" in main.findViewById<View>(R.id.btnAction).texts() }
        // Navigates straight to the second trip with a START action while the first is running.
        MainActivity.navController.navigate(R.id.nav_trip,
            TripFragmentArgs.Builder(second).setSegmentAction(SegmentActionArg.START).build().toBundle())
        waitUntil { main.window.decorView.findViewById<TextView>(R.id.snackbar_text) != null }
        assertEquals(main.getString(R.string.you_cant_start_trip_becaus_youre_in_trip),
            main.window.decorView.findViewById<TextView>(R.id.snackbar_text).text.toString())
        // The refusal keeps the trip screen and leaves segment 12 at status 1 on the server.
        assertTrue(main.top is TripFragment)
        assertEquals(1, synchronized(Stubs.api.data()) { segment(12)["status"].asInt })
    }

    @Test
    fun arriveThenMarkCollectedAndNotFound() {
        // Started beforehand, so MainActivity opens its trip screen without a tap on the list.
        runningTrip(11)
        val main = openMain()
        val fix = gps()
        waitUntil { main.top is TripFragment }
        // The fix is at the first stop on the route.
        fix(32.0172, 35.8408)
        val action = main.findViewById<View>(R.id.btnAction)
        waitUntil { "Arrive" in action.texts() }
        action.performClick()
        waitUntil { main.top is BoardingFragment }
        // Arriving moves the first child to status 5; the third stays at 3.
        assertEquals(listOf(5, 0, 3, 0), statuses(11))
        val board = main.top.requireView()
        // Waits until all four rows exist before tapping any.
        waitUntil { board.findViewById<RecyclerView>(R.id.rv_boarding).findViewHolderForAdapterPosition(3) != null }
        passenger(board, 0).performClick()
        assertEquals("Did Omar Saleh get on the bus?",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDialogDetails).text.toString())
        // Yes records status 1 and No status 7, as the statuses after the swipe show.
        answer(true)
        passenger(board, 1).performClick()
        answer(false)
        board.findViewById<SwipeButton>(R.id.btnStart).swipe()
        waitUntil { main.top is TripFragment }
        assertEquals(listOf(1, 7, 3, 0), statuses(11))
        // Back on the trip screen, Arrive is offered again along with the next child's name.
        waitUntil { main.window.decorView.texts().containsAll(listOf("Arrive", "Sara Azar")) }
    }

    /** Leaves boarding and turns the device: the trip screen comes back without boarding. */
    private fun backAndTurn(main: MainActivity) {
        // Back from boarding must land on the trip screen before the device turns.
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil { main.top is TripFragment }
        main.recreate()
        // The recreated activity is a new instance, so the wait compares identity with the old
        // one.
        waitUntil { App.currentActivity !== main && App.currentActivity is MainActivity }
        val turned = App.currentActivity as MainActivity
        waitUntil { turned.findViewById<View>(R.id.btnAction) != null }
        // Boarding must not reopen after recreation; on failure the message names the fragment
        // found instead.
        assertTrue(turned.top.toString(), turned.top is TripFragment)
    }

    @Test
    fun startOpensBoardingOnlyOnce() {
        val main = openMain()
        row(main, 1).findViewById<View>(R.id.btnStart).performClick()
        waitUntil { main.top is BoardingFragment }
        backAndTurn(main)
    }

    @Test
    fun arriveBeforeAnyFixOpensBoardingOnlyOnce() {
        runningTrip(11)
        val main = openMain()
        waitUntil { main.top is TripFragment }
        val action = main.findViewById<View>(R.id.btnAction)
        waitUntil { "Arrive" in action.texts() }
        // no fix yet (a first run): the arrival is sent from the trip's origin
        action.performClick()
        waitUntil { main.top is BoardingFragment }
        // The same statuses as an arrival made with a fix.
        assertEquals(listOf(5, 0, 3, 0), statuses(11))
        backAndTurn(main)
    }

    @Test
    fun dropAllThenFinish() {
        runningTrip(11, 1, 1, 3, 1)
        val main = openMain()
        val fix = gps()
        waitUntil { main.top is TripFragment }
        // The last route point, where the action button turns to Finish.
        fix(31.9866, 35.8702)
        val action = main.findViewById<View>(R.id.btnAction)
        waitUntil { "Finish" in action.texts() }
        action.performClick()
        waitUntil { main.top is BoardingFragment }
        val board = main.top.requireView()
        // Select-all is visible here, and one confirm covers every child.
        assertEquals(View.VISIBLE, board.findViewById<View>(R.id.btnSelectall).visibility)
        board.findViewById<View>(R.id.btnSelectall).performClick()
        answer(true)
        board.findViewById<SwipeButton>(R.id.btnStart).swipe()
        // The stored last trip is removed once the finish is done.
        waitUntil { !App.application.shared.isPrefExists(Constants.K_LAST_TRIP) }
        // Each 1 becomes 2 and the 3 is untouched; the segment goes back to 0 and its trip to 1.
        assertEquals(listOf(2, 2, 3, 2), statuses(11))
        synchronized(Stubs.api.data()) {
            assertEquals(0, segment(11)["status"].asInt)
            assertEquals(1, segment(11)["trip"].asJsonObject["status"].asInt)
        }
    }

    @Test
    fun editRunningTripFromMenu() {
        runningTrip(11)
        val main = openMain()
        val fix = gps()
        waitUntil { main.top is TripFragment }
        val menu = main.findViewById<Toolbar>(R.id.toolbar).menu
        waitUntil { menu.findItem(R.id.action_trip_edit) != null }
        // before any fix, as on a first run
        menu.performIdentifierAction(R.id.action_trip_edit, 0)
        waitUntil { main.top is BoardingFragment }
        // The fix arrives while boarding is already open.
        fix(32.0172, 35.8408)
        val board = main.top.requireView()
        waitUntil { board.findViewById<RecyclerView>(R.id.rv_boarding).findViewHolderForAdapterPosition(0) != null }
        passenger(board, 0).performClick()
        answer(true)
        board.findViewById<SwipeButton>(R.id.btnStart).swipe()
        waitUntil { main.top is TripFragment }
        // The tapped child is recorded as 1, and the others read 0, 3, 0.
        assertEquals(listOf(1, 0, 3, 0), statuses(11))
    }

    @Test
    fun nextChildProfileWithParents() {
        val main = openMain()
        row(main, 0).performClick()
        waitUntil { main.top is TripFragment }
        // Tapping the next-passenger picture opens that child's profile.
        main.findViewById<View>(R.id.imgNextPass).performClick()
        waitUntil { main.top is ChildFragment }
        val profile = main.top.requireView()
        // The profile shows the child, the address, the status text, and each parent with a phone
        // number.
        waitUntil {
            profile.texts().containsAll(listOf("Omar Saleh", "Sweileh, Al Jami'a St 12", "Not Collected",
                "Rami Saleh", "0791111001", "Huda Saleh", "0791111002"))
        }
    }

    @Test
    fun nextPassengerRowHiddenWhenNoneIsLeft() {
        // the drop-off trip before any child is on the bus: nobody to drop next
        val main = openMain()
        row(main, 1).performClick()
        // Waiting for the second trip's departure time makes sure the screen shows that trip
        // before the row is checked.
        waitUntil { main.top is TripFragment && main.window.decorView.texts().contains("Departs at 02:20 PM") }
        // The whole row is hidden, not only the picture.
        assertEquals(View.GONE, (main.findViewById<View>(R.id.imgNextPass).parent as View).visibility)
    }

    @Test
    fun mapsAppAndCentring() {
        val main = openMain()
        val fix = gps()
        row(main, 0).performClick()
        waitUntil { main.top is TripFragment && TripFragment.viewModel.mGoogleMap != null }
        main.findViewById<View>(R.id.btnGoogleMaps).performClick()
        val intent = shadowOf(main).nextStartedActivity
        // Before any fix, the navigation target is the first stop, with driving mode requested.
        assertEquals("google.navigation:q=32.0172,35.8408&mode=d", intent.data.toString())
        assertEquals("com.google.android.apps.maps", intent.`package`)
        fix(32.0200, 35.8380)
        main.findViewById<View>(R.id.btnMyLocation).performClick()
        // Read right after the click, with no wait.
        val camera = TripFragment.viewModel.mGoogleMap!!.cameraPosition
        assertEquals(LatLng(32.0200, 35.8380), camera.target)
        // Centring uses the latest fix and a zoom of 17.
        assertEquals(17f, camera.zoom)
    }
}
