/*
 * Lists the actions that can be requested for a segment, from view to finish.
 */
package com.lanravan.bus.driver.data.enums

enum class SegmentActionArg {
    VIEW,
    START,
    COLLECT,
    DROP,
    FINISH
}
