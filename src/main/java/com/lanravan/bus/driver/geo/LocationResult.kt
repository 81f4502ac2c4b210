/*
 * Carries one update: a fix, or null with GPS off.
 */
package com.lanravan.bus.driver.geo

class LocationResult(val acurateLocation: AcurateLocation?, val gpsEnable: Boolean = false) {

}
