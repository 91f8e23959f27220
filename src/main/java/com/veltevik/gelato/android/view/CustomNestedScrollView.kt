/*
 * A NestedScrollView whose touch scrolling can be turned off at runtime: while the flag is false,
 * both touch hooks return false without ever reaching the parent's scrolling logic.
 */
package com.veltevik.gelato.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class CustomNestedScrollView: NestedScrollView {

    private var scrollingEnabled: Boolean = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, style: Int) : super(context, attributeSet, style)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Because of the short-circuit, nothing is intercepted while scrolling is disabled, so
        // child views keep the whole gesture.
        return this.scrollingEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return this.scrollingEnabled && super.onTouchEvent(ev)
    }

    fun setScrollingEnabled(enabled: Boolean) {
        this.scrollingEnabled = enabled
    }
}
