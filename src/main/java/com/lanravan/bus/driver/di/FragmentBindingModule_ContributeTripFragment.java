/*
 * Adds a subcomponent for injecting TripFragment and binds its factory into the class-keyed
 * injector map, so a lookup by TripFragment class returns it.
 */
package com.lanravan.bus.driver.di;

import com.lanravan.bus.driver.ui.trip.TripFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBindingModule_ContributeTripFragment.TripFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_ContributeTripFragment {
  /**
   * The private constructor makes sure this module is never instantiated.
   */
  private FragmentBindingModule_ContributeTripFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TripFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TripFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TripFragmentSubcomponent extends AndroidInjector<TripFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TripFragment> {}
  }
}
