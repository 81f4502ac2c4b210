/*
 * Gives access to the FAQ screen's RecyclerView through a final field. It inflates the layout
 * through ViewDataBinding.inflateInternal with the default binding component. The layout declares
 * no bindable variables, so the binding carries views only.
 */
package com.lanravan.bus.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lanravan.bus.driver.R;

/**
 * Binding of R.layout.fragment_faqs, written in the form the data-binding compiler gives it.
 */
public abstract class FragmentFaqsBinding extends ViewDataBinding {
  /**
   * Nothing in the binding sets an adapter on this list; the holder of the binding fills it.
   */
  @NonNull public final RecyclerView rvFaqs;

  protected FragmentFaqsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvFaqs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFaqs = rvFaqs;
  }

  @NonNull
  public static FragmentFaqsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentFaqsBinding>inflateInternal(inflater, R.layout.fragment_faqs, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
