/*
 * A Timber tree whose log override receives each call but takes no action with it.
 */
package com.lanravan.bus.driver.utils

import timber.log.Timber

class CrashReportingTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    }
}
