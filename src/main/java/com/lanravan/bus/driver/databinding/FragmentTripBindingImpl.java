/*
 * Keeps the trip screen's texts and next-passenger row in step with six bindable values. Each
 * setter stores its value, sets its own dirty bit (0x1 for departedAt up to 0x20 for viewModel)
 * and schedules a rebind, while invalidateAll sets 0x40. executeBindings takes and clears the bits
 * under the lock. It then updates a view only when that view's value bit or the 0x40 bit is set,
 * so changing one value leaves unrelated views untouched. The constructor maps ten views, keeps
 * the root and the bound views, and passes the map, image and button to the superclass.
 */
package com.lanravan.bus.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.MapView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanravan.bus.driver.BR;
import com.lanravan.bus.driver.R;
import com.lanravan.bus.driver.data.Children;
import com.lanravan.bus.driver.data.Segments;
import com.lanravan.bus.driver.ui.trip.TripViewModel;

public class FragmentTripBindingImpl extends FragmentTripBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 6 to 8 hold the id-named views. Slots 0 to 5 and slot 9 hold the bound views, found
    // through their binding tags.
    sViewsWithIds.put(R.id.map, 6);
    sViewsWithIds.put(R.id.imgNextPass, 7);
    sViewsWithIds.put(R.id.btnMyLocation, 8);
  }

  @NonNull private final RelativeLayout mboundView0;
  @NonNull private final TextView mboundView1;
  @NonNull private final TextView mboundView2;
  @NonNull private final TextView mboundView3;
  @NonNull private final TextView mboundView4;
  @NonNull private final TextView mboundView5;
  /**
   * Container for the next-passenger row; its visibility follows the segment.
   */
  @NonNull private final LinearLayout mboundView9;
  /**
   * There is one bit per variable in the order of the setters, from 0x1 to 0x20, and 0x40 requests
   * a full rebind.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentTripBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentTripBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MapView) bindings[6], (ShapeableImageView) bindings[7], (ImageButton) bindings[8]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView9 = (LinearLayout) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // 0x40 alone is enough here, because every mask tested in executeBindings includes it.
    synchronized(this) { mDirtyFlags = 0x40L; }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) { return mDirtyFlags != 0; }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.departedAt == variableId) {
      setDepartedAt((String) variable);
      return true;
    }
    if (BR.distancetoFinish == variableId) {
      setDistancetoFinish((String) variable);
      return true;
    }
    if (BR.segment == variableId) {
      setSegment((Segments) variable);
      return true;
    }
    if (BR.speed == variableId) {
      setSpeed((String) variable);
      return true;
    }
    if (BR.timeToNex == variableId) {
      setTimeToNex((String) variable);
      return true;
    }
    if (BR.viewModel == variableId) {
      setViewModel((TripViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setDepartedAt(@Nullable String departedAt) {
    this.mDepartedAt = departedAt;
    synchronized(this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.departedAt);
    super.requestRebind();
  }

  @Override
  public void setDistancetoFinish(@Nullable String distancetoFinish) {
    this.mDistancetoFinish = distancetoFinish;
    synchronized(this) { mDirtyFlags |= 0x2L; }
    notifyPropertyChanged(BR.distancetoFinish);
    super.requestRebind();
  }

  @Override
  public void setSegment(@Nullable Segments segment) {
    this.mSegment = segment;
    synchronized(this) { mDirtyFlags |= 0x4L; }
    notifyPropertyChanged(BR.segment);
    super.requestRebind();
  }

  @Override
  public void setSpeed(@Nullable String speed) {
    this.mSpeed = speed;
    synchronized(this) { mDirtyFlags |= 0x8L; }
    notifyPropertyChanged(BR.speed);
    super.requestRebind();
  }

  @Override
  public void setTimeToNex(@Nullable String timeToNex) {
    this.mTimeToNex = timeToNex;
    synchronized(this) { mDirtyFlags |= 0x10L; }
    notifyPropertyChanged(BR.timeToNex);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable TripViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) { mDirtyFlags |= 0x20L; }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are read and cleared under the lock, so a setter called during the pass causes
    // another pass instead of being lost.
    synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    String departedAt = mDepartedAt;
    String distancetoFinish = mDistancetoFinish;
    Segments segment = mSegment;
    String speed = mSpeed;
    String timeToNex = mTimeToNex;
    // Each mask pairs one variable's bit with 0x40. Example: setSpeed sets 0x8, so only the 0x48
    // test passes and only the speed text changes.
    if ((dirtyFlags & 0x41L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, departedAt);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      // Speed is inserted into the lv_speed format string. A null speed binds null instead of a
      // half-filled template.
      TextViewBindingAdapter.setText(this.mboundView2,
          speed != null ? this.mboundView2.getResources().getString(R.string.lv_speed, speed) : null);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView3,
          timeToNex != null ? this.mboundView3.getResources().getString(R.string.lv_time_to_next, timeToNex) : null);
    }
    if ((dirtyFlags & 0x42L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView4,
          distancetoFinish != null ? this.mboundView4.getResources().getString(R.string.lv_distance, distancetoFinish) : null);
    }
    // Reads the segment's next passenger once and uses it for the name, the row's visibility and
    // the photo, so all three agree within a pass.
    if ((dirtyFlags & 0x44L) != 0) {
      // The next passenger's row (photo and name) hides when nobody is left to visit.
      Children segmentNextPassenger = segment != null ? segment.getNextPassenger() : null;
      TextViewBindingAdapter.setText(this.mboundView5,
          segmentNextPassenger != null ? segmentNextPassenger.getName() : null);
      this.mboundView9.setVisibility(segmentNextPassenger != null ? View.VISIBLE : View.GONE);
      // Glide is tied to the image view; a null passenger passes a null image source to it.
      Glide.with(this.imgNextPass).load(segmentNextPassenger != null ? segmentNextPassenger.getImage() : null)
          .into(this.imgNextPass);
    }
  }
}
