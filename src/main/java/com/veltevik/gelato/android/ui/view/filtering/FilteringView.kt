/*
 * Horizontal list of the current filter labels backed by a FilteringsAdapter, with one callback
 * fired when any label is tapped. The adapter starts empty and shows labels only after
 * setCurrentFilterings.
 */
package com.veltevik.gelato.android.ui.view.filtering

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.ui.helper.HorizontalSpaceItemDecoration
import kotlinx.android.synthetic.main.view_filtering.view.*

/**
 * View showing the current filterings
 */

class FilteringView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        setupRecyclerView()
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        setupRecyclerView()
    }

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        setupRecyclerView()
    }

    private var adapter: FilteringsAdapter? = null
    private var filterings: ArrayList<String> = arrayListOf()
    private var singleClickListener: (() -> Unit)? = null

    private fun setupRecyclerView() {
        LayoutInflater.from(context).inflate(R.layout.view_filtering, this, true)

        filtering_recycler_view.addItemDecoration(HorizontalSpaceItemDecoration(6, 16))
        // The click lambda reads singleClickListener at tap time, so a listener set after
        // construction still takes effect.
        adapter = FilteringsAdapter(arrayListOf()) {
            singleClickListener?.invoke()
        }
        filtering_recycler_view.adapter = adapter
    }

    fun setCurrentFilterings(filterings: ArrayList<String>) {
        // Keeps the caller's list object itself, which the adapter then shares, so a later
        // clearFilterings empties that same list.
        this.filterings = filterings
        adapter?.setFilterings(filterings)
    }

    fun setOnSingleClickListener(listener: () -> Unit) {
        singleClickListener = listener
    }

    fun clearFilterings() {
        // Clears in place rather than swapping in a new list, so the caller's list and the
        // adapter's list are both emptied before the redraw.
        this.filterings.clear()
        adapter?.setFilterings(this.filterings)
    }
}
