/*
 * Dagger module that maps ViewModelProvider.Factory to ViewModelFactory and registers seven
 * ViewModels by class. Each @Binds @IntoMap method adds one entry keyed by its @ViewModelKey, and
 * Dagger gathers the entries into a map from ViewModel class to provider that any binding in this
 * graph can inject.
 */
package com.lanravan.bus.driver.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanravan.bus.driver.ui.child.ChildViewModel
import com.lanravan.bus.driver.ui.help.FaqsViewModel
import com.lanravan.bus.driver.ui.home.HomeViewModel
import com.lanravan.bus.driver.ui.login.LoginViewModel
import com.lanravan.bus.driver.ui.messages.ChatsViewModel
import com.lanravan.bus.driver.ui.notifications.NotificationsViewModel
import com.lanravan.bus.driver.ui.trip.TripViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    /**
     * Any request for ViewModelProvider.Factory receives ViewModelFactory, whose own dependencies
     * Dagger resolves.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * Two bindings with the same key class would fail the Dagger build, so each ViewModel appears
     * once.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindHomeViewModel(viewModel: HomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TripViewModel::class)
    abstract fun bindTripViewModel(viewModel: TripViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChatsViewModel::class)
    abstract fun bindChatsViewModel(viewModel: ChatsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FaqsViewModel::class)
    abstract fun bindFaqsViewModel(viewModel: FaqsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChildViewModel::class)
    abstract fun bindChildViewModel(viewModel: ChildViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationsViewModel::class)
    abstract fun bindNotificationsViewModel(viewModel: NotificationsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel
}
