/*
 * Feeds a RecyclerView with the suggested keywords of one Hint, one row per keyword. Each row
 * shows the name with the typed keyword tinted, a formatted count and a click action. Rows read
 * the adapter's current keyword and hint when bound, and the click callback hands the tapped
 * keyword's name back to the owner.
 */
package com.veltevik.gelato.android.ui.search

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.common.view.font.NotoSansTextView
import com.veltevik.gelato.android.data.remote.Hint
import com.veltevik.gelato.android.ui.base.BaseViewHolder
import java.text.DecimalFormat

class HintsAdapter(
    private var keyword: String,
    private var hint: Hint,
    private val clickItem: (String) -> Unit
) :
    RecyclerView.Adapter<HintsAdapter.HintsViewHolder>() {

    private fun indexOfKeyword(text: String, keyword: String): Int {
        return text.indexOf(keyword)
    }

    private fun buildHighlightedText(
        context: Context,
        text: String,
        start: Int,
        length: Int
    ): SpannableStringBuilder {
        // The text is shown with a leading '#', so start must be an offset into that prefixed
        // string; a negative start from a missed search leaves the text untinted.
        val words = SpannableStringBuilder("#$text")
        // The keyword may not occur in the hint text
        if (start >= 0) {
            words.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.peachy_pink)),
                start,
                start + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return words
    }

    override fun getItemCount(): Int {
        return hint.keywords.size
    }

    override fun onBindViewHolder(holder: HintsViewHolder, position: Int) {
        // The index is taken on the same '#'-prefixed text the builder creates, so it lines up
        // with the span; e.g. keyword "ice" in "ice cream" gives "#ice cream", index 1, and
        // characters 1 to 4 are tinted.
        val indexOf = indexOfKeyword("#${hint.keywords[position].name}", keyword)
        val words = buildHighlightedText(
            holder.itemView.context,
            hint.keywords[position].name,
            indexOf,
            keyword.length
        )
        holder.itemView.findViewById<NotoSansTextView>(R.id.search_recommendation_txt).text = words
        // The formatted count and the R.string.count text are joined with no separator between
        // them.
        holder.itemView.findViewById<NotoSansTextView>(R.id.search_recommendation_count_txt).text =
            String.format(
                "%s%s",
                formatCount(hint.keywords[position].count),
                holder.itemView.context.getString(
                    R.string.count
                )
            )
        holder.itemView.findViewById<ConstraintLayout>(R.id.search_recommendation_wrapper)
            .setOnClickListener {
                // The position is fixed when the row is bound, while hint is read only when the
                // click happens.
                clickItem(hint.keywords[position].name)
            }
    }

    private fun formatCount(count: Int?): String {
        // Groups digits in threes with no decimals, using the locale's grouping separator; e.g.
        // 12345 becomes "12,345" where that separator is a comma.
        return DecimalFormat("###,###").format(count)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HintsViewHolder {
        return HintsViewHolder(parent)
    }

    /**
     * Both setters only swap the stored value; rows already on screen keep their old text until
     * they are bound again.
     */
    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun setHint(hint: Hint) {
        this.hint = hint
    }

    class HintsViewHolder(parent: ViewGroup) :
        BaseViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_hint,
                parent,
                false
            )
        )
}
