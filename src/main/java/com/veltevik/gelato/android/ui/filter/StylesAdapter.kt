/*
 * Lists the style filters of the first DesignFilterCategory as checkable rows and tracks which
 * style names the user has ticked. The selection lives in a set of names, seeded from an earlier
 * DesignFilterRequest, so rows that are recycled or rebound show the right checkbox. A tap toggles
 * the name in that set, swaps the checkbox drawable and calls clickItem. applySelectedStyles later
 * copies the set into a FilterRequest.
 */
package com.veltevik.gelato.android.ui.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.common.view.font.NotoSansTextView
import com.veltevik.gelato.android.data.remote.DesignFilterCategory
import com.veltevik.gelato.android.data.remote.DesignFilterRequest
import com.veltevik.gelato.android.data.remote.FilterRequest
import com.veltevik.gelato.android.ui.base.BaseViewHolder

import java.text.DecimalFormat

class StylesAdapter(private var styles: MutableList<DesignFilterCategory>, request: DesignFilterRequest?, private val clickItem: () -> Unit) : RecyclerView.Adapter<StylesAdapter.StyleViewHolder>() {
    /**
     * Keyed by style name, so two rows with the same name share one checked state, and it outlives
     * any single view holder.
     */
    private val selectedStyles: MutableSet<String> = mutableSetOf()

    init {
        // Restores the styles already chosen in the incoming request, so reopening the filter
        // keeps earlier picks ticked.
        if (request?.filters?.style != null) {
            selectedStyles.addAll(request.filters?.style!!.toList())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        return StyleViewHolder(parent)
    }

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        holder.itemView.findViewById<NotoSansTextView>(R.id.style_name_txt).text =
                styles.firstOrNull()?.filters?.get(position)?.name.toString()

        holder.itemView.findViewById<NotoSansTextView>(R.id.style_count_txt).text =
                formatCount(styles.firstOrNull()?.filters?.get(position)?.count)

        // Binding passes notifyChange false, so scrolling or rebinding redraws the checkbox
        // without firing clickItem.
        if (selectedStyles.contains(styles.firstOrNull()?.filters?.get(position)?.name)) {
            selectItem(holder.itemView, position, false)
        } else {
            deselectItem(holder.itemView, position, false)
        }

        // The listener captures the position at bind time and works on that row's view directly.
        holder.itemView.setOnClickListener { onItemClick(holder.itemView, position) }
    }

    private fun deselectItem(itemView: View, position: Int, notifyChange: Boolean) {
        val style = styles.firstOrNull()?.filters?.get(position)?.name
        // A row whose filter has no name is left unchanged.
        style?.let {
            selectedStyles.remove(it)
            if (notifyChange) {
                clickItem()
            }
            itemView.findViewById<ImageView>(R.id.style_check_img).background = ContextCompat.getDrawable(itemView.context, R.drawable.ic_checkbox_unchecked_round)
        }
    }

    private fun onItemClick(itemView: View, position: Int) {
        val style = styles.firstOrNull()?.filters?.get(position)?.name
        if (selectedStyles.contains(style)) {
            deselectItem(itemView, position, true)
        } else {
            selectItem(itemView, position, true)
        }
    }

    private fun selectItem(itemView: View, position: Int, notifyChange: Boolean) {
        val style = styles.firstOrNull()?.filters?.get(position)?.name
        style?.let {
            selectedStyles.add(it)
            if (notifyChange) {
                clickItem()
            }
            itemView.findViewById<ImageView>(R.id.style_check_img).background = ContextCompat.getDrawable(itemView.context, R.drawable.ic_checkbox_checked_round)
        }
    }

    /**
     * Groups digits by thousands, so 1234567 becomes 1,234,567 with an English default locale.
     */
    private fun formatCount(count: Int?): String {
        val decimalFormat = DecimalFormat("###,###")
        return decimalFormat.format(count)
    }

    override fun getItemCount(): Int {
        // With no category, or a category without filters, the list shows zero rows.
        return styles.firstOrNull()?.filters?.size ?: 0
    }

    class StyleViewHolder(parent: ViewGroup) : BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_style, parent, false))

    fun applySelectedStyles(filterRequest: FilterRequest) {
        /**
         * Appends to the request's existing style collection and does not clear it first.
         */
        filterRequest.style.addAll(selectedStyles.toList())
    }

    fun setStyles(styles: MutableList<DesignFilterCategory>) {
        // Only replaces the reference; the rows are redrawn only when the caller notifies the
        // adapter.
        this.styles = styles
    }
}
