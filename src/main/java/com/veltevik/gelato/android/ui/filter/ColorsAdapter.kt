/*
 * Shows the colour filters as rows, each with an image, a name and a count, and lets the user
 * toggle them. Only the first DesignFilterCategory in colors is read. The selection is a set of
 * colour names. It is seeded from the incoming request, checked on each bind to choose the plain
 * or the selected image, changed by clicks, and copied out by applySelectedColors.
 */
package com.veltevik.gelato.android.ui.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.common.view.font.NotoSansTextView
import com.veltevik.gelato.android.data.remote.DesignFilterCategory
import com.veltevik.gelato.android.data.remote.DesignFilterRequest
import com.veltevik.gelato.android.data.remote.FilterRequest
import com.veltevik.gelato.android.ui.base.BaseViewHolder
import com.veltevik.gelato.android.utils.BaseRequestListener
import com.bumptech.glide.RequestManager
import java.text.DecimalFormat

class ColorsAdapter(
    private var colors: List<DesignFilterCategory>,
    private val requestManager: RequestManager,
    request: DesignFilterRequest?,
    private val clickItem: () -> Unit
) :
    RecyclerView.Adapter<ColorsAdapter.ColorViewHolder>() {

    /**
     * The set is keyed by name, not position, so rows that share a name share one state.
     * LinkedHashSet keeps the order in which colours were picked.
     */
    private val selectedColors = LinkedHashSet<String>()

    init {
        request?.filters?.color?.let {
            selectedColors.addAll(it.toList())
        }
    }

    /**
     * The count is zero when colors is empty or the first category has no filters.
     */
    override fun getItemCount() = colors.firstOrNull()?.filters?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ColorViewHolder(parent)

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        with(holder.itemView) {
            val colorUrl = colors.firstOrNull()?.filters?.get(position)?.image?.largeUrl
            requestManager.load(colorUrl)
                .listener(BaseRequestListener())
                .into(findViewById<ImageView>(R.id.color_img))

            val colorName = colors.firstOrNull()?.filters?.get(position)?.name
            findViewById<NotoSansTextView>(R.id.color_name_txt).text = colorName.toString()

            val colorCount = colors.firstOrNull()?.filters?.get(position)?.count
            findViewById<NotoSansTextView>(R.id.color_count_txt).text = formatCount(colorCount)

            // Binding passes callback false, so clickItem is not fired. Each branch reloads the
            // image and replaces the plain one loaded above. A row with a null name keeps the
            // plain image.
            if ((colorName != null) && selectedColors.contains(colorName)) {
                selectItem(this, position, false)
            } else {
                deselectItem(this, position, false)
            }

            // The listener keeps the position that was current at bind time.
            setOnClickListener {
                toggleSelection(this, position)
            }
        }
    }

    /**
     * Nothing happens for a null name, not even the callback. With callback true, clickItem runs
     * after the set has changed, so applySelectedColors already reflects the click.
     */
    private fun deselectItem(itemView: View, position: Int, callback: Boolean) {
        colors.firstOrNull()?.filters?.get(position)?.name?.let {
            selectedColors.remove(it)
            if (callback) {
                clickItem()
            }
            val colorUrl = colors.firstOrNull()?.filters?.get(position)?.image?.largeUrl
            requestManager.load(colorUrl)
                .listener(BaseRequestListener())
                .into(itemView.findViewById<ImageView>(R.id.color_img))
        }
    }

    private fun selectItem(itemView: View, position: Int, callback: Boolean) {
        colors.firstOrNull()?.filters?.get(position)?.name?.let {
            selectedColors.add(it)
            if (callback) {
                clickItem()
            }
            val colorSelectedUrl = colors.firstOrNull()?.filters?.get(position)?.selectedImage?.largeUrl
            requestManager.load(colorSelectedUrl)
                .listener(BaseRequestListener())
                .into(itemView.findViewById<ImageView>(R.id.color_img))
        }
    }

    private fun toggleSelection(itemView: View, position: Int) {
        if ((colors.firstOrNull()?.filters?.get(position)?.name != null)
            && selectedColors.contains(colors.firstOrNull()?.filters?.get(position)?.name)
        ) {
            deselectItem(itemView, position, true)
        } else {
            selectItem(itemView, position, true)
        }
    }

    private fun formatCount(colorCount: Int?): String {
        // Groups digits by thousands in the default locale, so 12345 becomes "12,345" where the
        // separator is a comma.
        val formatter = DecimalFormat("###,###")
        return formatter.format(colorCount)
    }

    /**
     * Adds to what filterRequest.color already holds and does not clear it first.
     */
    fun applySelectedColors(filterRequest: FilterRequest) {
        filterRequest.color.addAll(selectedColors)
    }

    /**
     * The adapter is not notified, so the caller must refresh the rows. selectedColors is kept, so
     * selections carry over by name.
     */
    fun setFilterCategories(colors: List<DesignFilterCategory>) {
        this.colors = colors
    }

    class ColorViewHolder(parent: ViewGroup) : BaseViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_color,
            parent,
            false
        )
    )
}
