/*
 * Shows one Segments trip leg in a row: a type icon, the route and the times as formatted strings,
 * the bus name, and a start button that is visible only when the segment is ready. setSegment
 * stores the segment, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings first computes all five values, with defaults for a null segment, then writes
 * every view.
 */
package com.lanravan.bus.driver.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lanravan.bus.driver.BR;
import com.lanravan.bus.driver.R;
import com.lanravan.bus.driver.data.Segments;

public class ItemSegmentBindingImpl extends ItemSegmentBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    // btnStart is found by its id and sits in slot 5. Slots 0 to 4 hold the root and the four
    // tagged views, which makes 6 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnStart, 5);
  }

  @NonNull private final ImageView mboundView1;
  @NonNull private final TextView mboundView2;
  @NonNull private final TextView mboundView3;
  @NonNull private final TextView mboundView4;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemSegmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemSegmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root LinearLayout, passed up as the public rootView, so its tag is cleared
    // through that field.
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (Button) bindings[5]);
    this.rootView.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) { mDirtyFlags = 0x2L; }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) { return mDirtyFlags != 0; }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.segment == variableId) {
      setSegment((Segments) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setSegment(@Nullable Segments segment) {
    this.mSegment = segment;
    synchronized(this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.segment);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Clearing the bits inside the lock lets a setSegment during this pass set 0x1 again for the
    // next one.
    synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    Segments segment = mSegment;
    if ((dirtyFlags & 0x3L) != 0) {
      // The values start as null and GONE. A null segment therefore clears the icon and all three
      // texts and hides the button, so nothing stays from a recycled row.
      Drawable segmentTypeImage = null;
      String segmentRoute = null;
      String segmentTimes = null;
      String segmentBusName = null;
      // Only a segment ready to start (status 1) offers the start button.
      int segmentStatusReady = View.GONE;
      if (segment != null) {
        segmentTypeImage = segment.getTypeImageResource();
        // getString fills lv_route with the origin and destination as format arguments. It
        // resolves the string through this view's resources, so the text follows that view's
        // context.
        segmentRoute = this.mboundView2.getResources().getString(R.string.lv_route,
            segment.getOrigin(), segment.getDestination());
        segmentTimes = this.mboundView3.getResources().getString(R.string.lv_trip_times,
            segment.getDeparture_time(), segment.getArrived_time());
        // A segment without a bus gives null, which empties the bus-name view.
        segmentBusName = segment.getBus() != null ? segment.getBus().getName() : null;
        // Example: status 1 gives VISIBLE, while status 0 or 2 gives GONE.
        segmentStatusReady = segment.getStatus() == 1 ? View.VISIBLE : View.GONE;
      }
      ImageViewBindingAdapter.setImageDrawable(this.mboundView1, segmentTypeImage);
      TextViewBindingAdapter.setText(this.mboundView2, segmentRoute);
      TextViewBindingAdapter.setText(this.mboundView3, segmentTimes);
      TextViewBindingAdapter.setText(this.mboundView4, segmentBusName);
      this.btnStart.setVisibility(segmentStatusReady);
    }
  }
}
