/*
 * A callback through which an implementer receives a result Bundle.
 */
package com.lanravan.bus.driver.utils

import android.os.Bundle

interface NavigationResult {
    fun onNavigationResult(result: Bundle)

}
