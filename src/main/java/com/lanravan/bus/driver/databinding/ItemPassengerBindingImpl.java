/*
 * Shows a Children passenger in a row: the name goes in the unnamed TextView, the seat in tvSeet
 * and the image in imgUser, loaded with Glide. setPassenger sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets 0x2. executeBindings updates all three views when either bit is
 * set.
 */
package com.lanravan.bus.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bumptech.glide.Glide;
import com.lanravan.bus.driver.BR;
import com.lanravan.bus.driver.R;
import com.lanravan.bus.driver.data.Children;

public class ItemPassengerBindingImpl extends ItemPassengerBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    // imgUser and tvSeet are found by their ids rather than by binding tags. They land in slots 2
    // and 3 of the array that mapBindings returns.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgUser, 2);
    sViewsWithIds.put(R.id.tvSeet, 3);
  }

  @NonNull private final LinearLayout mboundView0;
  @NonNull private final TextView mboundView1;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemPassengerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root at 0 and the name TextView at 1, which carry binding expressions, plus the
    // two views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemPassengerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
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
    // Any other id returns false. A value that is not a Children throws ClassCastException at the
    // cast.
    if (BR.Passenger == variableId) {
      setPassenger((Children) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setPassenger(@Nullable Children passenger) {
    this.mPassenger = passenger;
    synchronized(this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.Passenger);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Bits are taken and cleared under the lock, so a concurrent setPassenger schedules another
    // pass instead of being dropped.
    synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    Children passenger = mPassenger;
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, passenger != null ? passenger.getName() : null);
      TextViewBindingAdapter.setText(this.tvSeet, passenger != null ? String.valueOf(passenger.getSeat()) : null);
      // into(imgUser) replaces any earlier Glide request on this view. A recycled row therefore
      // does not later receive the previous passenger's image.
      Glide.with(this.imgUser).load(passenger != null ? passenger.getImage() : null).into(this.imgUser);
    }
  }
}
