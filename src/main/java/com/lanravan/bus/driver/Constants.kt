/*
 * Preference keys, the location permission request code and other fixed strings shared across the
 * app.
 */
package com.lanravan.bus.driver

class Constants {
    companion object {
        val K_USER: String = "ket_user"
        val K_LANG: String = "lang"
        val K_LAST_TRIP: String = "last_trip"
        val K_LAST_LOCATION: String = "last_location"
        val K_START: String = "start"
        const val REQUEST_LOCATION = 122

        val GEO_KEY = "YOUR_GEO_KEY"

        val SESSION_ENDED = "session-ended"
        val PUSH_TOKEN_TYPE = "android"
    }
}
