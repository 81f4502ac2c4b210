/*
 * Declares the passenger-row binding: the constructor sets the avatar ImageView imgUser and the
 * seat TextView tvSeet as public fields. The bindable Children sits in mPassenger and is read back
 * by getPassenger. setPassenger is left to the subclass.
 */
package com.lanravan.bus.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.lanravan.bus.driver.data.Children;

/**
 * Binding of R.layout.item_passenger, written in the form the data-binding compiler gives it.
 */
public abstract class ItemPassengerBinding extends ViewDataBinding {
  @NonNull public final ImageView imgUser;
  @NonNull public final TextView tvSeet;
  @Bindable protected Children mPassenger;

  protected ItemPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgUser, TextView tvSeet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUser = imgUser;
    this.tvSeet = tvSeet;
  }

  public abstract void setPassenger(@Nullable Children passenger);

  @Nullable
  public Children getPassenger() {
    return mPassenger;
  }
}
