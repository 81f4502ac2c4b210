package com.lanravan.bus.driver.data.repo

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The app's stored settings and session values, kept in the default shared preferences, where the
 * settings screen writes and MainActivity listens.
 */
class SharedPref(context: Context) {

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun getPref(key: String): Any? {
        return prefs.all[key]
    }

    fun getPref(key: String, default: String): String {
        return prefs.getString(key, default) ?: default
    }

    fun savePref(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun isPrefExists(key: String): Boolean {
        return prefs.contains(key)
    }

    fun delete(key: String) {
        prefs.edit().remove(key).apply()
    }

    fun reset() {
        prefs.edit().clear().apply()
    }
}
