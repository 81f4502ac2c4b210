/*
 * Dagger module generating subcomponents that inject the login, main and settings activities; only
 * the main activity's subcomponent includes FragmentBindingModule, so its fragments can be
 * injected too.
 */
package com.lanravan.bus.driver.di

import com.lanravan.bus.driver.MainActivity
import com.lanravan.bus.driver.SettingsActivity
import com.lanravan.bus.driver.ui.login.LoginActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MainActivityModule {
    @ContributesAndroidInjector
    abstract fun contributeLoginActivity(): LoginActivity

    @ContributesAndroidInjector(modules = [FragmentBindingModule::class])
    abstract fun contributeMainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun contributeSettingsActivity(): SettingsActivity
}
