/*
 * Binds one carousel page: each update asks Glide to load the item's URL into the page's ImageView
 * with a placeholder and center crop. It reports to the isLoaded callback from both the failure
 * and ready listeners, so the owner learns that the page has settled either way.
 */
package com.veltevik.gelato.android.view.carousel

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat

import com.bigkoo.convenientbanner.holder.Holder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.common.dto.LegacyImage

class CarouselViewHolder(
    itemView: View,
    private val requestManager: RequestManager,
    private val isLoaded: () -> Unit
) : Holder<LegacyImage>(itemView) {

    /**
     * Nothing is cached at creation, so updateUI looks up the ImageView again on every bind.
     */
    override fun initView(itemView: View) {}

    override fun updateUI(data: LegacyImage?) {
        requestManager.load(data?.url)
            .placeholder(
                ResourcesCompat.getDrawable(
                    itemView.context.resources,
                    R.drawable.img_shop_placeholder,
                    null
                )
            )
            .centerCrop()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    isLoaded.invoke()
                    // Returning false lets Glide carry on with its default failure handling, such
                    // as showing the error or placeholder drawable.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    isLoaded.invoke()
                    // Returning false lets Glide set the drawable on the ImageView itself.
                    return false
                }
            }).into(itemView.findViewById<ImageView>(R.id.carousel_img)!!)
    }
}
