/*
 * Shows a fixed list of designs as image tiles in a RecyclerView. Each image is loaded with the
 * given Glide RequestManager, and taps are reported through clickItem with the design and its
 * position.
 */
package com.veltevik.gelato.android.ui.detail.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.data.remote.Design
import com.veltevik.gelato.android.ui.base.BaseViewHolder
import kotlinx.android.synthetic.main.item_popular_design.view.*

class PopularDesignsAdapter(
    private val popularDesigns: List<Design>,
    private val requestManager: RequestManager,
    private val clickItem: (design: Design, position: Int) -> Unit
) : RecyclerView.Adapter<PopularDesignsAdapter.PopularDesignViewHolder>() {
    override fun getItemCount(): Int = popularDesigns.size

    override fun onBindViewHolder(holder: PopularDesignViewHolder, position: Int) {
        val design = popularDesigns[position]
        // Requests the large image, sized to the image view's current width and height, and shows
        // a placeholder while it loads.
        requestManager.load(design.imageL?.url).centerCrop().override(
            holder.itemView.popular_design_img.width,
            holder.itemView.popular_design_img.height
        ).placeholder(R.drawable.img_placeholder_h_140)
            .into(holder.itemView.popular_design_img)
        // The listener captures the position at bind time, so the reported index is the one this
        // row was last bound with.
        holder.itemView.popular_design_img.setOnClickListener {
            clickItem.invoke(design, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularDesignViewHolder {
        return PopularDesignViewHolder(parent)

    }

    // Each holder inflates item_popular_design without attaching it, because the RecyclerView adds
    // the view itself.
    inner class PopularDesignViewHolder(parent: ViewGroup) : BaseViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_popular_design, parent, false)
    )
}
