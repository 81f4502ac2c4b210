/*
 * Re-exposes three string resource IDs as plain static fields that Java can read without going
 * through the companion.
 */
package com.lanravan.bus.driver.data.enums

import com.lanravan.bus.driver.R

class ResourcesIds {
    companion object {
        @JvmField val arrive = R.string.arrive
        @JvmField val departed_at = R.string.depart_at
        @JvmField val collect = R.string.collect
    }
}
