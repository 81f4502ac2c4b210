/*
 * Holds one bindable Chat for a chat row. getChat returns it, and the concrete binding supplies
 * the setter that marks it dirty and schedules a rebind.
 */
package com.lanravan.bus.driver.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.lanravan.bus.driver.data.Chat;

/**
 * Binding of R.layout.item_chat, written in the form the data-binding compiler gives it.
 */
public abstract class ItemChatBinding extends ViewDataBinding {
  @Bindable protected Chat mChat;

  protected ItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setChat(@Nullable Chat chat);

  @Nullable
  public Chat getChat() {
    return mChat;
  }
}
