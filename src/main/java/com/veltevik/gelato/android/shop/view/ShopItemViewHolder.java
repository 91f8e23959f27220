/*
 * Binds one shop card in the shop list. setShop must come first: it stores the shop and hands it
 * to data binding. bind then fills the name, area, price, thumbnail, distance label and event-type
 * tags, and every step reads that stored shop. Because holders are recycled, each step resets the
 * views it touches, so nothing from a previous shop stays behind. The Glide RequestManager is
 * supplied by the adapter.
 */
package com.veltevik.gelato.android.shop.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.utils.SelectorManager;
import com.veltevik.gelato.android.common.utils.StringUtil;
import com.veltevik.gelato.android.common.utils.UnitConvertUtil;
import com.veltevik.gelato.android.common.view.tag.WordBreakView;
import com.veltevik.gelato.android.common.view.tag.WordBreakViewSettings;
import com.veltevik.gelato.android.common.view.tag.WordBreakViewText;
import com.veltevik.gelato.android.databinding.ItemShopBinding;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.utils.BaseRequestListener;
import com.veltevik.gelato.android.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ShopItemViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private ItemShopBinding binding;
    /**
     * Thumbnail height as a fraction of screen width. For example, 1080 * 0.555555 = 599.99, which
     * truncates to 599 px.
     */
    private double imageRatio = 0.555555;
    private int imageHeight;
    private RequestManager requestManager;
    private Shop shop;
    private boolean distanceVisible;

    public ShopItemViewHolder(View itemView, RequestManager requestManager) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        context = binding.getRoot().getContext();
        imageHeight = (int) (ScreenUtils.INSTANCE.getScreenWidth() * imageRatio);
        this.requestManager = requestManager;
    }

    private void applySelectors() {
        // Both tag views are emptied on every bind. bindEventTypes fills only one of them, so the
        // other stays empty, and both stay empty when the shop has no event types.
        SelectorManager.removeAllChildren(binding.firstTagView);
        SelectorManager.removeAllChildren(binding.secondTagView);
    }

    //Shop Event Type 추가
    private void bindEventTypes(){
        // getEventTypes must return a non-null list, since isEmpty is called on it directly.
        if(shop != null && !shop.getEventTypes().isEmpty()){
            List<WordBreakViewText> eventTypeList = new ArrayList<>();
            // Observable.from over a list emits synchronously on subscribe, so the tag list is
            // complete before doOnCompleted runs.
            Observable.from(shop.getEventTypes())
                    .doOnNext(eventType -> {
                        WordBreakViewText.WordBreakViewTextBuilder builder = WordBreakViewText.builder();
                        builder.setText(eventType.getName());
                        builder.setHighlight(eventType.isHighlightedType());
                        eventTypeList.add(builder.build());
                    })
                    .doOnCompleted(() -> {
                        // With a title image, the tags go in firstTagView; without one, in
                        // secondTagView. The wrapper width is the screen width minus 40 dp, with 4
                        // dp line spacing.
                        if(shop.getTitleImage() != null){
                            WordBreakView firstTagView = binding.firstTagView;
                            WordBreakViewSettings.WordBreakViewSettingsBuilder builder = WordBreakViewSettings.builder();
                            builder.setContext(context);
                            builder.setLayout(R.layout.fragment_shop_detail_event_type);
                            builder.setTextList(eventTypeList);
                            builder.setSidePadding(30);
                            builder.setWrapperSize(ScreenUtils.INSTANCE.getScreenWidth() - UnitConvertUtil.dpToPx(40, context));
                            builder.setLineSpace(UnitConvertUtil.dpToPx(4, context));
                            firstTagView.setSettings(builder.build());

                        }else{
                            WordBreakView secondTagView = binding.secondTagView;
                            WordBreakViewSettings.WordBreakViewSettingsBuilder builder = WordBreakViewSettings.builder();
                            builder.setContext(context);
                            builder.setLayout(R.layout.fragment_shop_detail_event_type);
                            builder.setTextList(eventTypeList);
                            builder.setSidePadding(30);
                            builder.setWrapperSize(ScreenUtils.INSTANCE.getScreenWidth() - UnitConvertUtil.dpToPx(40, context));
                            builder.setLineSpace(UnitConvertUtil.dpToPx(4, context));
                            secondTagView.setSettings(builder.build());
                        }
                    })
                    .subscribe();

        }
    }

    /**
     * Updates the distance label; it is shown only when enabled and the shop has a distance.
     */
    private void updateDistanceText() {
        // Clears the label and hides the divider when distances are off or the shop has no
        // distance, so a recycled holder shows no stale value.
        if(!distanceVisible || (shop.getDistance() == null)) {
            binding.nameText.setText("");
            binding.divider.setVisibility(View.GONE);
            return;
        }

        if(distanceVisible) {
            binding.nameText.setText(StringUtil.formatDistance(shop.getDistance().intValue()) + " 이내");
            binding.divider.setVisibility(View.VISIBLE);
        }

    }

    public ItemShopBinding getBinding() {
        return (ItemShopBinding) binding;
    }

    /**
     * Must be called before bind, because bindShop reads this field without a null check.
     */
    public void setShop(Shop shop) {
        this.shop = shop;
        binding.setShop(shop);
    }

    public void setFooterVisible(boolean visible) {
        if (visible)
            binding.badgeView.setVisibility(View.VISIBLE);
        else
            binding.badgeView.setVisibility(View.GONE);
    }

    /**
     * Stores the flag first, because updateDistanceText reads distanceVisible later in the same
     * pass.
     */
    private void bindShop(boolean isVisible) {
        applySelectors();
        distanceVisible = isVisible;

        binding.discountText.setText(StringUtil.normalizeSpaces(shop.getName()));

        binding.priceText.setText(shop.getBizAreasString());

        // Each branch sets color, size, price text and subtitle, so a recycled row never keeps the
        // other branch's styling: grey 13 dip with empty subtitle, or red 17 dip with the
        // formatted price.
        if (!shop.isTitlePriceExists()) {
            binding.originalPriceText.setTextColor(Color.parseColor("#c8c8c8"));
            binding.originalPriceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            binding.originalPriceText.setText("가격 정보 없음");
            binding.subtitleText.setText("");
        } else {
            binding.originalPriceText.setTextColor(Color.parseColor("#ff8888"));
            binding.originalPriceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            binding.originalPriceText.setText(shop.getTitlePriceFormatted());
            binding.subtitleText.setText("젤 기본");
        }
        // Visibility is reset to VISIBLE on each bind because the no-image branch below may have
        // hidden it for an earlier shop.
        binding.thumbnailImage.getLayoutParams().height = imageHeight;
        binding.thumbnailImage.setVisibility(View.VISIBLE);


        if (shop.getTitleImage() != null) {
            // The image is loaded at screen width by imageHeight, center-cropped, with a
            // placeholder while it loads. DiskCacheStrategy.ALL caches both source and resized
            // data.
            requestManager
                    .load(shop.getTitleImage().getUrl())
                    .override(ScreenUtils.INSTANCE.getScreenWidth(), imageHeight)
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.common_icon_bin_logo_big_placeholder))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .listener(new BaseRequestListener())
                    .into(binding.thumbnailImage);
        } else {
            binding.thumbnailImage.setVisibility(View.GONE);
        }

        // Runs after distanceVisible was set at the top of bindShop.
        updateDistanceText();

        bindEventTypes();
    }

    /**
     * The flag decides whether the distance label is shown for this card.
     */
    public void bind(boolean defaultShowDistance) {
        bindShop(defaultShowDistance);
    }
}
