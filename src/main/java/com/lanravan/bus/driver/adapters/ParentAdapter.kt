/*
 * Shows Children.Client entries as item_parent rows, each bound to the layout's parent variable,
 * with no click handling. As a ListAdapter it gets its data through submitList, and DiffCallback
 * matches entries by id and rebinds an entry only when == says its contents differ.
 */
package com.lanravan.bus.driver.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanravan.bus.driver.R
import com.lanravan.bus.driver.data.Children
import com.lanravan.bus.driver.databinding.ItemParentBinding

class ParentAdapter()
    : ListAdapter<Children.Client, ParentAdapter.ParentViewHolder>(DiffCallback()) {
    /**
     * Made from the first parent's context and reused for every later row.
     */
    private var layoutInflater: LayoutInflater? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ParentViewHolder {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val binding: ItemParentBinding = DataBindingUtil.inflate(
            layoutInflater!!, R.layout.item_parent, parent, false
        )
        return ParentViewHolder(binding)
    }
    override fun onBindViewHolder(
        holder: ParentViewHolder,
        position: Int
    ) {
        // getItem reads the list last submitted, so the row shows that list's entry at this
        // position.
        val item = getItem(position)
        holder.binding.parent = item
    }

    class ParentViewHolder(internal val binding: ItemParentBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<Children.Client>() {
        override fun areItemsTheSame(
            oldItem: Children.Client,
            newItem: Children.Client
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: Children.Client,
            newItem: Children.Client
        ) = oldItem == newItem
    }
}
