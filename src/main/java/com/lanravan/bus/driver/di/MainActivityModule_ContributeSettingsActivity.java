/*
 * Registers SettingsActivity with Dagger Android's injector map, keyed by SettingsActivity.class.
 * The dispatching injector uses the bound factory to create a SettingsActivitySubcomponent when
 * the activity requests injection.
 */
package com.lanravan.bus.driver.di;

import com.lanravan.bus.driver.SettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        MainActivityModule_ContributeSettingsActivity.SettingsActivitySubcomponent.class)
public abstract class MainActivityModule_ContributeSettingsActivity {

  /**
   * Private and never called: Dagger only reads the abstract bindings of this module.
   */
  private MainActivityModule_ContributeSettingsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsActivity> {}
  }
}
