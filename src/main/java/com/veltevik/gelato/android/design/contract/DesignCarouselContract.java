/*
 * The presenter has one trigger, loadCurrentCarousel. The view receives the carousel, then its
 * items, or one of two errors, and showCarouselError carries the carousel along with the error,
 * unlike showError.
 */
package com.veltevik.gelato.android.design.contract;

import com.veltevik.gelato.android.common.dto.Carousel;
import com.veltevik.gelato.android.common.dto.CarouselItem;

import java.util.List;

/**
 * Design-home banner carousel: the active carousel first, then its items.
 */
public interface DesignCarouselContract {

    interface Presenter {
        void loadCurrentCarousel();
    }

    interface View {
        void showCarousel(Carousel carousel);

        void showCarouselItems(List<CarouselItem> carouselItems);

        void showCarouselError(Throwable error, Carousel carousel);

        void showError(Throwable error);
    }
}
