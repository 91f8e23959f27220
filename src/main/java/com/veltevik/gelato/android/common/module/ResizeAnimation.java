/*
 * Animates a view's layout height from a start value to a target value by rewriting the view's
 * layout params on each frame and requesting a new layout.
 */
package com.veltevik.gelato.android.common.module;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 뷰 높이 값을 조절할 때 라인별로 생기는 딜레이를 애니메이션 처리
 */

public class ResizeAnimation extends Animation {

    View view;
    final int targetHeight;
    int startHeight;


    public ResizeAnimation(View view, int targetHeight, int startHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
        this.startHeight = startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Uses a linear blend cut to an int: from 100 to 300 at time 0.5 the height is 200. The
        // view must already have layout params.
        final int newHeight = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
        view.getLayoutParams().height = newHeight;
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    /**
     * Returning true tells the animation framework that the view's bounds change during the run.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
