/*
 * Sets item offsets for a staggered grid so that items are separated by a fixed spacing in pixels;
 * drawing is left to the default.
 */
package com.veltevik.gelato.android.common.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //staggered layout
        outRect.bottom = spacing;

        // The cast throws for any other layout manager's params. With two spans, a left-column
        // item (span 0) gets right = spacing and a right-column item gets 0, so the gap between
        // columns equals spacing.
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // Every item gets bottom spacing, but only items whose lp.getSpanIndex() is 0 get right spacing.
        boolean isFirstInRow = lp.getSpanIndex() == 0;
        if (isFirstInRow) {
            outRect.right = spacing;
        } else {
            outRect.right = 0;
        }
    }
}
