/*
 * Declares the singleton Dagger graph built from the Android injection modules plus AppModule and
 * MainActivityModule. The Builder binds the Application instance, and inject fills App's injected
 * members.
 */
package com.lanravan.bus.driver.di

import android.app.Application
import com.lanravan.bus.driver.App
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        AndroidSupportInjectionModule::class,
        AppModule::class,
        MainActivityModule::class
    ]
)
interface AppComponent {
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

    fun inject(app: App)
}
