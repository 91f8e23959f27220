package com.veltevik.gelato.android.shop.contract;

import com.veltevik.gelato.android.common.dto.Carousel;
import com.veltevik.gelato.android.common.dto.CarouselItem;

import java.util.List;

/**
 * The shop-home carousel and its items, with the request flags handed back unchanged.
 */
public interface ShopCarouselContract {

    interface View {
        void onCarouselLoaded(Carousel results, boolean applyAnimation, long requestKey);

        void onCarouselItemsLoaded(List<CarouselItem> images);

        void onCarouselItemsLoadFailed(Throwable e, Carousel data);

        void onCarouselLoadFailed(Throwable e);
    }
}
