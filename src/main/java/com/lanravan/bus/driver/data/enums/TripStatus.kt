/*
 * Integer codes for a trip's state: 0 means started, 1 means finished.
 */
package com.lanravan.bus.driver.data.enums

class TripStatus {
    companion object {
        const val STARTED = 0
        const val FINISHED = 1
    }
}
