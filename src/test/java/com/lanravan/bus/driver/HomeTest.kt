/*
 * Tests the home list of today's trips through the TripScreens helpers. It covers rows built from
 * the Stubs segments, pull-to-refresh after the Stubs data change, the empty and connection-error
 * messages, and a trip in progress opening its own screen. The Stubs data are edited only while
 * holding a lock on the data object.
 */
package com.lanravan.bus.driver

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.lanravan.bus.driver.data.Trip
import com.lanravan.bus.driver.ui.trip.TripFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import stubs.Stubs

class HomeTest : TripScreens() {

    /** Pulls the list down: SwipeRefreshLayout keeps its listener private. */
    private fun pull(main: MainActivity) {
        // Reflection reaches the private mListener field and calls onRefresh directly, as a
        // finished pull would; this breaks if the library renames that field.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(main.findViewById(R.id.swToRefesh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun listsTodaysTripsAndRefreshes() {
        val main = openMain()
        assertEquals(listOf("Sweileh bus yard → Al Noor Model School", "06:45:00 – 07:30:00", "Bus 7", "Start"),
            row(main, 0).texts().filter { it.isNotEmpty() })
        assertEquals("Al Noor Model School → Sweileh bus yard", row(main, 1).texts()[0])
        synchronized(Stubs.api.data()) { Stubs.api.data().getAsJsonArray("segments").remove(1) }
        pull(main)
        val list = main.findViewById<RecyclerView>(R.id.rvTrips)
        waitUntil { list.adapter!!.itemCount == 1 }
        assertFalse(main.findViewById<SwipeRefreshLayout>(R.id.swToRefesh).isRefreshing)
    }

    @Test
    fun rowMovedByNewListOpensItsOwnTrip() {
        val main = openMain()
        row(main, 0)
        // a new trip comes first; the morning trip's row moves down without being bound again
        synchronized(Stubs.api.data()) {
            val segments = Stubs.api.data().getAsJsonArray("segments")
            // The new segment is a copy of the second with id 13 and goes first. All segments are
            // removed and added again because JsonArray cannot insert at an index.
            val added = segments[1].deepCopy().asJsonObject.apply { addProperty("id", 13) }
            val all = segments.toList()
            while (segments.size() > 0) segments.remove(0)
            segments.add(added)
            all.forEach { segments.add(it) }
        }
        pull(main)
        val list = main.findViewById<RecyclerView>(R.id.rvTrips)
        waitUntil { list.adapter!!.itemCount == 3 }
        // Row 0 was bound before the change, so a click on row 1 must open segment 11, the item it
        // holds now.
        row(main, 1).performClick()
        waitUntil { main.top is TripFragment }
        assertEquals(11, (main.top as TripFragment).segment.id)
    }

    @Test
    fun noItemsThenConnectionError() {
        synchronized(Stubs.api.data()) {
            // Leaves no segments for driver_id 1, so the list shows its empty message.
            Stubs.api.data().getAsJsonArray("segments").removeAll { it.asJsonObject["driver_id"].asInt == 1 }
        }
        val main = openMain()
        waitUntil { "No items" in main.window.decorView.texts() }
        Stubs.api.stop()
        pull(main)
        waitUntil { main.getString(R.string.connnection_error) in main.window.decorView.texts() }
    }

    @Test
    fun tripInProgressOpensByItself() {
        runningTrip(11)
        val main = openMain()
        waitUntil { main.top is TripFragment }
        assertEquals(11, (main.top as TripFragment).segment.id)
        // The running trip is also stored as JSON under K_LAST_TRIP, with the id of segment 11's
        // trip.
        val stored = Gson().fromJson(App.application.shared.getPref(Constants.K_LAST_TRIP, ""), Trip::class.java)
        assertEquals(synchronized(Stubs.api.data()) { segment(11)["trip"].asJsonObject["id"].asInt }, stored.id)
    }
}
