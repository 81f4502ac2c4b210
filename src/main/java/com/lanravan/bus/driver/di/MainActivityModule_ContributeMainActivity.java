/*
 * Registers MainActivity with Dagger Android's injector map, keyed by MainActivity.class. When the
 * activity asks for injection, its subcomponent is built through the factory bound here.
 */
package com.lanravan.bus.driver.di;

import com.lanravan.bus.driver.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.class)
public abstract class MainActivityModule_ContributeMainActivity {

  private MainActivityModule_ContributeMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  /**
   * Including FragmentBindingModule makes that module's bindings available inside this activity's
   * subcomponent, in addition to those of the parent component.
   */
  @Subcomponent(modules = FragmentBindingModule.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
