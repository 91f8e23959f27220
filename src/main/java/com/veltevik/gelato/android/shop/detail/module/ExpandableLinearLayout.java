/*
 * Implements a vertical-capable LinearLayout that can animate between a short height covering its
 * first few children and a full height covering all of them. The first layout pass that has
 * children sums child heights once into COLLAPSED_HEIGHT and EXPANDED_HEIGHT and sets the layout
 * params height to the short value. After that, toggle() dispatches to expand() or collapse(),
 * which animate through AnimationUtil.resizeHeight and flip isExpanded. Note that isExpanded is
 * true while the short height is shown: expand() runs only when it is true and then sets it false.
 */
package com.veltevik.gelato.android.shop.detail.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltevik.gelato.android.common.utils.AnimationUtil;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class ExpandableLinearLayout extends LinearLayout {
    public boolean isExpanded = true;
    int childCountWhenCollapsedCount = 3;
    int COLLAPSED_HEIGHT = 0;
    int EXPANDED_HEIGHT = 0;
    private boolean isCollapse = true;
    private boolean isFixed;

    public ExpandableLinearLayout(Context context) {
        super(context);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be called before the first layout with children, since heights are measured only once
     * there.
     */
    public ExpandableLinearLayout setChildCountWhenCollapsedCount(int count) {
        childCountWhenCollapsedCount = count;

        return this;
    }

    public void collapse() {
        if (!isExpanded) {
            // Collapsing is skipped when all children already fit in the short height, e.g. 3
            // children with a count of 3.
            if (getChildCount() > childCountWhenCollapsedCount) {
                AnimationUtil.resizeHeight(this, EXPANDED_HEIGHT, COLLAPSED_HEIGHT);
                isExpanded = true;
            }
        }
    }

    public void expand() {
        if (isExpanded && isCollapse) {
            // A zero short height means onLayout has not measured yet, so there is nothing to
            // animate to.
            if (COLLAPSED_HEIGHT != 0) {
                AnimationUtil.resizeHeight(this, COLLAPSED_HEIGHT, EXPANDED_HEIGHT);
                isExpanded = false;
            }
        }
    }

    public void toggle() {
        if (isExpanded) {
            expand();
        } else {
            collapse();
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Heights are measured only once, after the first layout with children
        if (getChildCount() == 0) return;
        if (COLLAPSED_HEIGHT != 0) return;

        // Takes min(child count, collapsed count). Example: 5 children of 100px with a count of 3
        // give 300 for COLLAPSED_HEIGHT; the loop below adds children 3 and 4 for an
        // EXPANDED_HEIGHT of 500.
        int childrenToSum = getChildCount() > childCountWhenCollapsedCount ? childCountWhenCollapsedCount : getChildCount();
        for (int i = 0; i < childrenToSum; i++) {
            View child = getChildAt(i);
            COLLAPSED_HEIGHT += child.getHeight();
        }

        EXPANDED_HEIGHT = COLLAPSED_HEIGHT;
        // Starts at the collapsed count, so with fewer children than that count this adds nothing
        // and both heights stay equal.
        for (int i = childCountWhenCollapsedCount; i < getChildCount(); i++) {
            EXPANDED_HEIGHT += getChildAt(i).getHeight();
        }

        int height = COLLAPSED_HEIGHT;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Writes into the existing params object, so the short height becomes the starting height
        // for later layouts.
        layoutParams.height = height;
    }
}
