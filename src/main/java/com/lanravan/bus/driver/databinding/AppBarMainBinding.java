package com.lanravan.bus.driver.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.app_bar_main, written in the form the data-binding compiler gives it.
 */
public abstract class AppBarMainBinding extends ViewDataBinding {
  protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
