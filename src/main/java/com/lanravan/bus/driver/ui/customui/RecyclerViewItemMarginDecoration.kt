package com.lanravan.bus.driver.ui.customui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts margin pixels around each row of a list. Only the first row gets a top margin, so every
 * gap between rows is one margin wide.
 */
open class RecyclerViewItemMarginDecoration(private val margin: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(margin, if (position == 0) margin else 0, margin, margin)
    }
}
