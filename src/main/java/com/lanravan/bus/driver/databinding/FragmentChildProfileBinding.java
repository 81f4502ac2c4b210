/*
 * Exposes the child-profile screen's close button and parents list as final fields, and holds one
 * bindable Children value whose setter the concrete binding must supply. The static inflate goes
 * through ViewDataBinding.inflateInternal with the default binding component, which builds the
 * concrete binding for this layout. Callers therefore get the views and the data slot from one
 * object.
 */
package com.lanravan.bus.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lanravan.bus.driver.R;
import com.lanravan.bus.driver.data.Children;

/**
 * Binding of R.layout.fragment_child_profile, written in the form the data-binding compiler gives it.
 */
public abstract class FragmentChildProfileBinding extends ViewDataBinding {
  @NonNull public final ImageButton btnClose;
  @NonNull public final RecyclerView rvParents;
  /**
   * Holds the last child passed to setChild. getChild returns it, and the concrete binding reads
   * it when it rebinds.
   */
  @Bindable protected Children mChild;

  protected FragmentChildProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnClose, RecyclerView rvParents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.rvParents = rvParents;
  }

  public abstract void setChild(@Nullable Children child);

  @Nullable
  public Children getChild() {
    return mChild;
  }

  @NonNull
  public static FragmentChildProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot keeps the usual LayoutInflater meaning: when it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentChildProfileBinding>inflateInternal(inflater, R.layout.fragment_child_profile, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
