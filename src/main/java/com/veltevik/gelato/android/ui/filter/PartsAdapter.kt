/*
 * Shows the filters of the first category in parts as a single-choice list. At most one row is
 * selected, and selectedFilters tracks it by adapter position. The initial selection comes from
 * the request's first type. Taps go through togglePart, which restyles the old row quietly, styles
 * the new one and calls clickItem. fillFilterRequest later copies the selected name into a
 * FilterRequest.
 */
package com.veltevik.gelato.android.ui.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.data.remote.DesignFilterCategory
import com.veltevik.gelato.android.data.remote.DesignFilterRequest
import com.veltevik.gelato.android.data.remote.FilterRequest
import com.veltevik.gelato.android.ui.base.BaseViewHolder
import kotlinx.android.synthetic.main.item_parts.view.*
import java.text.DecimalFormat

class PartsAdapter(private var parts: List<DesignFilterCategory>, request: DesignFilterRequest?, private val clickItem: () -> Unit) :
    RecyclerView.Adapter<PartsAdapter.PartsViewHolder>() {

    /**
     * Maps the selected position to the row view last styled for it. The view is null when the
     * selection came from the request before any row was bound. init adds at most one entry, and
     * togglePart clears the map before adding, so it never holds more than one.
     */
    private val selectedFilters = HashMap<Int, View?>()

    init {
        // Preselect the part whose name matches the first requested type
        if (request?.filters != null && !request.filters?.type.isNullOrEmpty()) {
            // Only the first category's filters are used. No match (-1) selects nothing.
            parts.firstOrNull()?.filters?.indexOfFirst {
                // For example, requested type ["Cone"] and filter names [Cup, Cone] give index 1,
                // so row 1 starts selected.
                it.name == request.filters?.type?.first()
            }?.takeIf { it >= 0 }?.let {
                // No view exists yet, so null is stored; binding row 1 later replaces it with the
                // real view.
                selectedFilters.put(it, null)
            }
        }
    }

    override fun getItemCount(): Int {
        // Returns 0 when parts is empty or its first category has no filters.
        return parts.firstOrNull()?.filters?.size ?: 0
    }

    override fun onBindViewHolder(holder: PartsViewHolder, position: Int) {
        holder.itemView.parts_name_txt.text = parts.firstOrNull()?.filters?.get(position)?.name.toString()
        holder.itemView.parts_count_txt.text = formatCount(parts.firstOrNull()?.filters?.get(position)?.count)
        // Recycled views keep their old styling, so each bind restyles the row. Passing false
        // keeps binding from firing clickItem.
        if (selectedFilters.containsKey(position)) {
            selectPart(holder.itemView, position, false)
        } else {
            deselectPart(holder.itemView, position, false)
        }

        // The listener captures the position at bind time.
        holder.itemView.setOnClickListener {
            togglePart(holder.itemView, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartsViewHolder {
        return PartsViewHolder(parent)
    }

    /**
     * Returns without touching the map or the styling when the position has no name. Otherwise it
     * removes the entry, calls clickItem only if asked, and applies the default look.
     */
    private fun deselectPart(view: View, position: Int, shouldNotify: Boolean) {
        val name = parts.firstOrNull()?.filters?.get(position)?.name ?: return
        selectedFilters.remove(position)
        if (shouldNotify) clickItem.invoke()

        view.background = ContextCompat.getDrawable(view.context, R.drawable.bg_parts)
        view.parts_check_img.background = ContextCompat.getDrawable(view.context, R.drawable.ic_type_default)
        view.parts_name_txt.setTextColor(ContextCompat.getColor(view.context, R.color.primaryTextColor))
        view.parts_count_txt.setTextColor(ContextCompat.getColor(view.context, R.color.brown_grey))
    }

    /**
     * For example, with {2} selected, tapping 2 leaves nothing selected. Tapping 4 restyles row 2
     * quietly, then selects 4. Either way clickItem fires once.
     */
    private fun togglePart(view: View, position: Int) {
        if (selectedFilters.isEmpty()) {
            selectPart(view, position, true)
        } else {
            if (position == selectedFilters.keys.firstOrNull()) {
                deselectPart(view, position, true)
            } else {
                // A null stored view means row 2 was preselected from the request and never
                // styled, so there is nothing to restyle.
                selectedFilters.values.firstOrNull()?.let {
                    deselectPart(it, selectedFilters.keys.first(), false)
                }
                // Clearing is needed because the early return in deselectPart, or a null view, can
                // leave the old key in place.
                selectedFilters.clear()
                selectPart(view, position, true)
            }
        }
    }

    /**
     * Stores the view so a later toggle can restyle this row.
     */
    private fun selectPart(view: View, position: Int, shouldNotify: Boolean) {
        val name = parts.firstOrNull()?.filters?.get(position)?.name ?: return
        selectedFilters.put(position, view)
        if (shouldNotify) clickItem.invoke()

        view.background = ContextCompat.getDrawable(view.context, R.drawable.bg_parts_selected)
        view.parts_check_img.background = ContextCompat.getDrawable(view.context, R.drawable.ic_type_selected)
        view.parts_name_txt.setTextColor(ContextCompat.getColor(view.context, R.color.white))
        view.parts_count_txt.setTextColor(ContextCompat.getColor(view.context, R.color.white))
    }

    class PartsViewHolder(parent: ViewGroup) :
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_parts, parent, false))

    private fun formatCount(count: Int?): String {
        /**
         * Groups digits in threes with the locale's separator, so 1234567 becomes "1,234,567" in
         * an English locale.
         */
        val df = DecimalFormat("###,###")
        return df.format(count)
    }

    /**
     * Appends only the selected name to type and leaves existing entries alone. Nothing is added
     * when no row is selected.
     */
    fun fillFilterRequest(filterRequest: FilterRequest) {
        if (!selectedFilters.isEmpty()) {
            if (parts.firstOrNull()?.filters?.get(selectedFilters.keys.first())?.name != null) {
                filterRequest.type.add(parts.firstOrNull()?.filters?.get(selectedFilters.keys.first())?.name!!)
            }
        }
    }

    /**
     * Selection keys are positions and are not remapped to the new list.
     */
    fun setParts(parts: List<DesignFilterCategory>) {
        this.parts = parts
    }
}
