/*
 * Pages through the current user's scraped shops, using the query isActive==true, through one
 * shared loader. Like the design loader, it guards on the load state, marks it loading, fetches on
 * an io thread and returns on the main thread. It also marks the state finished from the
 * response's link header before handing over the page.
 */
package com.veltevik.gelato.android.my.module;

import com.veltevik.gelato.android.common.module.BaseLoader;
import com.veltevik.gelato.android.common.module.rest.core.GelatoHeaderParser;
import com.veltevik.gelato.android.common.module.rest.model.GelatoHeader;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.module.ShopLoadState;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class MyShopLoader extends BaseLoader<Shop> {
    private MyShopLoader() {
        ShopLoadState.ShopLoadStateBuilder builder = ShopLoadState.newBuilder();
        builder.setQuery("isActive==true");
        builder.setSort("userScraps.id,desc");
        loadState = builder.build();
    }

    public static MyShopLoader getInstance() {
        return MyShopLoader.SingletonHelper.instance;
    }

    @Override
    public void load(BaseLoader.LoaderListener<Shop> listener) {
        // Returns without any listener callback when the state refuses a load.
        if (!loadState.canLoad()) return;

        loadState.setLoading(true);
        // Passes the state's cursor as well as the next cursor. retry(3) allows up to four
        // attempts before onError runs.
        serviceApi.getMyScrapedShops(loadState.getCursor(),
                loadState.getPageIndex(),
                loadState.getPageSize(),
                loadState.getNextCursor())
                .retry(3L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseDisposableSingleObserver<Response<List<Shop>>>() {
                    @Override
                    public void onSuccess(Response<List<Shop>> response) {
                        super.onSuccess(response);
                        if (response.isSuccessful()) {
                            GelatoHeader header = GelatoHeaderParser.parse(response.headers());
                            // Finished is set before onPageLoaded: when the link header has no
                            // next URL, the state is marked finished, and the presenter's
                            // loadShopPage reads that through isFinished. getLink() must not be
                            // null here.
                            MyShopLoader.this.loadState.setFinished(!header.getLink().hasNextUrl());
                            MyShopLoader.this.loadState.onPageLoaded(header, response.body());
                            listener.onSuccess(response);
                        } else {
                            // A non-2xx reply reaches the listener as a Throwable with no message,
                            // before the loading flag is cleared.
                            listener.onError(new Throwable());
                            MyShopLoader.this.loadState.setLoading(false);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onError(e);
                        // Reached when the request still fails after the retries; the loading flag
                        // is cleared only after the listener has run.
                        MyShopLoader.this.loadState.setLoading(false);
                    }
                });
    }

    private static class SingletonHelper {
        private static final MyShopLoader instance = new MyShopLoader();
    }
}
