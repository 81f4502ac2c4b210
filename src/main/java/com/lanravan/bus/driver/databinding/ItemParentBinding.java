/*
 * Declares the parent-row binding: a bindable Children.Client is kept in mParent and returned by
 * getParent. Subclasses implement setParent to store the client and refresh the row.
 */
package com.lanravan.bus.driver.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.lanravan.bus.driver.data.Children;

/**
 * Binding of R.layout.item_parent, written in the form the data-binding compiler gives it.
 */
public abstract class ItemParentBinding extends ViewDataBinding {
  @Bindable protected Children.Client mParent;

  protected ItemParentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setParent(@Nullable Children.Client parent);

  @Nullable
  public Children.Client getParent() {
    return mParent;
  }
}
