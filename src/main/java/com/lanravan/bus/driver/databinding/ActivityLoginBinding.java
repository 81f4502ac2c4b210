/*
 * Abstract binding for the login layout. It holds the two text fields as final references and the
 * LoginViewModel variable. ActivityLoginBindingImpl supplies the setter and the rebind logic.
 */
package com.lanravan.bus.driver.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.lanravan.bus.driver.ui.login.LoginViewModel;

/**
 * Binding of R.layout.activity_login, written in the form the data-binding compiler gives it.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull public final TextInputEditText etUserName;
  @NonNull public final TextInputEditText etPassword;
  @Bindable protected LoginViewModel mViewModel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText etUserName, TextInputEditText etPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etUserName = etUserName;
    this.etPassword = etPassword;
  }

  /**
   * The subclass implements this and also marks the binding dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
