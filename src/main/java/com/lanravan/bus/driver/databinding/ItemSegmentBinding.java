/*
 * Declares the segment-row binding: the constructor exposes the root LinearLayout as rootView and
 * the start button as btnStart. The bindable Segments is held in mSegment for getSegment.
 * setSegment is implemented by the subclass.
 */
package com.lanravan.bus.driver.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.lanravan.bus.driver.data.Segments;

/**
 * Binding of R.layout.item_segment, written in the form the data-binding compiler gives it.
 */
public abstract class ItemSegmentBinding extends ViewDataBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final Button btnStart;
  @Bindable protected Segments mSegment;

  protected ItemSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootView, Button btnStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.btnStart = btnStart;
  }

  public abstract void setSegment(@Nullable Segments segment);

  @Nullable
  public Segments getSegment() {
    return mSegment;
  }
}
