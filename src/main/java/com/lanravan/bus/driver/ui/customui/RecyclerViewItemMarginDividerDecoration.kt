package com.lanravan.bus.driver.ui.customui

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts margin pixels around each row, as RecyclerViewItemMarginDecoration does, and draws divider
 * in the middle of the gap below every row but the last, inset by margin at both sides.
 */
class RecyclerViewItemMarginDividerDecoration(
    private val divider: Drawable,
    private val margin: Int
) : RecyclerViewItemMarginDecoration(margin) {

    // A shape with no size reports -1, so the divider is at least one pixel high.
    private val dividerHeight: Int
        get() = divider.intrinsicHeight.coerceAtLeast(1)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom += dividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + margin
        val right = parent.width - parent.paddingRight - margin
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == last) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin + child.translationY.toInt() + margin / 2
            divider.setBounds(left, top, right, top + dividerHeight)
            divider.draw(c)
        }
    }
}
