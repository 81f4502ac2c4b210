/*
 * Reformats a time string from one pattern to another. It parses in Locale.US and formats in the
 * language stored under Constants.K_LANG, which defaults to "en".
 */
package com.lanravan.bus.driver.utils

import com.lanravan.bus.driver.App
import com.lanravan.bus.driver.Constants
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DateUtils {

    companion object {
        fun getFromatedTime(time: String, inputFormat: String, outPutFormat: String): String {
            // Parsing in Locale.US means English month and day names in the input are read the
            // same way whatever the device language is.
            val inputFormatter = SimpleDateFormat(inputFormat, Locale.US)
            inputFormatter.timeZone = TimeZone.getDefault()
            // The output follows the app's saved language; e.g. "14:30" from "HH:mm" to "hh:mm a"
            // gives "02:30 PM" under "en".
            val outputFormatter = SimpleDateFormat(
                outPutFormat, Locale(
                    App.application.shared.getPref(
                        Constants.K_LANG,
                        "en"
                    )
                )
            )
            outputFormatter.timeZone = TimeZone.getDefault()

            try {
                return outputFormatter.format(inputFormatter.parse(time))
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // Input that doesn't match inputFormat falls through to here, so the caller gets an
            // empty string instead of an exception.
            return ""
        }
    }
}
