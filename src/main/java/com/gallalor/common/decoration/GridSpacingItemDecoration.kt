/*
 * Sets per-item insets so a grid of spanCount columns gets equal gaps of spacing pixels. An item's
 * column is its adapter position modulo spanCount, which matches the layout only when every item
 * fills one span.
 */
package com.gallalor.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

public class GridSpacingItemDecoration : RecyclerView.ItemDecoration {
    private var spanCount = 0
    private var spacing = 0
    private var includeEdge = false

    constructor(spanCount: Int, spacing: Int, includeEdge: Boolean) {
        this.spanCount = spanCount
        this.spacing = spacing
        this.includeEdge = includeEdge
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column
        if (includeEdge) {
            // With spanCount 3 and spacing 30, the columns get left/right 30/10, 20/20 and 10/30,
            // so every gap and both outer edges come to 30.
            outRect.left =
                spacing - column * spacing / spanCount
            outRect.right =
                (column + 1) * spacing / spanCount
            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            // Same example without edges: 0/20, 10/10 and 20/0, so the inner gaps stay 30 and the
            // outer edges are 0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            outRect.top = 0
            outRect.bottom = spacing
        }
    }
}
