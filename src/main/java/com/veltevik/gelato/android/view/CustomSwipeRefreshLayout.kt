/*
 * A SwipeRefreshLayout that will not start a pull-to-refresh once the finger has drifted sideways
 * past the system touch slop since the down event, so horizontal swipes can reach its children.
 */
package com.veltevik.gelato.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlin.math.abs

class CustomSwipeRefreshLayout(context: Context, attrs: AttributeSet) :
    SwipeRefreshLayout(context, attrs) {

    private val touchSlop: Int

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Only X is compared. For example, with a slop of 24 px, a 30 px sideways drift
            // returns false even when the drag is mostly vertical.
            MotionEvent.ACTION_MOVE -> return if (abs(event.x - lastTouchX) > touchSlop) {
                // Don't allow refresh
                false
            } else {
                super.onInterceptTouchEvent(event)
            }
            // Keeps the down X as the reference point for later move checks.
            MotionEvent.ACTION_DOWN -> lastTouchX = MotionEvent.obtain(event).x
        }
        return super.onInterceptTouchEvent(event)
    }

    private var lastTouchX: Float = 0f
}
