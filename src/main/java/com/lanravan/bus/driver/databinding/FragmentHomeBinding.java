/*
 * Exposes the home screen's swipe-to-refresh container and trips list, and declares one bindable
 * error message whose setter the concrete binding supplies. Callers inflate through the static
 * inflate, which passes the layout id to ViewDataBinding.inflateInternal with the default binding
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lanravan.bus.driver.R;

/**
 * Binding of R.layout.fragment_home, written in the form the data-binding compiler gives it.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull public final SwipeRefreshLayout swToRefesh;
  @NonNull public final RecyclerView rvTrips;
  /**
   * Holds the text of the current error, or null when there is none. The concrete binding uses
   * null to hide the message view.
   */
  @Bindable protected String mErrorMessage;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout swToRefesh, RecyclerView rvTrips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swToRefesh = swToRefesh;
    this.rvTrips = rvTrips;
  }

  public abstract void setErrorMessage(@Nullable String errorMessage);

  @Nullable
  public String getErrorMessage() {
    return mErrorMessage;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
