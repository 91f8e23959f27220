/*
 * Fetches pages of shops from the REST service into a shared ShopLoadState, either as a general
 * list (load) or by distance from a point (loadNearby). Each call checks canLoad, marks the state
 * as loading, captures the current state object and issues a retried request on the io scheduler,
 * with results delivered on the main thread. A response is applied only if shopLoadState is still
 * the captured object. In that case a good page goes to the state and then the listener, while
 * failures reach the listener and then clear the loading flag.
 */
package com.veltevik.gelato.android.shop.module;

import com.veltevik.gelato.android.common.module.BaseLoader;
import com.veltevik.gelato.android.common.module.rest.core.GelatoHeaderParser;
import com.veltevik.gelato.android.common.module.rest.model.GelatoHeader;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

/**
 * Single shared loader: all callers share one shopLoadState, so paging and the loading flag are
 * global.
 */
public class ShopHomeLoader extends ShopBaseLoader {
    protected ShopHomeLoader() {
        shopLoadState = new ShopLoadState();
    }

    public static ShopHomeLoader getInstance() {
        return SingletonHelper.instance;
    }

    @Override
    public void load(BaseLoader.LoaderListener<Shop> listener) {

        // When canLoad is false the call does nothing: no request is sent and the listener is
        // never called.
        if (!shopLoadState.canLoad()) {
            return;
        }


        // Marked as loading before the request goes out; the failure branches below clear the flag
        // only after notifying the listener.
        shopLoadState.setLoading(true);
        // Identity token for this request, compared by reference in both callbacks to detect a
        // state swapped in by setLoadState while the request was running.
        final Object requestState = shopLoadState;
        // retry(3L) resubscribes up to three times after an error, so a page is tried at most four
        // times before onError runs; an HTTP error status arrives as a Response, not as an Rx
        // error, so it is not retried.
        serviceApi.getShops(shopLoadState.getCursor(), shopLoadState.getPageIndex(), shopLoadState.getPageSize(), shopLoadState.getNextCursor())
                .retry(3L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseDisposableSingleObserver<Response<List<Shop>>>() {
                    @Override
                    public void onSuccess(Response<List<Shop>> response) {
                        super.onSuccess(response);
                        // An answer for a state that setLoadState has since replaced is dropped.
                        if (requestState != shopLoadState) {
                            return;
                        }

                        if (response.isSuccessful()) {
                            GelatoHeader header = GelatoHeaderParser.parse(response.headers());
                            // A missing next link in the parsed headers marks the list finished;
                            // on the final page hasNextUrl is false, so finished becomes true.
                            shopLoadState.setFinished(!header.getLink().hasNextUrl());
                            shopLoadState.onPageLoaded(header, response.body());
                            listener.onSuccess(response);
                        } else {
                            // A non-2xx answer reaches the listener as a bare Throwable with no
                            // message or cause.
                            listener.onError(new Throwable());
                            shopLoadState.setLoading(false);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same stale check as in onSuccess: a failure for a replaced state neither
                        // calls the listener nor touches the new state's loading flag.
                        if (requestState != shopLoadState) {
                            return;
                        }

                        listener.onError(e);
                        shopLoadState.setLoading(false);
                    }
                });


    }

    @Override
    public void loadNearby(BaseLoader.LoaderListener<Shop> listener) {
        if (!shopLoadState.canLoad()) {
            return;
        }

        shopLoadState.setLoading(true);
        final Object requestState = shopLoadState;
        // Same guard, token and retry flow as load, but the query uses the current state's
        // latitude, longitude and distance instead of its cursor.
        serviceApi.getShopsNearBy(shopLoadState.getLatitude(), shopLoadState.getLongitude(), shopLoadState.getDistance(), shopLoadState.getPageIndex(), shopLoadState.getPageSize(), shopLoadState.getNextCursor())
                .retry(3L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseDisposableSingleObserver<Response<List<Shop>>>() {
                    @Override
                    public void onSuccess(Response<List<Shop>> response) {
                        super.onSuccess(response);
                        if (requestState != shopLoadState) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            GelatoHeader header = GelatoHeaderParser.parse(response.headers());
                            shopLoadState.onPageLoaded(header, response.body());
                            listener.onSuccess(response);
                        } else {
                            listener.onError(new Throwable());
                            shopLoadState.setLoading(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (requestState != shopLoadState) {
                            return;
                        }
                        listener.onError(e);
                        shopLoadState.setLoading(false);
                    }
                });
    }

    /**
     * Holder idiom: the single instance is built when getInstance first loads this class.
     */
    private static class SingletonHelper {
        private static final ShopHomeLoader instance = new ShopHomeLoader();
    }
}
