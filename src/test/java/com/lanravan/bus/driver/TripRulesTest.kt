/*
 * Checks the trip rules through the app's own classes, run under Robolectric. It covers which
 * child comes next, which stops get routed, seat colours in BoardingAdapter, the label and text
 * size of ProgressButton, marker bitmap tinting in MapUtils, and the distance and time texts
 * TripViewModel derives from a route. segment() builds each Segments from JSON with Gson, and p()
 * and destination give the Points the code is expected to return for it. The route test builds its
 * own lifecycle owner, a Room database from AppModule, a bus API that answers nothing and a
 * routing service with a fixed answer.
 */
package com.lanravan.bus.driver

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lanravan.bus.driver.adapters.BoardingAdapter
import com.lanravan.bus.driver.api.BusApiService
import com.lanravan.bus.driver.api.GeoApiService
import com.lanravan.bus.driver.data.Children
import com.lanravan.bus.driver.data.Segments
import com.lanravan.bus.driver.data.geo.Point
import com.lanravan.bus.driver.data.geo.RoutingRequest
import com.lanravan.bus.driver.data.geo.RoutingResponse
import com.lanravan.bus.driver.data.repo.BusRemoteDataSource
import com.lanravan.bus.driver.data.repo.BusRepository
import com.lanravan.bus.driver.data.repo.GeoRemoteDataSource
import com.lanravan.bus.driver.data.repo.GeoRepository
import com.lanravan.bus.driver.di.AppModule
import com.lanravan.bus.driver.geo.MapUtils
import com.lanravan.bus.driver.ui.customui.ProgressButton
import com.lanravan.bus.driver.ui.trip.TripViewModel_Factory
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import retrofit2.Response

class TripRulesTest : AppTest() {

    /** Child i (id i) stands at lat 10+i, lng 20+i; the destination at lat 9, lng 8. */
    private fun segment(type: Int, status: Int, vararg children: Int): Segments = Gson().fromJson(
        """{"id":1,"type":$type,"status":$status,"lat":1,"lng":2,"lat_to":9,"lng_to":8,"children":[${
            children.mapIndexed { i, s -> """{"id":$i,"name":"c$i","lat":${10 + i},"lng":${20 + i},"status":$s}""" }
                .joinToString()}]}""", Segments::class.java)

    /**
     * The longitude comes first here, so p(i) equals the Point for child i, which stands at lat
     * 10+i, lng 20+i.
     */
    private fun p(i: Int) = Point(listOf(20.0 + i, 10.0 + i))
    private val destination = Point(listOf(8.0, 9.0))

    /**
     * Each child's id is its index in segment(), so the expected id is the position of the chosen
     * child, for example index 3 (status 4) in 1, 2, 3, 4, 0.
     */
    @Test
    fun nextPassengerByTypeAndStatus() {
        // collecting (type 0): the first child not collected (0), back from absence (4) or waited for (5)
        assertEquals(3, segment(0, 2, 1, 2, 3, 4, 0).getNextPassenger()!!.id)
        // Status 7 is passed over, and status 5 at index 2 wins over status 0 at index 3 because
        // it comes first.
        assertEquals(2, segment(0, 2, 1, 7, 5, 0).getNextPassenger()!!.id)
        // dropping (type 1): the first child on board (1) or waited for (5)
        assertEquals(1, segment(1, 2, 0, 1, 5).getNextPassenger()!!.id)
        // When dropping, status 4 is passed over, so status 5 at index 2 is chosen.
        assertEquals(2, segment(1, 2, 0, 4, 5).getNextPassenger()!!.id)
        // Neither list holds a status that counts for its segment type, so no passenger is next.
        assertNull(segment(0, 2, 1, 2, 3, 6, 7).getNextPassenger())
        assertNull(segment(1, 2, 0, 2, 3, 4, 6, 7).getNextPassenger())
    }

    /**
     * Statuses 0, 1, 4, 5, 2, 3 sit at indices 0 to 5. Collecting keeps indices 0, 2 and 3
     * (statuses 0, 4, 5), and dropping keeps 1 and 3 (statuses 1 and 5).
     */
    @Test
    fun stopsLeftEndWithTheDestination() {
        // before the start every stop left is routed: not collected, or not dropped, then the destination
        assertEquals(listOf(p(0), p(2), p(3), destination), segment(0, 1, 0, 1, 4, 5, 2, 3).getNextPoints())
        assertEquals(listOf(p(1), p(3), destination), segment(1, 1, 0, 1, 4, 5, 2, 3).getNextPoints())
        // once started only the next stop, the destination when nobody is left; the markers keep every stop
        val dropping = segment(1, 2, 0, 1, 4, 5, 2)
        // Status 1 at index 1 is the first stop left, so it is the only point routed.
        assertEquals(listOf(p(1)), dropping.getNextPoints())
        assertEquals(listOf(p(1), p(3), destination), dropping.getNextPointsForMarkers())
        // No child has a status that counts, so only the destination is left, for both segment
        // types.
        assertEquals(listOf(destination), segment(0, 2, 1, 2, 3).getNextPoints())
        assertEquals(listOf(destination), segment(1, 2, 0, 2, 3).getNextPoints())
    }

