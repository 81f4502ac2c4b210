/*
 * Shows passengers (Children) as rows of item_passenger, binding each row's passenger, picking its
 * seat background from its status and sending taps on the user image to a PassengerClickListener.
 * Rows are inflated through data binding with one LayoutInflater reused across calls, and each
 * bind reads items at the given position. items is a plain list, so the caller must notify the
 * adapter after changing or replacing it.
 */
package com.lanravan.bus.driver.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanravan.bus.driver.R
import com.lanravan.bus.driver.data.Children
import com.lanravan.bus.driver.data.enums.PassengerStatus
import com.lanravan.bus.driver.databinding.ItemPassengerBinding

class BoardingAdapter(
    var context: Context?,
    var items: List<Children>,
    passengerClickListener: PassengerClickListener
) :
    RecyclerView.Adapter<BoardingAdapter.PassengerViewHolder>() {
    /**
     * Taken from the first parent's context and kept for later rows; the context field is not used
     * for inflation.
     */
    private var layoutInflater: LayoutInflater? = null
    var passengerClickListener: PassengerClickListener = passengerClickListener

    class PassengerViewHolder(internal val binding: ItemPassengerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerViewHolder {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val binding: ItemPassengerBinding = DataBindingUtil.inflate(
            layoutInflater!!, R.layout.item_passenger, parent, false
        )
        return PassengerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PassengerViewHolder, position: Int) {
        holder.binding.passenger = items[position]

        // Seat background colour follows the passenger's status code
        holder.binding.tvSeet.setBackgroundResource(
            when {
                // Checked top down, so each status gets exactly one colour: COLLECTED gives green,
                // DRIVER_ARRIVED primary, DROP or CHILD_NOT_FOUND red, and every other status
                // accent.
                items[position].status == PassengerStatus.COLLECTED -> R.drawable.bg_seet_green
                items[position].status == PassengerStatus.DRIVER_ARRIVED -> R.drawable.bg_seet_primary

                items[position].status == PassengerStatus.DROP ||
                        items[position].status == PassengerStatus.CHILD_NOT_FOUND -> R.drawable.bg_seet_red
                else -> R.drawable.bg_seet_accent
            }
        )

        holder.binding.imgUser.setOnClickListener {
            passengerClickListener.onPassengerClick(items[position])
        }
    }

    interface PassengerClickListener {
        fun onPassengerClick(passenger: Children)
    }
}
