/*
 * Separates the columns of a staggered grid with a hairline gap and puts a gap of twice that
 * height under every item. The gap is half of ViewUtil.dpToPx for 1dp, truncated to an int. If
 * that value is 3f, space is 1 and the bottom gap is 2.
 */
package com.veltevik.gelato.android.ui.helper

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.veltevik.gelato.android.common.utils.ViewUtil

class StaggeredGridLayoutDecoration(spacing: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The spacing passed to the constructor plays no part in this size.
        val space = (ViewUtil.dpToPx(1f, view.context) / 2).toInt()
        if (includeEdge) {
            // With includeEdge, the item at position 0 gets no horizontal offset, only the bottom
            // gap.
            if (position != 0) {
                val layoutParams: StaggeredGridLayoutManager.LayoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                // Span 0 is pushed away on its right and other spans on their left, so
                // neighbouring columns are 2 * space apart.
                if (layoutParams.spanIndex == 0 && outRect.right == 0) {
                    outRect.left = 0
                    outRect.right = space
                } else {
                    outRect.left = space
                    outRect.right = 0
                }
            }
        } else {
            val layoutParams: StaggeredGridLayoutManager.LayoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            if (layoutParams.spanIndex == 0 && outRect.right == 0) {
                outRect.left = 0
                outRect.right = space
            } else {
                outRect.left = space
                outRect.right = 0
            }
        }
        outRect.bottom = space * 2
    }
}
