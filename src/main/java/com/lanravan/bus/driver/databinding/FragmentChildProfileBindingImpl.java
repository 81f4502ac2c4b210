/*
 * Binds one Children value onto the child-profile layout: its photo, name, address and status
 * text. setChild stores the child, sets a dirty bit and schedules a rebind. executeBindings later
 * takes and clears the bits under the object lock and pushes the child's fields into the views.
 * The constructor maps the layout's seven views into an array, keeps the five bound ones, and
 * hands the close button and parents list to the superclass. It then calls invalidateAll so the
 * first pass shows the current state.
 */
package com.lanravan.bus.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.lanravan.bus.driver.BR;
import com.lanravan.bus.driver.R;
import com.lanravan.bus.driver.data.Children;

public class FragmentChildProfileBindingImpl extends FragmentChildProfileBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots in the bindings array: the close button goes to slot 5 and the parents
   * list to slot 6. Slots 0 to 4 hold the bound views.
   */
  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnClose, 5);
    sViewsWithIds.put(R.id.rvParents, 6);
  }

  @NonNull private final LinearLayout mboundView0;
  @NonNull private final ImageView mboundView1;
  @NonNull private final TextView mboundView2;
  @NonNull private final TextView mboundView3;
  @NonNull private final TextView mboundView4;
  /**
   * Bit 0x1 marks the child as changed and bit 0x2 asks for a full rebind. The constructor's call
   * to invalidateAll replaces the all-ones start value.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentChildProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentChildProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageButton) bindings[5], (RecyclerView) bindings[6]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // Plain assignment is enough here, because 0x2 alone passes the 0x3 test and so refreshes
    // every view.
    synchronized(this) { mDirtyFlags = 0x2L; }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) { return mDirtyFlags != 0; }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.child == variableId) {
      setChild((Children) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setChild(@Nullable Children child) {
    this.mChild = child;
    // Example: after setChild the flags hold 0x1, which passes the 0x3 test in executeBindings and
    // refreshes all four views.
    synchronized(this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.child);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are read and cleared in one locked step. A setter that runs after this point sets
    // a fresh bit and triggers another pass instead of being lost.
    synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    Children child = mChild;
    if ((dirtyFlags & 0x3L) != 0) {
      String childName = null;
      String childAddress = null;
      String childStatusText = null;
      String childImage = null;
      // With a null child all four values stay null, so each view is bound with null instead of
      // keeping the previous child's values.
      if (child != null) {
        childName = child.getName();
        childAddress = child.getAddress();
        childStatusText = child.getStatus_text();
        childImage = child.getImage();
      }
      Glide.with(this.mboundView1).load(childImage).into(this.mboundView1);
      TextViewBindingAdapter.setText(this.mboundView2, childName);
      TextViewBindingAdapter.setText(this.mboundView3, childAddress);
      TextViewBindingAdapter.setText(this.mboundView4, childStatusText);
    }
  }
}
