/*
 * Lists Chat items as item_notifications rows, binding each one to the layout's chat variable and
 * reporting any row tap to a NotificationClickListener. Inflation goes through data binding with
 * one LayoutInflater reused across calls. Rows come straight from items, so changes to it need a
 * notify call before they show.
 */
package com.lanravan.bus.driver.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanravan.bus.driver.R
import com.lanravan.bus.driver.data.Chat
import com.lanravan.bus.driver.databinding.ItemNotificationsBinding

class NotificationsAdapter(
    var context: Context?,
    var items: ArrayList<Chat>,
    notificationClickListener: NotificationClickListener
) :
    RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {
    private var layoutInflater: LayoutInflater? = null
    /**
     * Private, so the listener cannot be replaced from outside the class.
     */
    private var notificationClickListener: NotificationClickListener = notificationClickListener

    class NotificationViewHolder(internal val binding: ItemNotificationsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val binding: ItemNotificationsBinding = DataBindingUtil.inflate(
            layoutInflater!!, R.layout.item_notifications, parent, false
        )
        return NotificationViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.binding.chat = items[position]
        holder.binding.root.setOnClickListener {
            // onOpen takes no arguments, so the listener learns only that some notification was
            // tapped, not which one.
            notificationClickListener.onOpen()
        }
    }

    interface NotificationClickListener {
        fun onOpen()
    }

}