    @Test
    fun seatColourFollowsStatus() {
        val children = segment(0, 1, 0, 1, 2, 3, 4, 5, 6, 7).children
        val adapter = BoardingAdapter(App.application, children, object : BoardingAdapter.PassengerClickListener {
            override fun onPassengerClick(passenger: Children) {}
        })
        // createViewHolder needs a parent ViewGroup to inflate the row into.
        val parent = RecyclerView(App.application).apply { layoutManager = LinearLayoutManager(App.application) }
        val seats = children.indices.map {
            // A fresh holder for each position means no row is rebound, and each background is
            // read straight after its own bind.
            val holder = adapter.createViewHolder(parent, 0)
            adapter.bindViewHolder(holder, it)
            // Robolectric's shadow gives the drawable resource id the seat background was loaded
            // from.
            shadowOf(holder.itemView.findViewById<View>(R.id.tvSeet).background).createdFromResId
        }
        val (accent, green, red, primary) = listOf(R.drawable.bg_seet_accent, R.drawable.bg_seet_green,
            R.drawable.bg_seet_red, R.drawable.bg_seet_primary)
        // Status by status, 0 to 7: accent, green, red, accent, accent, primary, accent, red.
        assertEquals(listOf(accent, green, red, accent, accent, primary, accent, red), seats)
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun actionButtonLabelAndTextSize() {
        val themed = ContextThemeWrapper(App.application, R.style.AppTheme)
        val button = LayoutInflater.from(themed).inflate(R.layout.fragment_trip, null)
            .findViewById<ProgressButton>(R.id.btnAction)
        // no label in the layout: START, at 10sp (20 px at density 2)
        assertEquals("START", (button.getChildAt(0) as TextView).text.toString())
        // textSize is in pixels, so 10sp at xhdpi (density 2) reads 20.
        assertEquals(20F, (button.getChildAt(0) as TextView).textSize)
        // An attribute set made in code gives pbTextSize 16sp, which is 32 px at density 2.
        val sized = ProgressButton(themed, Robolectric.buildAttributeSet().addAttribute(R.attr.pbTextSize, "16sp").build())
        assertEquals(32F, (sized.getChildAt(0) as TextView).textSize)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun markerBitmapsTakeTheirColour() {
        // Native graphics mode draws real pixels, so a white 4x4 source tinted red must read red
        // inside it.
        val white = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val icon = MapUtils.convertDrawableToBitmap(BitmapDrawable(App.application.resources, white), Color.RED)
        assertEquals(Color.RED, icon.getPixel(1, 1))
        val dot = GradientDrawable().apply { setColor(Color.WHITE); setSize(4, 4) }
        assertEquals(Color.RED, MapUtils.drawableToBitmap(dot, Color.RED).getPixel(1, 1))
    }

    @Test
    fun tripTextsFromTheRoute() {
        val owner = object : LifecycleOwner {
            // The owner is already RESUMED, so LiveData observed with it counts as active.
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        // Each method of the proxy returns null, so the bus API side answers nothing.
        fun <T> none(type: Class<T>) = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })
        // distance in metres and duration in seconds, as the routing service answers
        fun texts(distance: Double, duration: Double): List<String?> {
            val geo = object : GeoApiService {
                // The route has one geometry point and carries the duration and distance given to
                // texts().
                override suspend fun getRoute(routingRequest: RoutingRequest) = Response.success(RoutingResponse(listOf(
                    RoutingResponse.Route(RoutingResponse.Geometry(listOf(listOf(2.0, 1.0))), duration, distance))))
            }
            val model = TripViewModel_Factory.newInstance(BusRepository(AppModule().run { provideBusDao(provideDb(App.application)) },
                BusRemoteDataSource(none(BusApiService::class.java))), GeoRepository(GeoRemoteDataSource(geo)))
            model.context = App.application
            model.lifecycleOwner = owner
            model.route(Point(listOf(2.0, 1.0)), listOf(Point(listOf(3.0, 4.0))), "key")
            // The model fills its texts asynchronously, so the test waits until both values are
            // non-null.
            waitUntil { model.timeToNext.value != null && model.distancetoFinish.value != null }
            return listOf(model.distancetoFinish.value, model.timeToNext.value)
        }
        // A distance of 2350 m shows as " 2.300 km" with a leading space, and 125 s shows as
        // 02:05.
        assertEquals(listOf(" 2.300 km", "02:05"), texts(2350.0, 125.0))
        // Below 1000 m the text is in whole metres, and 950.9 m shows as 950m without rounding up.
        // 59 s shows as 00:59.
        assertEquals(listOf("950m", "00:59"), texts(950.9, 59.0))
    }
}
