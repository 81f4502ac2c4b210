/*
 * Describes the trip screen's binding: the map, the next-passenger image and the my-location
 * button as final view fields, plus six bindable values: departedAt, distancetoFinish, segment,
 * speed, timeToNex and viewModel. Each value has a getter here and an abstract setter that the
 * concrete binding fills in to mark the value dirty and schedule a rebind. The static inflate
 * builds the binding through ViewDataBinding.inflateInternal with the default binding component.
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
import com.google.android.gms.maps.MapView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanravan.bus.driver.R;
import com.lanravan.bus.driver.data.Segments;
import com.lanravan.bus.driver.ui.trip.TripViewModel;

/**
 * Binding of R.layout.fragment_trip, written in the form the data-binding compiler gives it.
 */
public abstract class FragmentTripBinding extends ViewDataBinding {
  @NonNull public final MapView map;
  @NonNull public final ShapeableImageView imgNextPass;
  @NonNull public final ImageButton btnMyLocation;
  /**
   * These string fields hold display text. The concrete binding shows departedAt as given and
   * inserts speed, timeToNex and distancetoFinish into format strings.
   */
  @Bindable protected String mDepartedAt;
  @Bindable protected String mDistancetoFinish;
  /**
   * The segment supplies the next passenger, whose name and photo the concrete binding shows.
   */
  @Bindable protected Segments mSegment;
  @Bindable protected String mSpeed;
  @Bindable protected String mTimeToNex;
  @Bindable protected TripViewModel mViewModel;

  protected FragmentTripBinding(Object _bindingComponent, View _root, int _localFieldCount, MapView map, ShapeableImageView imgNextPass, ImageButton btnMyLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.map = map;
    this.imgNextPass = imgNextPass;
    this.btnMyLocation = btnMyLocation;
  }

  public abstract void setDepartedAt(@Nullable String departedAt);

  @Nullable
  public String getDepartedAt() {
    return mDepartedAt;
  }

  public abstract void setDistancetoFinish(@Nullable String distancetoFinish);

  @Nullable
  public String getDistancetoFinish() {
    return mDistancetoFinish;
  }

  public abstract void setSegment(@Nullable Segments segment);

  @Nullable
  public Segments getSegment() {
    return mSegment;
  }

  public abstract void setSpeed(@Nullable String speed);

  @Nullable
  public String getSpeed() {
    return mSpeed;
  }

  public abstract void setTimeToNex(@Nullable String timeToNex);

  @Nullable
  public String getTimeToNex() {
    return mTimeToNex;
  }

  public abstract void setViewModel(@Nullable TripViewModel viewModel);

  @Nullable
  public TripViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentTripBinding>inflateInternal(inflater, R.layout.fragment_trip, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
