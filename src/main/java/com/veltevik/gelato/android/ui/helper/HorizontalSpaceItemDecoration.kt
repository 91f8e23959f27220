/*
 * Spaces the items of a horizontal list, with edgeSpacing dp before the first item and after the
 * last one, and spacing dp after each of the others. Both values are converted from dp to pixels
 * on every call.
 */
package com.veltevik.gelato.android.ui.helper

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils

class HorizontalSpaceItemDecoration(private val spacing: Int, private val edgeSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = SizeUtils.dp2px(edgeSpacing.toFloat())
        } else if (parent.getChildAdapterPosition(view) == parent.adapter?.itemCount?.minus(1)) {
            outRect.right = SizeUtils.dp2px(edgeSpacing.toFloat())
        }
        // Spacing after every item except the last one
        if (parent.getChildAdapterPosition(view) != parent.adapter?.itemCount?.minus(1)) {
            outRect.right = SizeUtils.dp2px(spacing.toFloat())
        }
    }
}
