/*
 * Pages through the current user's scraped designs through one shared loader instance. The
 * constructor fixes the sort on the load state. Each load call checks that state, marks it
 * loading, requests the next page on an io thread and, back on the main thread, hands the parsed
 * headers and body to the state before notifying the listener. The service API must be set before
 * load is called.
 */
package com.veltevik.gelato.android.my.module;

import com.veltevik.gelato.android.common.module.BaseLoader;
import com.veltevik.gelato.android.common.module.rest.core.GelatoHeaderParser;
import com.veltevik.gelato.android.common.module.rest.model.GelatoHeader;
import com.veltevik.gelato.android.data.remote.Design;
import com.veltevik.gelato.android.design.module.DesignLoadState;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class MyDesignLoader extends BaseLoader<Design> {

    private MyDesignLoader() {
        DesignLoadState.DesignLoadStateBuilder builder = DesignLoadState.builder();
        builder.setSort("userScraps.id,desc");
        loadState = builder.build();
    }

    public static MyDesignLoader getInstance() {
        return MyDesignLoader.SingletonHelper.instance;
    }

    /**
     * The holder class delays creating the instance until getInstance first runs, and JVM class
     * initialisation makes that creation thread-safe.
     */
    private static class SingletonHelper {
        private static final MyDesignLoader instance = new MyDesignLoader();
    }

    @Override
    public void load(LoaderListener<Design> listener) {

        // Returns without calling the listener when the state refuses a load, so the caller gets
        // no callback in that case.
        if (!loadState.canLoad()) return;

        loadState.setLoading(true);

        // The first argument is null here, where MyShopLoader passes the state's cursor. retry(3)
        // resubscribes up to three more times on error, so one call can make four requests.
        serviceApi.getMyScrapedDesigns(null,
                loadState.getPageIndex(),
                loadState.getPageSize(),
                loadState.getNextCursor())
                .retry(3L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseDisposableSingleObserver<Response<List<Design>>>() {
                    @Override
                    public void onSuccess(Response<List<Design>> response) {
                        super.onSuccess(response);

                        if (response.isSuccessful()) {
                            GelatoHeader header = GelatoHeaderParser.parse(response.headers());
                            // The state takes the new page before the listener is told.
                            loadState.onPageLoaded(header, response.body());
                            listener.onSuccess(response);
                        } else {
                            // A non-2xx reply reaches the listener as a Throwable with no message,
                            // and the listener runs while the state is still marked loading.
                            listener.onError(new Throwable());
                            loadState.setLoading(false);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onError(e);
                        // Cleared after the listener runs, so the listener still sees the state as
                        // loading.
                        loadState.setLoading(false);
                    }
                });
    }
}
