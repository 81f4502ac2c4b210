package com.lanravan.bus.driver.data.enums

class SegmentStatus {
    /**
     * Plain Int codes 0 to 2. The compiler accepts any other Int.
     */
    companion object {
        const val NOT_WORK =  0          //	لم يعمل	
        const val READY_TO_START =  1    //	جاهز للبدء	
        const val STARED =  2               //	تم البدء	
    }
}
