/*
 * Declares a subcomponent for injecting ChatsFragment and puts its factory into the injector map
 * under the ChatsFragment class key, where fragment injection looks it up.
 */
package com.lanravan.bus.driver.di;

import com.lanravan.bus.driver.ui.messages.ChatsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBindingModule_ContributeChatsFragment.ChatsFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_ContributeChatsFragment {
  /**
   * The class is never instantiated and exists only to hold the declarations.
   */
  private FragmentBindingModule_ContributeChatsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChatsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ChatsFragmentSubcomponent extends AndroidInjector<ChatsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatsFragment> {}
  }
}
