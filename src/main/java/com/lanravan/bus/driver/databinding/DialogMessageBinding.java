package com.lanravan.bus.driver.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.dialog_message, written in the form the data-binding compiler gives it.
 */
public abstract class DialogMessageBinding extends ViewDataBinding {
  protected DialogMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
