/*
 * Registers LoginActivity with Dagger Android's injector map. The binding below stores the
 * subcomponent factory under the key LoginActivity.class, so the dispatching injector can build a
 * LoginActivitySubcomponent and inject that activity's fields.
 */
package com.lanravan.bus.driver.di;

import com.lanravan.bus.driver.ui.login.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.class)
public abstract class MainActivityModule_ContributeLoginActivity {

  /**
   * Private and never called: Dagger only reads the abstract bindings of this module.
   */
  private MainActivityModule_ContributeLoginActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
