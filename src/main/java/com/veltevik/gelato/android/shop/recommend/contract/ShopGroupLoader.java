package com.veltevik.gelato.android.shop.recommend.contract;

import com.veltevik.gelato.android.common.module.BaseLoader;
import com.veltevik.gelato.android.common.module.rest.core.GelatoHeaderParser;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.module.ShopBaseLoader;
import com.veltevik.gelato.android.shop.module.ShopLoadState;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

/**
 * Single shared loader paging the shops of one shop group by the RSQL query in its state.
 */
public class ShopGroupLoader extends ShopBaseLoader {

    private ShopGroupLoader() {
        loadState2 = new ShopLoadState();
    }

    public static ShopGroupLoader getInstance() {
        return SingletonHelper.instance;
    }

    @Override
    public void load(BaseLoader.LoaderListener<Shop> listener) {
        if (!loadState2.canLoad()) {
            return;
        }

        loadState2.setLoading(true);
        serviceApi.getShops(loadState2.getCursor(), loadState2.getPageIndex(), loadState2.getPageSize(), loadState2.getNextCursor())
                .retry(3L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseDisposableSingleObserver<Response<List<Shop>>>() {
                    @Override
                    public void onSuccess(Response<List<Shop>> response) {
                        super.onSuccess(response);
                        if (response.isSuccessful()) {
                            loadState2.onPageLoaded(GelatoHeaderParser.parse(response.headers()), response.body());
                            listener.onSuccess(response);
                        } else {
                            loadState2.setLoading(false);
                            listener.onError(new Throwable());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadState2.setLoading(false);
                        listener.onError(e);
                    }
                });
    }

    private static class SingletonHelper {
        private static final ShopGroupLoader instance = new ShopGroupLoader();
    }
}
