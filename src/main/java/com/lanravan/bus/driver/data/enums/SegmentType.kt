package com.lanravan.bus.driver.data.enums

class SegmentType {
    /**
     * Same values as ItinerareType, defined separately.
     */
    companion object {
        //value of inbound and outbound
        const val ONE_WAY = 0
        const val TOW_WAY = 1
    }
}
