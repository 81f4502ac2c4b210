/*
 * Contributes a subcomponent for FaqsFragment and maps its factory under the FaqsFragment class
 * key, letting an AndroidInjector lookup by class create the injector.
 */
package com.lanravan.bus.driver.di;

import com.lanravan.bus.driver.ui.help.FaqsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBindingModule_ContributeFaqsFragment.FaqsFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_ContributeFaqsFragment {
  /**
   * The private constructor keeps this declaration-only module from being instantiated.
   */
  private FragmentBindingModule_ContributeFaqsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FaqsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FaqsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FaqsFragmentSubcomponent extends AndroidInjector<FaqsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FaqsFragment> {}
  }
}
