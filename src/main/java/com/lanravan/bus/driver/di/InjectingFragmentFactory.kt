package com.lanravan.bus.driver.di

import androidx.fragment.app.FragmentFactory
import javax.inject.Inject

/**
 * The FragmentFactory InjectingNavHostFragment gives its child fragments. Fragments are created
 * with their no-argument constructors; AppInjector injects the Injectable ones when they attach.
 */
class InjectingFragmentFactory @Inject constructor() : FragmentFactory()
