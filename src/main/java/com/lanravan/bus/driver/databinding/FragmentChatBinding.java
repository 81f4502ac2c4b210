/*
 * Abstract binding for the chat fragment layout, exposing its RecyclerView rvChats as a final
 * field. The static inflate inflates R.layout.fragment_chat with the default data-binding
 * component. It returns the typed binding.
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
 * Binding of R.layout.fragment_chat, written in the form the data-binding compiler gives it.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull public final RecyclerView rvChats;

  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvChats) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChats = rvChats;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. A null root means no parent
    // supplies layout parameters.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
