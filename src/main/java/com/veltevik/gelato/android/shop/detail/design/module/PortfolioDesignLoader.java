/*
 * Fetches pages of designs through the shared REST service and records each page in a
 * DesignLoadState. load checks canLoad, marks the state as loading, requests the page described by
 * the state's cursor, page index, page size and next cursor, and answers on the main thread. A
 * successful HTTP response is parsed for its Gelato header, handed to onPageLoaded and then passed
 * to the listener. A failed status or a thrown error goes to the listener's onError and clears the
 * loading flag.
 */
package com.veltevik.gelato.android.shop.detail.design.module;

import com.veltevik.gelato.android.common.module.BaseLoader;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.common.module.rest.core.GelatoHeaderParser;
import com.veltevik.gelato.android.common.module.rest.model.GelatoHeader;
import com.veltevik.gelato.android.data.remote.Design;
import com.veltevik.gelato.android.design.module.DesignLoadState;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class PortfolioDesignLoader extends BaseLoader<Design> {

    public PortfolioDesignLoader() {
        // Starts with a fresh load state; callers such as the presenter replace it through
        // setLoadState before loading.
        loadState = new DesignLoadState();
        setServiceApi(RestfulAdapter.getInstance().getServiceApi());
    }

    @Override
    public void load(LoaderListener<Design> loaderListener) {
        // Returns silently when the state refuses another load, so the listener gets no callback
        // at all.
        if (!loadState.canLoad()) {
            return;
        }

        loadState.setLoading(true);

        // The Single is resubscribed up to three more times on error before onError runs; the
        // request runs on the io scheduler and callbacks arrive on the main thread.
        serviceApi.getDesigns(
                loadState.getCursor(),
                loadState.getPageIndex(),
                loadState.getPageSize(),
                loadState.getNextCursor()
        ).retry(3L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseDisposableSingleObserver<Response<List<Design>>>() {
                    @Override
                    public void onSuccess(Response<List<Design>> response) {
                        super.onSuccess(response);
                        if (response.isSuccessful()) {
                            GelatoHeader header = GelatoHeaderParser.parse(response.headers());
                            loadState.onPageLoaded(header, response.body());
                            loaderListener.onSuccess(response);
                        } else {
                            // A non-2xx status becomes an empty Throwable, and the loading flag is
                            // cleared here because onPageLoaded is not reached on this path.
                            loaderListener.onError(new Throwable());
                            loadState.setLoading(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loaderListener.onError(e);
                        loadState.setLoading(false);
                    }
                });
    }
}
