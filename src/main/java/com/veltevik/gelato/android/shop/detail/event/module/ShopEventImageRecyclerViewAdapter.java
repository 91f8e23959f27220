/*
 * Binds event images into the cells of a two-column grid. Before Glide loads each image, the
 * adapter sets the cell height from the image's aspect ratio, so the staggered layout knows the
 * final size up front. addImages appends images and reports the inserted range. Tapping a cell
 * opens ShopEventImageDetailActivity with that cell's position, which the detail screen uses as
 * its starting page in the manager's list.
 */
package com.veltevik.gelato.android.shop.detail.event.module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.dto.LegacyImage;
import com.veltevik.gelato.android.common.module.CustomRecyclerViewAdapter;
import com.veltevik.gelato.android.common.utils.UnitConvertUtil;
import com.veltevik.gelato.android.shop.detail.event.view.ShopEventImageDetailActivity;
import com.veltevik.gelato.android.shop.detail.event.view.ShopEventImageRecyclerViewHolder;
import com.veltevik.gelato.android.utils.BaseRequestListener;
import com.veltevik.gelato.android.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ShopEventImageRecyclerViewAdapter extends CustomRecyclerViewAdapter<ShopEventImageRecyclerViewHolder> {
    private List<LegacyImage> images;
    private Context context;
    private RequestManager glide;
    /**
     * Half the screen width minus 2 dp, which matches two columns with the hosting fragment's 2 dp
     * spacing. For example, a 1080 px screen at 3x density gives 540 − 6 = 534 px.
     */
    private final int imageWidth;

    @Override
    public void onViewRecycled(ShopEventImageRecyclerViewHolder holder) {
        // Resets the scale type so a recycled view starts in the same state that onBindViewHolder
        // sets.
        holder.image.setScaleType(ImageView.ScaleType.CENTER);
    }

    @Override
    public void onBindViewHolder(ShopEventImageRecyclerViewHolder holder, final int position) {
        holder.image.setScaleType(ImageView.ScaleType.CENTER);
        Timber.d("position: %d", new Object[]{position});
        LegacyImage image = images.get(position);
        int height;
        // A missing height gives a square cell. Otherwise the width must be present and non-zero
        // for the division below.
        if (image.getHeight() == null) {
            height = imageWidth;
        } else {
            // Integer arithmetic, multiplying before dividing. For example, width 534 and an
            // 800×1200 image give 534 * 1200 / 800 = 801 px.
            height = imageWidth * image.getHeight().intValue() / image.getWidth().intValue();
        }
        // Fixing the height and requesting layout before the load gives the cell its final size
        // now, so the grid does not shift when the bitmap arrives.
        holder.image.getLayoutParams().height = height;
        holder.image.requestLayout();
        holder.bindPosition(position);
        holder.imageUrl = image.getImageUrl();
        // The override size equals the cell size, so Glide decodes to exactly the cell. centerCrop
        // fills it, and the placeholder shows while loading.
        glide.load(holder.imageUrl)
                .override(this.imageWidth, height)
                .centerCrop()
                .placeholder(ContextCompat.getDrawable(this.context, R.drawable.common_icon_bin_logo_small))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new BaseRequestListener())
                .into(holder.getBinding().imageView);

        // The lambda captures the bound position, an index into this adapter's list. The detail
        // screen indexes the manager's list, so the two only line up while both hold the same
        // images in the same order.
        holder.getBinding().imageView.setOnClickListener((View v) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            Intent intent = new Intent(this.context, ShopEventImageDetailActivity.class);
            intent.putExtras(bundle);
            this.context.startActivity(intent);
        });
    }

    @Override
    public ShopEventImageRecyclerViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_item, parent, false);
        return new ShopEventImageRecyclerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    public void addImages(List<LegacyImage> images) {
        int start = this.images.size();
        this.images.addAll(images);
        // Uses the old size as the start. For example, 10 existing images plus 4 added reports
        // positions 10 to 13.
        this.notifyItemRangeInserted(start, images.size());
    }

    public ShopEventImageRecyclerViewAdapter(Context context, RequestManager glide) {
        this.images = new ArrayList<>();
        this.context = context;
        this.glide = glide;
        this.imageWidth = ScreenUtils.INSTANCE.getScreenWidth() / 2 - UnitConvertUtil.dpToPx(2, context);
    }
}
