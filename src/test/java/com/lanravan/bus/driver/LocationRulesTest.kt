/*
 * Tests the speed, age, polyline-distance and accuracy rules of AcurateLocation and MapUtils,
 * using fixes that differ only in time, latitude, accuracy and speed.
 */
package com.lanravan.bus.driver

import com.google.android.gms.maps.model.LatLng
import com.lanravan.bus.driver.geo.AcurateLocation
import com.lanravan.bus.driver.geo.MapUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** AcurateLocation's speed between two fixes and its accepted-accuracy rules. */
@RunWith(RobolectricTestRunner::class)
class LocationRulesTest {

    /**
     * Speed is assigned after construction, so the accuracy tests set the value the rules read
     * directly; longitude stays at 46.7, so only latitude moves a fix.
     */
    private fun fix(time: Long, lat: Double = 24.7, accuracy: Float = 10F, speed: Float = 0F) =
        AcurateLocation(0F, time, lat, 46.7, false, true, accuracy, "gps").also { it.speed = speed }

    @Test
    fun speedBetweenTwoFixesInKmPerHour() {
        val last = fix(1_000_000)
        // 0.00045 degrees of latitude is about 50 m, and 50 m over 5 s is 10 m/s, so the expected
        // speed is near 36 km/h.
        val now = fix(1_005_000, lat = 24.70045) // about 50 m north, 5 s later
        val metres = now.distanceTo(last)
        assertEquals(50F, metres, 1F)
        assertEquals(metres / 5 * 3.6F, now.speedBetween(last), 0.01F)
        // speedBetween also stores its result in speed, so the fix's own speed matches it after
        // the call.
        assertEquals(metres / 5 * 3.6F, now.speed, 0.01F)
    }

    @Test
    fun sameSecondCountsAsOneSecond() {
        val last = fix(1_000_000)
        assertEquals(1L, fix(1_000_000).getDiffTimeInSecBetween(last))
        assertEquals(1L, fix(1_000_400).getDiffTimeInSecBetween(last))
        // A 2.5 s gap gives 2, and gaps of 0 ms or 400 ms count as 1, so the speed below divides
        // by one second and stays finite.
        assertEquals(2L, fix(1_002_500).getDiffTimeInSecBetween(last))
        // the speed stays finite: metres per one second
        val now = fix(1_000_400, lat = 24.70045)
        assertEquals(now.distanceTo(last) * 3.6F, now.speedBetween(last), 0.01F)
    }

    @Test
    fun oldOnceItsTimeHasPassed() {
        // A fix five minutes in the past counts as old; a time in the future does not.
        assertTrue(fix(System.currentTimeMillis() - 5 * 60_000).isOldLocation())
        assertFalse(fix(System.currentTimeMillis() + 60_000).isOldLocation())
    }

    @Test
    fun distanceAlongTheLineWhicheverComesFirst() = runBlocking {
        val line = listOf(LatLng(24.70, 46.7), LatLng(24.71, 46.7), LatLng(24.72, 46.7))
        val legs = fix(0, lat = 24.70).distanceTo(fix(0, lat = 24.71)) + fix(0, lat = 24.71).distanceTo(fix(0, lat = 24.72))
        assertEquals(legs, MapUtils.getDistanceFromToBasedPolyLine(fix(0, lat = 24.70), fix(0, lat = 24.72), line), 1F)
        // Swapping the two fixes gives the same length, about 2.2 km for the two 0.01-degree legs.
        assertEquals(legs, MapUtils.getDistanceFromToBasedPolyLine(fix(0, lat = 24.72), fix(0, lat = 24.70), line), 1F)
    }

    @Test
    fun tripAcceptsPreciseFixesFasterThanRoughOnes() {
        // Under 100 m accuracy the speed must stay below 140 km/h; from 100 m to 1199 m it must
        // stay below 90; at 1200 m a fix fails even at rest.
        assertTrue(fix(0, accuracy = 99F, speed = 139F).isAccuracyAcceptedForTrip())
        assertFalse(fix(0, accuracy = 99F, speed = 140F).isAccuracyAcceptedForTrip())
        assertTrue(fix(0, accuracy = 1199F, speed = 89F).isAccuracyAcceptedForTrip())
        assertFalse(fix(0, accuracy = 100F, speed = 90F).isAccuracyAcceptedForTrip())
        assertFalse(fix(0, accuracy = 1200F, speed = 0F).isAccuracyAcceptedForTrip())
    }

    @Test
    fun userAcceptsUnder1200MetresAnd140Kmh() {
        assertTrue(fix(0, accuracy = 1199F, speed = 139F).isAccuracyAcceptedForUser())
        assertFalse(fix(0, accuracy = 1200F, speed = 0F).isAccuracyAcceptedForUser())
        assertFalse(fix(0, accuracy = 10F, speed = 140F).isAccuracyAcceptedForUser())
    }
}
