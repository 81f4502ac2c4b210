/*
 * Binding for the notifications layout, with no views or variables exposed. It only offers the
 * static inflate, which passes the layout id to ViewDataBinding.inflateInternal with the default
 * binding component so the concrete binding is built for callers.
 */
package com.lanravan.bus.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanravan.bus.driver.R;

/**
 * Binding of R.layout.fragment_notifications, written in the form the data-binding compiler gives it.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
