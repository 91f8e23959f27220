/*
 * Shows three fixed sort rows (popular, latest, distance) as radio buttons, and selectedFilters
 * holds the chosen position. The initial choice is read from the request's sort string and
 * defaults to popular. Each tap runs toggleSort, which passes the position to clickItem, then
 * rebinds every row so the radio icons follow. getSelectedSortKey and getSelectedTitle read the
 * choice back, and reset returns it to popular.
 */
package com.veltevik.gelato.android.ui.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.data.remote.DesignFilterRequest
import com.veltevik.gelato.android.ui.base.BaseViewHolder
import kotlinx.android.synthetic.main.item_sort.view.*

class SortsAdapter(context: Context, request: DesignFilterRequest?, private val clickItem: (Int) -> Unit) :
    RecyclerView.Adapter<SortsAdapter.SortViewHolder>() {

    // Callers use these pairs to match positions and keys; popular is the default.
    companion object {
        // Each pair is (position in the list, sort key)
        private val popularSort = Pair(0, "popular")
        private val publishedSort = Pair(1, "published")
        private val distanceSort = Pair(2, "distance")

        fun getPopularSort() = popularSort
        fun getPublishedSort() = publishedSort
        fun getDistanceSort() = distanceSort
        fun getDefaultSort() = popularSort
    }

    // The order must match the pairs' positions 0, 1 and 2.
    private val titles = listOf(context.getString(R.string.filter_popular_title), context.getString(R.string.filter_latest_title),
        context.getString(R.string.filter_distance_title))
    // Maps the selected position to its row view. The view is null when set by init or reset.
    private val selectedFilters = HashMap<Int, View?>()

    init {
        // published is checked before popular, so a sort string containing both selects position
        // 1. If no key matches, the map stays empty.
        if (request?.sort.isNullOrEmpty()) {
            selectedFilters[popularSort.first] = null
        } else {
            request?.sort?.also {
                when {
                    it.contains(publishedSort.second) -> selectedFilters[publishedSort.first] = null
                    it.contains(popularSort.second) -> selectedFilters[popularSort.first] = null
                    it.contains(distanceSort.second) -> selectedFilters[distanceSort.first] = null
                }
            }
        }
    }

    // Fixed at three to match titles.
    override fun getItemCount(): Int = 3

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        holder.itemView.sort_name_txt.text = titles[position]

        // When nothing is selected, binding row 0 selects it and fires clickItem(0).
        if (position == 0 && selectedFilters.isEmpty()) {
            selectSort(holder.itemView, position, true)
        } else if (selectedFilters.containsKey(position)) {
            selectSort(holder.itemView, position, false)
        } else {
           // For an unselected row the key is absent, so this changes nothing.
           removeSelection(position)
        }

        // The radio icon follows the first key, so only the selected row shows as on.
        if (position != selectedFilters.keys.firstOrNull()) {
            holder.itemView.sort_radio_btn.setImageResource(R.drawable.ic_radio_off)
        } else {
            holder.itemView.sort_radio_btn.setImageResource(R.drawable.ic_radio_on)
        }

        holder.itemView.sort_radio_btn.setOnClickListener {
            toggleSort(holder.itemView, position)
            // Rebinding every row turns off the previous row's radio.
            notifyDataSetChanged()
        }

        holder.itemView.setOnClickListener {
            toggleSort(holder.itemView, position)
            notifyDataSetChanged()
        }
    }

    fun getSelectedTitle(): String {
        // Falls back to the popular title when nothing is selected.
        return if (!selectedFilters.isEmpty()) titles[selectedFilters.keys.first()] else titles.first()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        return SortViewHolder(parent)
    }

    // The old position is removed only when its stored view is non-null. Tapping the already
    // selected row fires clickItem again with the same position.
    private fun toggleSort(view: View, position: Int) {
        if (selectedFilters.isEmpty()) {
            selectSort(view, position, true)
        } else {
            if (selectedFilters.values.firstOrNull() != null) {
                removeSelection(selectedFilters.keys.first())
            }
            selectSort(view, position, true)
        }
    }

    // No styling happens here; the row's look comes only from the radio icon set in
    // onBindViewHolder.
    private fun selectSort(view: View, position: Int, shouldNotify: Boolean) {
        selectedFilters[position] = view
        if (shouldNotify) clickItem.invoke(position)
    }

    // Restores popular with a null view and refreshes every row without calling clickItem.
    fun reset() {
        selectedFilters.clear()
        selectedFilters[popularSort.first] = null
        notifyDataSetChanged()
    }

    fun getSelectedSortKey(): String {
        // Positions 0 and 1 map to their own keys; any other key gives "distance".
        return  when (selectedFilters.keys.firstOrNull()) {
            popularSort.first -> popularSort.second
            publishedSort.first -> publishedSort.second
            else -> distanceSort.second
        }
    }

    private fun removeSelection(position: Int) {
        selectedFilters.remove(position)
    }

    class SortViewHolder(parent: ViewGroup) :
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sort, parent, false))
}
