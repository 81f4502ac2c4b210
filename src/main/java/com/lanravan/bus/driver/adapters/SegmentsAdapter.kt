/*
 * Lists Segments as item_segment rows in a ListAdapter, dimming rows by status and sending row
 * taps and Start taps to a TripClickListener. Data comes in via submitList; DiffCallback matches
 * rows by id and rebinds when equalsTo reports a change. Both click handlers look the item up by
 * the holder's current position at tap time. The Start button refuses to start while a K_LAST_TRIP
 * preference exists and shows an error popup instead.
 */
package com.lanravan.bus.driver.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanravan.bus.driver.App
import com.lanravan.bus.driver.Constants
import com.lanravan.bus.driver.R
import com.lanravan.bus.driver.data.Segments
import com.lanravan.bus.driver.data.enums.SegmentStatus
import com.lanravan.bus.driver.databinding.ItemSegmentBinding
import com.lanravan.bus.driver.utils.PopupUtils

class SegmentsAdapter(
    val context: Context,
    tripClickListener: TripClickListener
) : ListAdapter<Segments, SegmentsAdapter.SegmentsViewHolder>(DiffCallback()) {
    private var layoutInflater: LayoutInflater? = null
    /**
     * onTripOpen gets row taps and onTripStart gets Start taps, each with the tapped Segments.
     */
    var tripClickListener: TripClickListener = tripClickListener

    interface TripClickListener {
        fun onTripOpen(segments: Segments)
        fun onTripStart(segments: Segments)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentsViewHolder {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val binding: ItemSegmentBinding = DataBindingUtil.inflate(
            layoutInflater!!, R.layout.item_segment, parent, false
        )
        return SegmentsViewHolder(binding)
    }


    override fun onBindViewHolder(holder: SegmentsViewHolder, position: Int) {

        holder.binding.segment = getItem(position)
        val rootView = holder.binding.rootView
        // Segments with status 2 are shown dimmed
        rootView.alpha = if (getItem(position).status ==
            SegmentStatus.STARED
        ) 0.6F else 1.0F
        // A click reads the row's current position: a row that a new list only moved keeps its
        // binding, so the position it was bound at may point at another trip by then.
        holder.itemView.setOnClickListener {
            // adapterPosition is NO_POSITION when the holder no longer has a place in the data,
            // such as after removal, and getItem would fail on it.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val segments = getItem(holder.adapterPosition)
            tripClickListener.onTripOpen(segments)
        }
        holder.binding.btnStart.setOnClickListener {
            // Only the preference's presence is checked, not its value; while it exists no Start
            // tap reaches onTripStart.
            if (App.application.shared.isPrefExists(Constants.K_LAST_TRIP)) {
                PopupUtils.showError(
                    false, context.getString(R.string.you_cant_start_trip_becaus_youre_in_trip)
                )
            } else if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                val segments = getItem(holder.adapterPosition)
                tripClickListener.onTripStart(segments)
            }
        }
    }


    class SegmentsViewHolder(internal val binding: ItemSegmentBinding) :
        RecyclerView.ViewHolder(binding.root)


    private class DiffCallback : DiffUtil.ItemCallback<Segments>() {
        /**
         * A Segments with the same id but new fields stays the same row and is only rebound.
         */
        override fun areItemsTheSame(
            oldItem: Segments,
            newItem: Segments
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: Segments,
            newItem: Segments
        ) = oldItem.equalsTo(newItem)
    }
}
