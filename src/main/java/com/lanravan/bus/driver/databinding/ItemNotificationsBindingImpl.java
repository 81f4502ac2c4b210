/*
 * Shows a Chat in a notification row: the chat user's name goes in the first TextView and the last
 * message in the second, and the name's weight follows the read state. setChat stores the chat,
 * sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings refreshes
 * all three view properties when either bit is set.
 */
package com.lanravan.bus.driver.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lanravan.bus.driver.BR;
import com.lanravan.bus.driver.data.Chat;
import com.lanravan.bus.driver.data.User;

public class ItemNotificationsBindingImpl extends ItemNotificationsBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull private final LinearLayout mboundView0;
  @NonNull private final TextView mboundView1;
  @NonNull private final TextView mboundView2;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 bound views: the root LinearLayout and two TextViews, at indices 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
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
    // Any other id returns false. A value that is not a Chat fails the cast with
    // ClassCastException.
    if (BR.chat == variableId) {
      setChat((Chat) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setChat(@Nullable Chat chat) {
    this.mChat = chat;
    synchronized(this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.chat);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copying and clearing the bits under the lock means a setChat that runs during this pass sets
    // its bit again for the next pass.
    synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    Chat chat = mChat;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null chat, or a chat with no user, gives null name text. A null chat also gives null
      // message text and a normal typeface, so a reused row does not keep the previous chat's
      // text.
      User chatUser = chat != null ? chat.getUser() : null;
      TextViewBindingAdapter.setText(this.mboundView1, chatUser != null ? chatUser.getName() : null);
      TextViewBindingAdapter.setText(this.mboundView2, chat != null ? chat.getLast_message() : null);
      // Unread notifications are shown in bold.
      this.mboundView1.setTypeface(null,
          chat != null && !chat.getMessageRead() ? Typeface.BOLD : Typeface.NORMAL);
    }
  }
}
