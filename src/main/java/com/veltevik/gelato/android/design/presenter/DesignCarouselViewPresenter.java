/*
 * Loads the carousel for the design home area and then, on request, that carousel's active items,
 * and hands each result or failure to the contract view. Both methods follow the same pattern.
 * They build a REST call from the shared adapter and retry it on stream errors. The network work
 * runs on an IO thread and the view is called back on the Android main thread. The view is
 * expected to call loadCarouselItems with a carousel it got from showCarousel.
 */
package com.veltevik.gelato.android.design.presenter;

import com.veltevik.gelato.android.common.dto.Carousel;
import com.veltevik.gelato.android.common.dto.CarouselArea;
import com.veltevik.gelato.android.common.dto.CarouselItem;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.design.contract.DesignCarouselContract;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

import timber.log.Timber;

public class DesignCarouselViewPresenter implements DesignCarouselContract.Presenter {

    private final DesignCarouselContract.View view;

    /**
     * Every callback below goes to this view, so it must outlive any request that is still in
     * flight.
     */
    public DesignCarouselViewPresenter(DesignCarouselContract.View view) {
        this.view = view;
    }

    @Override
    public void loadCurrentCarousel() {
        // retry(3L) resubscribes after an onError up to three times, so the call can be made four
        // times before onError runs.
        RestfulAdapter.getInstance().getServiceApi().getCurrentActiveCarousel(CarouselArea.DESIGN_HOME)
                .retry(3L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseDisposableSingleObserver<Response<Carousel>>() {
                    @Override
                    public void onSuccess(Response<Carousel> response) {
                        super.onSuccess(response);
                        if (response.isSuccessful()) {
                            Carousel currentCarousel = response.body();

                            // Only a body with an id is shown. A null body or id is just logged,
                            // and the view gets no callback at all.
                            if (currentCarousel != null && currentCarousel.getId() != null) {
                                view.showCarousel(currentCarousel);
                            } else {
                                Timber.e("empty carousel : %s", CarouselArea.DESIGN_HOME.name());
                            }


                        } else {
                            // A non-2xx HTTP status arrives here as a Response rather than through
                            // onError, so it is never retried and the view gets a Throwable with
                            // no message.
                            view.showError(new Throwable());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError(e);
                    }
                });
    }

    /**
     * The carousel must be non-null because its id is read at once. It is also passed back on
     * failure so the view knows which carousel failed. The filter string asks the server for
     * active items only.
     */
    public void loadCarouselItems(Carousel carousel) {
        RestfulAdapter.getInstance().getServiceApi().getCarouselItems(carousel.getId(), "isActive==true")
                .retry(3L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseDisposableSingleObserver<Response<List<CarouselItem>>>() {
                    @Override
                    public void onSuccess(Response<List<CarouselItem>> response) {
                        super.onSuccess(response);
                        if (response.isSuccessful()) {
                            List<CarouselItem> carouselItems = response.body();
                            // The body is forwarded as it is, without a null or empty check.
                            view.showCarouselItems(carouselItems);
                        } else {
                            view.showCarouselError(new Throwable(), carousel);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showCarouselError(e, carousel);
                    }
                });
    }
}
