/*
 * Keeps App.currentActivity pointing at the most recently created or resumed activity, and hooks
 * injection into activity and fragment creation. init may be called many times: each call injects
 * App from a new graph, but the lifecycle callbacks are registered only on the first call for a
 * given App instance.
 */
package com.lanravan.bus.driver.di

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.lanravan.bus.driver.App
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector

/**
 * Builds the graph and injects App. Activities and fragments are injected as they are created,
 * through App's injectors, so after a reInject they are served by the new graph.
 */
object AppInjector {

    /**
     * Holds the App the callbacks were added to. It is compared by identity, so a different App
     * instance would get its own set of callbacks.
     */
    private var callbacksRegisteredOn: App? = null

    fun init(app: App) {
        DaggerAppComponent.builder().application(app).build().inject(app)
        // init runs again after every login and language change; the callbacks are added once.
        if (callbacksRegisteredOn === app) return
        callbacksRegisteredOn = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                App.currentActivity = activity
                handleActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                App.currentActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                // Cleared only when the destroyed activity is still the current one. If A is
                // resumed, then B is created, then A is destroyed, currentActivity stays B.
                if (App.currentActivity === activity) {
                    App.currentActivity = null
                }
            }
        })
    }

    private fun handleActivity(activity: Activity) {
        if (activity is HasSupportFragmentInjector || activity is Injectable) {
            AndroidInjection.inject(activity)
        }
        if (activity is FragmentActivity) {
            // Each FragmentActivity gets its own fragment callbacks. The true argument makes them
            // apply to child fragments as well.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    // Injection runs before the fragment's onAttach, so injected fields are ready
                    // in onAttach and onCreate.
                    override fun onFragmentPreAttached(
                        fm: FragmentManager,
                        f: Fragment,
                        context: Context
                    ) {
                        if (f is Injectable) {
                            AndroidSupportInjection.inject(f)
                        }
                    }
                }, true
            )
        }
    }
}
