package com.lanravan.bus.driver.data.enums

class ItinerareType {
    companion object {
        //value of inbound and outbound
        const val ONE_WAY = 0
        /**
         * Same 0 and 1 as SegmentType, but the two are defined separately.
         */
        const val TOW_WAY = 1
    }
}
