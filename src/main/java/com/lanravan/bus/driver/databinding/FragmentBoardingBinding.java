/*
 * Abstract binding for the boarding fragment layout, exposing its btnSelectall button. The static
 * inflate inflates R.layout.fragment_boarding through the default data-binding component. It
 * returns the binding created for that layout.
 */
package com.lanravan.bus.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanravan.bus.driver.R;

/**
 * Binding of R.layout.fragment_boarding, written in the form the data-binding compiler gives it.
 */
public abstract class FragmentBoardingBinding extends ViewDataBinding {
  @NonNull public final Button btnSelectall;

  protected FragmentBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSelectall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectall = btnSelectall;
  }

  @NonNull
  public static FragmentBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when false, root only supplies layout parameters and
    // the caller adds the view itself.
    return ViewDataBinding.<FragmentBoardingBinding>inflateInternal(inflater, R.layout.fragment_boarding, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
