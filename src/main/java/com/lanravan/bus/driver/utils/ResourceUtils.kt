package com.lanravan.bus.driver.utils

import android.app.Activity
import android.content.res.Configuration
import androidx.preference.PreferenceManager
import com.lanravan.bus.driver.Constants
import java.util.Locale

/**
 * Applies the language saved under "lang" in the default shared preferences (the settings
 * screen writes it there) to the activity's resources. With nothing saved, "en" is used.
 */
class ResourceUtils(private val activity: Activity) {

    /**
     * Must run before setContentView, since only views inflated afterwards use the new locale.
     * setLocale also sets the layout direction, so a right-to-left language mirrors the layout.
     */
    fun updateResources() {
        val lang = PreferenceManager.getDefaultSharedPreferences(activity)
            .getString(Constants.K_LANG, "en") ?: "en"
        val locale = Locale(lang)
        val resources = activity.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
