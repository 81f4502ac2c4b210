/*
 * Dagger module supplying a SharedPreferences file named after the context's opPackageName and
 * opened in private mode to anything that injects it.
 */
package com.lanravan.bus.driver.data.repo

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Inject

@Module
class SharedPreferencesModule {
    @Provides
    @Inject
    fun provideSharedPreferences(context: Context): SharedPreferences? {
        return context.getSharedPreferences(context.opPackageName, Context.MODE_PRIVATE)
    }
}
