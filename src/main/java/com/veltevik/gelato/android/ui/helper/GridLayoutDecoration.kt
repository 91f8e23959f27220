/*
 * Adds horizontal gaps between grid columns, taking the spacing in dp and converting it to pixels.
 * Items in span 0 get the gap on their right and all others on their left. With two columns and
 * spacing 4, the columns end up 8dp apart.
 */
package com.veltevik.gelato.android.ui.helper

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils

class GridLayoutDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        if (layoutParams.spanIndex == 0) {
            outRect.right = SizeUtils.dp2px(spacing.toFloat())
        } else {
            outRect.left = SizeUtils.dp2px(spacing.toFloat())
        }
    }
}
