/*
 * Registers InjectingNavHostFragment, from this same package, with Dagger Android's injector map,
 * keyed by its class. The factory bound here creates the fragment's subcomponent when the fragment
 * requests injection.
 */
package com.lanravan.bus.driver.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        NavHostModule_NavHostFragmentInjector.InjectingNavHostFragmentSubcomponent.class)
public abstract class NavHostModule_NavHostFragmentInjector {

  private NavHostModule_NavHostFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(InjectingNavHostFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InjectingNavHostFragmentSubcomponent.Factory builder);

  /**
   * FragmentBindingModule is installed here so its bindings also resolve inside the nav host
   * fragment's subcomponent.
   */
  @Subcomponent(modules = FragmentBindingModule.class)
  public interface InjectingNavHostFragmentSubcomponent
      extends AndroidInjector<InjectingNavHostFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InjectingNavHostFragment> {}
  }
}
