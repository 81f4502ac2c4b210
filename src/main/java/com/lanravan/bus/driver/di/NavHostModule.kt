/*
 * Dagger module that lets InjectingNavHostFragment be injected, with FragmentBindingModule
 * bindings available to it.
 */
package com.lanravan.bus.driver.di

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class NavHostModule {
    @ContributesAndroidInjector(modules = [FragmentBindingModule::class])
    abstract fun navHostFragmentInjector(): InjectingNavHostFragment
}
