/*
 * Declares a FAQ row's binding with two bindable values, a click listener and an Itineraries
 * entry. Each value has a getter here and an abstract setter for the concrete binding. The static
 * inflate creates the row through ViewDataBinding.inflateInternal with the default binding
 * component.
 */
package com.lanravan.bus.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanravan.bus.driver.R;
import com.lanravan.bus.driver.data.Itineraries;

/**
 * Binding of R.layout.item_faq, written in the form the data-binding compiler gives it.
 */
public abstract class ItemFaqBinding extends ViewDataBinding {
  /**
   * Listener stored for the layout's click binding; getClickListener returns the last one set.
   */
  @Bindable protected View.OnClickListener mClickListener;
  @Bindable protected Itineraries mFaq;

  protected ItemFaqBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setFaq(@Nullable Itineraries faq);

  @Nullable
  public Itineraries getFaq() {
    return mFaq;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemFaqBinding>inflateInternal(inflater, R.layout.item_faq, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
