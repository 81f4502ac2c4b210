/*
 * Registers a Dagger subcomponent that injects BoardingFragment and binds its factory into the
 * class-keyed map, so an AndroidInjector lookup for BoardingFragment resolves to this
 * subcomponent.
 */
package com.lanravan.bus.driver.di;

import com.lanravan.bus.driver.ui.boarding.BoardingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBindingModule_ContributeBoardingFragment.BoardingFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_ContributeBoardingFragment {
  /**
   * The private constructor keeps this class from being instantiated; it only carries binding
   * declarations.
   */
  private FragmentBindingModule_ContributeBoardingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BoardingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoardingFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BoardingFragmentSubcomponent extends AndroidInjector<BoardingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BoardingFragment> {}
  }
}
