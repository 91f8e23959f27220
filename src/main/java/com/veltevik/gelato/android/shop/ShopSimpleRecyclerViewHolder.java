package com.veltevik.gelato.android.shop;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.utils.StringUtil;
import com.veltevik.gelato.android.databinding.SimpleShopRecyclerViewItemBinding;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.module.SortType;

/**
 * One compact shop row: profile image, name, areas (or distance when sorted by distance), title
 * price, and a call button.
 */
public class ShopSimpleRecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SimpleShopRecyclerViewItemBinding binding;
    private final RequestManager requestManager;

    public interface EventListener {
        /** The row itself. */
        void onActionLayoutClick(Shop shop);

        /** The call button. */
        void onRatingTextClick(Shop shop);
    }

    public ShopSimpleRecyclerViewHolder(View itemView, RequestManager requestManager) {
        super(itemView);
        this.binding = DataBindingUtil.bind(itemView);
        this.requestManager = requestManager;
    }

    public void bind(Shop shop, Integer sortType, EventListener eventListener) {
        binding.setShop(shop);
        binding.setEventListener(eventListener);

        // The binding's names differ from the views: priceLabel is the name view, nameText the
        // location view, categoryText the price caption and detailText the price.
        binding.priceLabel.setText(StringUtil.normalizeSpaces(shop.getName()));
        if (sortType != null && sortType == SortType.DISTANCE.ordinal() && shop.getDistance() != null) {
            binding.nameText.setText(StringUtil.formatDistance(shop.getDistance()) + " 이내");
        } else {
            binding.nameText.setText(shop.getBizAreasString());
        }

        if (shop.isTitlePriceExists()) {
            binding.categoryText.setText("젤 기본");
            binding.detailText.setText(shop.getTitlePriceFormatted());
        } else {
            binding.categoryText.setText("");
            binding.detailText.setText("가격 정보 없음");
        }
        binding.ratingText.setText("전화");

        if (shop.getProfileImage() != null) {
            requestManager.load(shop.getProfileImage().getUrl())
                    .placeholder(R.drawable.common_icon_bin_logo_small)
                    .into(binding.avatarImage);
        } else {
            binding.avatarImage.setImageResource(R.drawable.common_icon_bin_logo_small);
        }
    }
}
