/*
 * Integer codes, 0 to 7, for a passenger's state during a trip, kept as constants rather than an
 * enum.
 */
package com.lanravan.bus.driver.data.enums

class PassengerStatus {
    companion object {
        const val NOT_COLLECTED= 0;
        const val COLLECTED= 1;
        const val DROP= 2;
        const val ABSENT= 3;
        const val UN_ABSENT= 4;
        const val DRIVER_ARRIVED= 5;
        const val DRIVER_MOVED= 6;
        const val CHILD_NOT_FOUND= 7;
    }
}
