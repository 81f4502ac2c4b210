/*
 * Fills one chat row from a Chat: the chat user's photo and name, the last message and an unread
 * dot. setChat stores the chat, sets bit 0x1 and schedules a rebind, and invalidateAll sets 0x2.
 * After taking and clearing the flags under the lock, executeBindings refreshes all four views
 * whenever either bit is set. Every pass writes every view, with nulls for a null chat, so no
 * value from an earlier chat stays behind.
 */
package com.lanravan.bus.driver.databinding;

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
import com.lanravan.bus.driver.data.Chat;
import com.lanravan.bus.driver.data.User;

public class ItemChatBindingImpl extends ItemChatBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No view has an id to map, so all five views are found through their binding tags.
   */
  @Nullable private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull private final LinearLayout mboundView0;
  @NonNull private final ImageView mboundView1;
  @NonNull private final TextView mboundView2;
  @NonNull private final TextView mboundView3;
  @NonNull private final View mboundView4;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    // A plain View serves as the unread marker; only its visibility is bound.
    this.mboundView4 = (View) bindings[4];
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
    if (BR.chat == variableId) {
      setChat((Chat) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setChat(@Nullable Chat chat) {
    // Example: binding a row sets the flags to 0x1, the 0x3 test passes, and the next pass
    // rewrites the photo, name, message and dot.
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
    synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    Chat chat = mChat;
    if ((dirtyFlags & 0x3L) != 0) {
      // The user is read once and null-checked, so a chat without a user, or no chat at all, binds
      // a null photo and name instead of failing.
      User chatUser = chat != null ? chat.getUser() : null;
      Glide.with(this.mboundView1).load(chatUser != null ? chatUser.getImage() : null).into(this.mboundView1);
      TextViewBindingAdapter.setText(this.mboundView2, chatUser != null ? chatUser.getName() : null);
      TextViewBindingAdapter.setText(this.mboundView3, chat != null ? chat.getLast_message() : null);
      // The dot marks a chat whose last message is unread.
      this.mboundView4.setVisibility(chat != null && !chat.getMessageRead() ? View.VISIBLE : View.GONE);
    }
  }
}
