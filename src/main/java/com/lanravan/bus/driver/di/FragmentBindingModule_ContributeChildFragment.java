/*
 * Declares a subcomponent that injects ChildFragment and binds its factory into the class-keyed
 * injector map, so a request to inject ChildFragment finds it there.
 */
package com.lanravan.bus.driver.di;

import com.lanravan.bus.driver.ui.child.ChildFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBindingModule_ContributeChildFragment.ChildFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_ContributeChildFragment {
  /**
   * The private constructor blocks instances; only the annotations matter.
   */
  private FragmentBindingModule_ContributeChildFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChildFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChildFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ChildFragmentSubcomponent extends AndroidInjector<ChildFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChildFragment> {}
  }
}
