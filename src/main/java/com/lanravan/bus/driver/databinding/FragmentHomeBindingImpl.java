/*
 * Binds an optional error message onto the home layout's text view and shows the view only when
 * the message is set. setErrorMessage stores the string, sets bit 0x1 and schedules a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock. If either
 * bit is set, it writes the text and the visibility together.
 */
package com.lanravan.bus.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lanravan.bus.driver.BR;
import com.lanravan.bus.driver.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The refresh container goes to slot 2 and the trips list to slot 3 of the four-slot array.
    // Slot 0 is the root frame and slot 1 is the message text.
    sViewsWithIds.put(R.id.swToRefesh, 2);
    sViewsWithIds.put(R.id.rvTrips, 3);
  }

  @NonNull private final FrameLayout mboundView0;
  @NonNull private final TextView mboundView1;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (SwipeRefreshLayout) bindings[2], (RecyclerView) bindings[3]);
    this.mboundView0 = (FrameLayout) bindings[0];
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
    if (BR.errorMessage == variableId) {
      setErrorMessage((String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setErrorMessage(@Nullable String errorMessage) {
    this.mErrorMessage = errorMessage;
    synchronized(this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.errorMessage);
    // Example: setErrorMessage(null) sets the flags to 0x1, the 0x3 test passes, and the next pass
    // hides the message view with GONE.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are read and cleared in one locked step, so a setter that arrives during the pass
    // marks a new bit and schedules another pass.
    synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    String errorMessage = mErrorMessage;
    if ((dirtyFlags & 0x3L) != 0) {
      // The message shows only while there is one.
      TextViewBindingAdapter.setText(this.mboundView1, errorMessage);
      // GONE is used rather than INVISIBLE, so the hidden message takes no layout space.
      this.mboundView1.setVisibility(errorMessage != null ? View.VISIBLE : View.GONE);
    }
  }
}
