package com.lanravan.bus.driver.ui.customui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of a grid evenly: spacing pixels at the outer edges and between cells. The
 * column count comes from the GridLayoutManager; any other layout manager counts as one column.
 */
class RecyclerViewGridItemMarginDecoration(private val spacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        val start = spacing - column * spacing / spanCount
        val end = (column + 1) * spacing / spanCount
        // Columns run from the right in a right-to-left layout.
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.left = end
            outRect.right = start
        } else {
            outRect.left = start
            outRect.right = end
        }
        outRect.top = if (position < spanCount) spacing else 0
        outRect.bottom = spacing
    }
}
