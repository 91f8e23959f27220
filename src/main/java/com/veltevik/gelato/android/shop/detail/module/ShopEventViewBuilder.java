/*
 * Collects the texts, flags, images and callback for one ShopEventView through chained setters,
 * and build() constructs the view from them. The fields are package-private and read directly by
 * ShopEventView, which keeps this builder by reference. Changing a field after build() therefore
 * still affects what a later image tap hands to ShopEventImageManager. Nothing is validated:
 * imageCount is set independently of images and drives the "+N" label and the tap branch.
 * showBorder defaults to false and imageCount to 0.
 */
package com.veltevik.gelato.android.shop.detail.module;

import android.content.Context;

import com.veltevik.gelato.android.common.dto.LegacyImage;
import com.veltevik.gelato.android.shop.dto.CardType;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class ShopEventViewBuilder {
    Context context;
    String borderedText;
    String text;
    String highlightText;
    String underlinedText;
    String caption;
    CardType cardType;
    LegacyImage image;
    List<LegacyImage> images;
    /**
     * Private, unlike the other fields; it reaches the view only through build() as a constructor
     * argument.
     */
    private Function0 onMoreClick;
    boolean showBorder;
    int imageCount;
    /**
     * Defaults to true, so rows get the dashed top border unless setShowTopBorder(false) is
     * called.
     */
    boolean showTopBorder = true;

    public static ShopEventViewBuilder create() {
        return new ShopEventViewBuilder();
    }

    public ShopEventViewBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Used only when setShowBorder(true) is also called, since the view checks showBorder before
     * reading this text.
     */
    public ShopEventViewBuilder setBorderedText(String text) {
        this.borderedText = text;
        return this;
    }

    public ShopEventViewBuilder setUnderlinedText(String underlinedText) {
        this.underlinedText = underlinedText;
        return this;
    }

    public ShopEventViewBuilder setHighlightText(String highlightText) {
        this.highlightText = highlightText;
        return this;
    }

    public ShopEventViewBuilder setCaption(String caption) {
        this.caption = caption;
        return this;
    }

    public ShopEventViewBuilder setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        return this;
    }

    /**
     * Context should be set first; it is used for inflation, unit conversion, Glide and starting
     * the detail activity.
     */
    public ShopEventView build() {
        return new ShopEventView(context, this, onMoreClick);
    }

    public ShopEventViewBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public ShopEventViewBuilder setCardType(CardType cardType) {
        this.cardType = cardType;
        return this;
    }

    public ShopEventViewBuilder setImage(LegacyImage image) {
        this.image = image;
        return this;
    }

    public ShopEventViewBuilder setImages(List<LegacyImage> images) {
        this.images = images;
        return this;
    }

    /**
     * Should match the images list, since the view uses this count and not the list size for the
     * "+N" label and for choosing between the detail screen and onMoreClick.
     */
    public ShopEventViewBuilder setImageCount(int count) {
        imageCount = count;
        return this;
    }

    public ShopEventViewBuilder setShowTopBorder(boolean showTopBorder) {
        this.showTopBorder = showTopBorder;
        return this;
    }

    public ShopEventViewBuilder setOnMoreClick(Function0 onMoreClick) {
        this.onMoreClick = onMoreClick;
        return this;
    }
}
