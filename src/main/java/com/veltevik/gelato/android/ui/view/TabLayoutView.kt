/*
 * Four-tab bar that inflates its layout, collects the four tab wrappers in display order and
 * highlights the first. A click on a wrapper first recolors all tabs, then reports that tab's
 * index to a single registered callback. Recoloring finds each tab's icon and label through view
 * tags made of a prefix plus the tab index, so the layout's tags must agree with the list order.
 */
package com.veltevik.gelato.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.veltevik.gelato.android.R
import kotlinx.android.synthetic.main.view_tab_layout.view.*

class TabLayoutView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        init()
    }

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        init()
    }

    private val imgTag = "img"
    private val txtTag = "txt"
    // Tab wrappers at positions 0 to 3. selectTab reads them by position, so they must be added in
    // the same order as the indices used by the click handlers.
    private var tabs: ArrayList<View> = arrayListOf()

    private fun initViews() {
        val parentLayout = LayoutInflater.from(context).inflate(R.layout.view_tab_layout, this, true)
        tabs.add(parentLayout.tab_layout_design_wrapper)
        tabs.add(parentLayout.tab_layout_shop_wrapper)
        tabs.add(parentLayout.tab_layout_story_wrapper)
        tabs.add(parentLayout.tab_layout_my_page_wrapper)
        selectTab(0)
    }

    // Only one callback is kept, and a later registration replaces the earlier one. While it is
    // null, a click still highlights its tab.
    private var tabClickListener: ((index: Int) -> Unit)? = null
    private fun setupClickListeners() {
        tab_layout_design_wrapper.setOnClickListener {
            this.selectTab(0)
            tabClickListener?.invoke(0)
        }
        tab_layout_shop_wrapper.setOnClickListener {
            this.selectTab(1)
            tabClickListener?.invoke(1)
        }
        tab_layout_story_wrapper.setOnClickListener {
            this.selectTab(2)
            tabClickListener?.invoke(2)
        }
        tab_layout_my_page_wrapper.setOnClickListener {
            this.selectTab(3)
            tabClickListener?.invoke(3)
        }
    }

    // Takes an index callback, so this is an overload beside View.setOnClickListener rather than
    // an override of it.
    fun setOnClickListener(clickListener: (Int) -> Unit) {
        tabClickListener = clickListener
    }

    private fun init() {
        initViews()
        setupClickListeners()
    }

    // Tints the chosen tab's icon background and label with app_color and every other tab with
    // brown_grey. An index outside 0..3 matches no tab, so selectTab(5) leaves all four grey.
    fun selectTab(index: Int) {
        for (i in 0..3) {
            if (i == index) {
                val drawable = tabs[i].findViewWithTag<ImageView>(imgTag + i).background
                DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.app_color))
                tabs[i].findViewWithTag<ImageView>(imgTag + i).background = drawable
                tabs[index].findViewWithTag<TextView>(txtTag + i).setTextColor(ContextCompat.getColor(context, R.color.app_color))
            } else {
                val drawable = tabs[i].findViewWithTag<ImageView>(imgTag + i).background
                DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.brown_grey))
                tabs[i].findViewWithTag<ImageView>(imgTag + i).background = drawable
                tabs[i].findViewWithTag<TextView>(txtTag + i).setTextColor(ContextCompat.getColor(context, R.color.brown_grey))
            }
        }
    }

    companion object
}
