/*
 * Fetches the SHOP_HOME carousel, then on request its active items, and reports each outcome to
 * the view on the main thread. The view drives the order: it calls loadActiveCarousel first, then
 * loadCarouselItems with the carousel it received. The flags given to loadActiveCarousel come back
 * unchanged in onCarouselLoaded.
 */
package com.veltevik.gelato.android.shop.presenter;

import com.veltevik.gelato.android.common.dto.Carousel;
import com.veltevik.gelato.android.common.dto.CarouselArea;
import com.veltevik.gelato.android.common.dto.CarouselItem;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.shop.contract.ShopCarouselContract;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

/**
 * Fetches the shop-home carousel and its active items, passing each result or failure on to the
 * view.
 */
public class ShopCarouselViewPresenter {

    private final ShopCarouselContract.View view;

    public ShopCarouselViewPresenter(ShopCarouselContract.View view) {
        this.view = view;
    }

    /**
     * applyAnimation and requestKey are not sent to the server; the observer captures them and
     * returns them as given.
     */
    public void loadActiveCarousel(boolean applyAnimation, long requestKey) {
        // retry(3L) repeats a failed call up to three more times. subscribeOn moves the request to
        // the io scheduler wherever it sits in the chain, and observeOn delivers the callbacks on
        // the main thread.
        RestfulAdapter.getInstance().getServiceApi().getCurrentActiveCarousel(CarouselArea.SHOP_HOME)
                .retry(3L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseDisposableSingleObserver<Response<Carousel>>() {
                    @Override
                    public void onSuccess(Response<Carousel> response) {
                        super.onSuccess(response);
                        Carousel carousel = response.body();
                        // A missing body or a carousel without an id shows nothing.
                        if (!response.isSuccessful()) {
                            // A non-2xx answer is reported as a failure with a bare Throwable,
                            // which carries no message or status.
                            view.onCarouselLoadFailed(new Throwable());
                        } else if (carousel != null && carousel.getId() != null) {
                            view.onCarouselLoaded(carousel, applyAnimation, requestKey);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Reached only after the retries are used up.
                        view.onCarouselLoadFailed(e);
                    }
                });
    }

    /**
     * carousel must be non-null and have an id; the query string limits the items to active ones.
     */
    public void loadCarouselItems(Carousel carousel, boolean applyAnimation, long requestKey) {
        RestfulAdapter.getInstance().getServiceApi().getCarouselItems(carousel.getId(), "isActive==true")
                .retry(3L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseDisposableSingleObserver<Response<List<CarouselItem>>>() {
                    @Override
                    public void onSuccess(Response<List<CarouselItem>> response) {
                        super.onSuccess(response);
                        if (response.isSuccessful() && response.body() != null) {
                            view.onCarouselItemsLoaded(response.body());
                        } else {
                            // A non-2xx answer and an empty body both count as failure. The
                            // carousel is handed back so the view knows which one failed.
                            view.onCarouselItemsLoadFailed(new Throwable(), carousel);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onCarouselItemsLoadFailed(e, carousel);
                    }
                });
    }
}
