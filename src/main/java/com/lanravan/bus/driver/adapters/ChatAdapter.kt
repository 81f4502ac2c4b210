/*
 * Lists Chat items as item_chat rows through data binding and reports any row tap to a
 * ChatClickListener. The inflater is created from the first parent's context and reused; rows are
 * counted and bound straight from items, so changes to that list need a notify call before they
 * show.
 */
package com.lanravan.bus.driver.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanravan.bus.driver.R
import com.lanravan.bus.driver.data.Chat
import com.lanravan.bus.driver.databinding.ItemChatBinding

class ChatAdapter(
    var context: Context?,
    var items: ArrayList<Chat>,
    chatClickListener: ChatClickListener
) :
    RecyclerView.Adapter<ChatAdapter.ChatViewHolder>() {
    private var layoutInflater: LayoutInflater? = null
    var chatClickListener: ChatClickListener = chatClickListener

    class ChatViewHolder(internal val binding: ItemChatBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val binding: ItemChatBinding = DataBindingUtil.inflate(
            layoutInflater!!, R.layout.item_chat, parent, false
        )
        return ChatViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        holder.binding.chat = items[position]
        // The tap calls chatOpen with no arguments, so the listener is not told which chat was
        // tapped.
        holder.binding.root.setOnClickListener {
            chatClickListener.chatOpen()
        }
    }

    interface ChatClickListener {
        fun chatOpen()
    }
}
