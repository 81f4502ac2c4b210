/*
 * The broadcast target that pushNotif enables and attaches to notification taps; onReceive takes
 * no action.
 */
package com.lanravan.bus.driver.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
    }
}
