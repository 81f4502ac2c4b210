/*
 * Fills a parent row from a Children.Client: the name, mobile and address each go into their own
 * TextView. setParent stores the client, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock, then rewrites
 * all three texts when either bit is set.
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
import com.lanravan.bus.driver.data.Children;

public class ItemParentBindingImpl extends ItemParentBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull private final LinearLayout mboundView0;
  @NonNull private final TextView mboundView1;
  @NonNull private final TextView mboundView2;
  @NonNull private final TextView mboundView3;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 bound views: the root at index 0 and the three TextViews at indices 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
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
    // Returns false for any other id, which tells the data binding caller that this layout has no
    // such variable.
    if (BR.parent == variableId) {
      setParent((Children.Client) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setParent(@Nullable Children.Client parent) {
    this.mParent = parent;
    synchronized(this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.parent);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The snapshot-and-clear keeps a setParent made during this pass from being lost.
    synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    Children.Client parent = mParent;
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null parent all three texts become null, clearing a recycled row. With a parent
      // whose address is null, only the address view is emptied.
      TextViewBindingAdapter.setText(this.mboundView1, parent != null ? parent.getName() : null);
      TextViewBindingAdapter.setText(this.mboundView2, parent != null ? parent.getMobile() : null);
      TextViewBindingAdapter.setText(this.mboundView3, parent != null ? parent.getAddress() : null);
    }
  }
}
