/*
 * Declares the subcomponent that injects NotificationsFragment and registers its factory in the
 * injector map under the NotificationsFragment class, which is the key used when that fragment
 * asks to be injected.
 */
package com.lanravan.bus.driver.di;

import com.lanravan.bus.driver.ui.notifications.NotificationsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBindingModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_ContributeNotificationsFragment {
  /**
   * The private constructor keeps this holder of declarations from being instantiated.
   */
  private FragmentBindingModule_ContributeNotificationsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NotificationsFragmentSubcomponent extends AndroidInjector<NotificationsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationsFragment> {}
  }
}
