package com.veltevik.gelato.android.view.tag

import android.content.Context
import android.util.AttributeSet
import android.view.View

import co.lujun.androidtagview.TagContainerLayout

import com.blankj.utilcode.util.SizeUtils

import kotlin.math.min

/**
 * Wraps tags into rows, where the first row allows SizeUtils.dp2px(90f) less width than later rows.
 */
class CustomTagContainerLayout : TagContainerLayout {
    private var fixedLineCount: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, set: AttributeSet?) : super(context, set)

    constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i)

    private var rowHeight = 0
    private val horizontalSpacing = SizeUtils.dp2px(8f)

    /**
     * Counts rows with the same wrapping rule as onLayout and keeps the smallest child height in
     * rowHeight. A positive fixedLineCount overrides the computed count.
     */
    private fun calculateLineCount(totalChildren: Int): Int {
        // 뷰를 그릴 수 있는 최대 가로 길이
        val availableWidth = measuredWidth - paddingLeft - paddingRight
        // 줄바꿈 기준 최대 사용가능 길이
        var maxUseTotalWidthForNextLine = availableWidth - SizeUtils.dp2px(90f)
        // 줄 개수 (1부터 시작)
        var lineCount = 1

        var totalWidth = 0

        for(i in 0 until totalChildren) {
            val child = getChildAt(i)
            var childWidth = child.measuredWidth + horizontalSpacing
            var childHeight: Int = child.measuredHeight
            rowHeight = if (i == 0) childHeight else min(rowHeight, childHeight)
            totalWidth += childWidth

            // 사용한 length + spacing이 줄바꿈 기준 넓이를 넘어가면 줄 개수를 추가하고 초기화 한다.
            if (totalWidth - horizontalSpacing > maxUseTotalWidthForNextLine) {
                // The wrapping child starts the new row.
                totalWidth = childWidth
                // Only the first row is narrowed, so every later row may use the full width.
                maxUseTotalWidthForNextLine = availableWidth
                lineCount++
            }
        }
        return if (fixedLineCount > 0) fixedLineCount else lineCount
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        val count = childCount

        if (count <= 0) return

        // 뷰를 그릴 수 있는 최대 가로 길이
        val availableWidth = measuredWidth - paddingLeft - paddingRight
        // 현재 줄의 top 위치
        var curColTop = paddingTop
        // layout에 필요한 left, top position 어레이
        val childrenTops = IntArray(count * 2)
        // 현재 채워진 너비
        var filledWidth = paddingLeft
        // 줄바꿈 기준 최대 사용가능 길이
        var maxUseTotalWidthForNextLine = availableWidth - SizeUtils.dp2px(90f)

        for (i in 0 until count) {
            val child = getChildAt(i)

            if (child.visibility == View.GONE) {
                continue
            }

            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // This is the same wrap test as calculateLineCount, written without the trailing
            // spacing.
            if (filledWidth + childWidth - paddingLeft > maxUseTotalWidthForNextLine) {
                filledWidth = paddingLeft
                // The vertical gap between rows reuses horizontalSpacing and is based on the
                // wrapping child's height.
                curColTop += childHeight + horizontalSpacing
                maxUseTotalWidthForNextLine = availableWidth
            }

            childrenTops[2 * i] = filledWidth
            childrenTops[2 * i + 1] = curColTop

            filledWidth += childWidth + horizontalSpacing
        }

        // layout all views
        for (m in 0 until childrenTops.size / 2) {
            val child = getChildAt(m)
            child.layout(
                childrenTops[2 * m],
                childrenTops[2 * m + 1],
                childrenTops[2 * m] + child.measuredWidth,
                childrenTops[2 * m + 1] + child.measuredHeight
            )
        }
    }

    /**
     * A provisional size is set first because calculateLineCount reads measuredWidth before the
     * final setMeasuredDimension.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure our children
        setMeasuredDimension(
            View.getDefaultSize(
                suggestedMinimumWidth,
                widthMeasureSpec
            ), View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )
        // Children must be measured before calculateLineCount reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        val totalChildren = childCount
        var lineCount = 0

        if (totalChildren != 0) {
            lineCount = calculateLineCount(totalChildren)
        }

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)

        // With no children, the view collapses to 0×0 whatever the spec.
        val measuredWidth = if (totalChildren == 0) 0 else width
        val measuredHeight: Int = if (totalChildren == 0) {
            // no children no space needed
            0
        } else if (modeHeight != MeasureSpec.AT_MOST && modeHeight != MeasureSpec.UNSPECIFIED) {
            // if height is specified strict by LayoutParams, just return the height.
            height
        } else {
            // calculate height by children
            (rowHeight + horizontalSpacing) * lineCount - horizontalSpacing + paddingTop + paddingBottom
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
