/*
 * Binds a click listener and an Itineraries item onto an FAQ row: the listener goes on the root
 * LinearLayout and the item's name into the single TextView. Each setter stores its value, sets
 * one dirty bit and requests a rebind. executeBindings later updates only the views whose bits are
 * set.
 */
package com.lanravan.bus.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lanravan.bus.driver.BR;
import com.lanravan.bus.driver.data.Itineraries;

public class ItemFaqBindingImpl extends ItemFaqBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull private final LinearLayout mboundView0;
  @NonNull private final TextView mboundView1;
  /**
   * Dirty bits are 0x1 for the click listener, 0x2 for faq and 0x4 for a full invalidation. The
   * all-ones start value is replaced by 0x4 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemFaqBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the count of bound views: the root at index 0 and the TextView at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemFaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) { mDirtyFlags = 0x4L; }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) { return mDirtyFlags != 0; }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
      return true;
    }
    if (BR.faq == variableId) {
      setFaq((Itineraries) variable);
      return true;
    }
    // Any other id returns false. A value of the wrong type for a known id fails its cast with
    // ClassCastException.
    return false;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setFaq(@Nullable Itineraries faq) {
    this.mFaq = faq;
    synchronized(this) { mDirtyFlags |= 0x2L; }
    notifyPropertyChanged(BR.faq);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The bits are copied and cleared under the lock. A setter that runs while the views are being
    // updated then leaves its bit for the next pass instead of losing it.
    synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    View.OnClickListener clickListener = mClickListener;
    Itineraries faq = mFaq;
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView0.setOnClickListener(clickListener);
    }
    // Example: after only setFaq the bits are 0x2. 0x2 & 0x5 is 0, so the listener is not set
    // again, while 0x2 & 0x6 is 2, so the name is rewritten. A null faq writes null text.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, faq != null ? faq.getName() : null);
    }
  }
}
