/*
 * Gives every row the same side and top spacing, except that the first row's top uses headHeight
 * and the last row gets footHeight below it.
 */
package com.ralvovio.demo

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(val spacing: Int, val headHeight: Int, val footHeight: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With three items, position 2 gets footHeight below it and the other rows get nothing.
        val bottom = if (position == state.itemCount - 1) footHeight else 0
        outRect.set(spacing, if (position == 0) headHeight else spacing, spacing, bottom)
    }
}
