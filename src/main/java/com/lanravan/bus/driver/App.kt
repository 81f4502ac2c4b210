/*
 * Application class that sets up logging and dependency injection and keeps the signed-in user as
 * JSON in SharedPref. The static application reference is assigned in onCreate before
 * AppInjector.init. Injected fields such as shared exist only after that call, so the user methods
 * must not run earlier. saveUser and removeUser write preferences, and currentUser reads them back
 * on each access.
 */
package com.lanravan.bus.driver

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.lanravan.bus.driver.data.User
import com.lanravan.bus.driver.data.repo.SharedPref
import com.lanravan.bus.driver.di.AppInjector
import com.lanravan.bus.driver.utils.CrashReportingTree
import com.google.gson.Gson
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import timber.log.Timber

class App : Application(), HasActivityInjector, HasAndroidInjector {

    @Inject
    lateinit var shared: SharedPref

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Any>

    override fun onCreate() {
        super.onCreate()
        // Assigned before injection runs, so App.application is usable from this point on.
        application = this
        Timber.plant(CrashReportingTree())
        AppInjector.init(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load.
        MultiDex.install(this)
    }

    override fun activityInjector(): DispatchingAndroidInjector<Activity> {
        return dispatchingAndroidInjector
    }

    companion object {
        lateinit var application: App
        @JvmField
        var currentActivity: Activity? = null
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return activityInjector
    }

    fun reInject() {
        AppInjector.init(this)
    }

    fun removeUser() {
        // Example: with lang "fr" stored, reset clears everything and "fr" is written back; with
        // no lang stored, "en" is written.
        val lang = shared.getPref(Constants.K_LANG, "en")
        shared.reset()
        shared.savePref(Constants.K_LANG, lang)
    }

    val currentUser: User? get() {

        // Parses the stored JSON on every read, so each call builds a new User, or returns null
        // when no user key exists.
        if (shared.isPrefExists(Constants.K_USER)) {
            val gson = Gson()
            return gson.fromJson(shared.getPref(Constants.K_USER,""), User::class.java)
        }
        return null
    }

    fun saveUser(user: User) {
        shared.savePref(Constants.K_USER, Gson().toJson(user) )
        // Runs AppInjector.init again after the stored user changes.
        reInject()
    }
}
