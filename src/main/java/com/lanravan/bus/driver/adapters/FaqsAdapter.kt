/*
 * Shows Itineraries as item_faq rows through a ListAdapter, so items arrive with submitList and
 * DiffCallback decides which rows to move, insert or rebind. Each bind gives the row binding its
 * item and a click listener, then stores the item as the row view's tag.
 */
package com.lanravan.bus.driver.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanravan.bus.driver.data.Itineraries
import com.lanravan.bus.driver.databinding.ItemFaqBinding

class FaqsAdapter : ListAdapter<Itineraries,
        FaqsAdapter.ViewHolder>(DiffCallback()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(ItemFaqBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false))
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val faq = getItem(position)
        holder.bind(
            createOnClickListener(
                faq.id, faq.name), faq )
        with(holder.itemView) {
            // The tag lets code that only holds the row view get back the Itineraries it shows.
            tag = faq
        }
    }
    private fun createOnClickListener(
        id: Int, name : String?
    ): View.OnClickListener {
        return View.OnClickListener {
        }
    }
    class ViewHolder(
        private val binding: ItemFaqBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: View.OnClickListener,
                 item: Itineraries
                 ) {
            with(binding){
                this.clickListener = listener
                faq = item
                // Applies the bound values at once instead of waiting for the next frame.
                executePendingBindings()
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<Itineraries>() {
        /**
         * Same id means the same row even if other fields changed; contents are then compared with
         * Itineraries' equals to decide whether to rebind.
         */
        override fun areItemsTheSame(
            oldItem: Itineraries,
            newItem: Itineraries
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: Itineraries,
            newItem: Itineraries
        ) = oldItem == newItem
    }
}
