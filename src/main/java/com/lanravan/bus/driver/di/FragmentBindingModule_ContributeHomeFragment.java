/*
 * Adds a HomeFragment injection subcomponent and binds its factory into the class-keyed map, so
 * requests to inject HomeFragment are served by it.
 */
package com.lanravan.bus.driver.di;

import com.lanravan.bus.driver.ui.home.HomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_ContributeHomeFragment {
  /**
   * It is never instantiated; the class only hosts the binding and subcomponent declarations.
   */
  private FragmentBindingModule_ContributeHomeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {}
  }
}
