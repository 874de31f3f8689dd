package com.syleren.mymetro.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts space around every item of a list or grid, so that gaps between columns and rows are as
 * wide as the outer edges.
 */
open class SpacingDecor(val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Non-grid layouts count as one column, so each item gets space on both sides.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val params = view.layoutParams as? GridLayoutManager.LayoutParams
        val spanIndex = params?.spanIndex ?: 0
        val spanSize = params?.spanSize ?: 1
        // Example, space 12 over 3 columns: lefts 12, 8, 4 and rights 4, 8, 12, so each gap
        // between columns is 4 + 8 = 12.
        outRect.left = space - spanIndex * space / spanCount
        outRect.right = (spanIndex + spanSize) * space / spanCount
        // Only items of the first row have a position equal to their span index.
        outRect.top = topOffset(parent.getChildAdapterPosition(view) == spanIndex)
        outRect.bottom = space
    }

    open fun topOffset(firstRow: Boolean): Int = if (firstRow) space else 0
}
