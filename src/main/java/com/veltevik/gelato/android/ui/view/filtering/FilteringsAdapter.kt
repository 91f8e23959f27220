/*
 * RecyclerView adapter that shows one text label per filtering string and reports a tap on any
 * label through a callback that receives no position.
 */
package com.veltevik.gelato.android.ui.view.filtering

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.ui.base.BaseViewHolder
import kotlinx.android.synthetic.main.item_filtering.view.*

/**
 * Adapter for the filtering list
 */

class FilteringsAdapter(private var filterings: ArrayList<String>, private val clickItem: () -> Unit) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun getItemCount(): Int {
        return filterings.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.itemView.filter_txt.text = filterings[position]

        holder.itemView.setOnClickListener {
            clickItem.invoke()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return FilteringViewHolder(parent)
    }

    // Swaps the list reference and redraws every row without diffing, so any change costs a full
    // rebind.
    fun setFilterings(filterings: ArrayList<String>) {
        this.filterings = filterings
        notifyDataSetChanged()
    }

    // Inflates item_filtering without attaching it, because RecyclerView adds the row itself.
    class FilteringViewHolder(parent: ViewGroup)
        : BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_filtering, parent, false))
}
