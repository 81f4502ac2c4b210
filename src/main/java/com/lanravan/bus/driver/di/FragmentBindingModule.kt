/*
 * Registers seven fragment types with dagger.android. For each abstract method Dagger generates a
 * subcomponent and an AndroidInjector factory, so when one of these fragments is injected its
 * members come from the graph that installs this module. The methods are never called; only their
 * return types matter.
 */
package com.lanravan.bus.driver.di

import com.lanravan.bus.driver.ui.boarding.BoardingFragment
import com.lanravan.bus.driver.ui.child.ChildFragment
import com.lanravan.bus.driver.ui.help.FaqsFragment
import com.lanravan.bus.driver.ui.home.HomeFragment
import com.lanravan.bus.driver.ui.messages.ChatsFragment
import com.lanravan.bus.driver.ui.notifications.NotificationsFragment
import com.lanravan.bus.driver.ui.trip.TripFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentBindingModule {
    @ContributesAndroidInjector
    abstract fun contributeHomeFragment(): HomeFragment

    @ContributesAndroidInjector
    abstract fun contributeFaqsFragment(): FaqsFragment

    @ContributesAndroidInjector
    abstract fun contributeNotificationsFragment(): NotificationsFragment

    @ContributesAndroidInjector
    abstract fun contributeTripFragment(): TripFragment

    @ContributesAndroidInjector
    abstract fun contributeChatsFragment(): ChatsFragment

    @ContributesAndroidInjector
    abstract fun contributeBoardingFragment(): BoardingFragment

    @ContributesAndroidInjector
    abstract fun contributeChildFragment(): ChildFragment
}
