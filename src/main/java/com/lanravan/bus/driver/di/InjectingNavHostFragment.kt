/*
 * Navigation host fragment that Dagger injects on attach, then uses the injected factory for its
 * child fragment manager.
 */
package com.lanravan.bus.driver.di

import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class InjectingNavHostFragment : NavHostFragment() {

    @Inject
    protected lateinit var daggerFragmentInjectionFactory: InjectingFragmentFactory

    override fun onAttach(context: Context) {
        // Fills the lateinit factory before onCreate reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Child fragments are created through the injecting factory
        childFragmentManager.fragmentFactory = daggerFragmentInjectionFactory
        // Comes after, since this may recreate saved children.
        super.onCreate(savedInstanceState)
    }
}
