/*
 * Picks a shop loader from the name of the calling screen, then loads the first page or the next
 * page of shops and passes the result to the view. loadByType must run before loadShops,
 * loadMoreShops or updateLoadingState, because the loader field is null until it is set there. On
 * a successful response, the headers are parsed for a total count, and the view gets the body
 * together with that count. Responses that are not successful lead to no view call at all, while
 * thrown errors go to showError.
 */
package com.veltevik.gelato.android.shop.map.presenter;

import com.veltevik.gelato.android.ClassName;
import com.veltevik.gelato.android.common.module.BaseLoader;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.common.module.rest.core.GelatoHeaderParser;
import com.veltevik.gelato.android.common.module.rest.model.GelatoHeader;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.map.contract.ShopMapContract;
import com.veltevik.gelato.android.shop.module.ShopBaseLoader;
import com.veltevik.gelato.android.shop.module.ShopHomeLoader;
import com.veltevik.gelato.android.shop.recommend.contract.ShopGroupLoader;
import com.veltevik.gelato.android.shop.search.module.ShopSearchResultLoader;

import java.util.List;

import retrofit2.Response;

public class ShopMapPresenter implements ShopMapContract.Presenter {

    private final ShopMapContract.View view;
    /**
     * Holds one of the loader singletons. It is set only in loadByType and shared by all load
     * calls that follow.
     */
    private ShopBaseLoader loader;

    public ShopMapPresenter(ShopMapContract.View view) {
        this.view = view;
    }

    public void loadShops() {
        loader.load(new BaseLoader.LoaderListener<Shop>() {
            @Override
            public void onSuccess(Response<List<Shop>> response) {
                // Retrofit counts status codes 200 to 299 as successful; any other code skips the
                // view update.
                if(response.isSuccessful()) {
                    GelatoHeader header = GelatoHeaderParser.parse(response.headers());

                    view.showShops(response.body(), header.getTotalCount());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }

        });
    }

    /**
     * Same handling as loadShops, but the loader fetches its next page, and showShops receives
     * only that page's body.
     */
    public void loadMoreShops() {
        loader.loadMoreShops(new BaseLoader.LoaderListener<Shop>() {
            @Override
            public void onSuccess(Response<List<Shop>> response) {
                if(response.isSuccessful()) {
                    GelatoHeader header = GelatoHeaderParser.parse(response.headers());

                    view.showShops(response.body(), header.getTotalCount());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }

        });
    }

    /**
     * A name that matches no branch keeps the loader already chosen. Only when no loader was ever
     * set does it fall back to the home loader.
     */
    public void loadByType(String className) {

        if(className.equals(ClassName.INSTANCE.getShopFragmentName())) {
            loader = ShopHomeLoader.getInstance();

        } else if(className.equals(ClassName.INSTANCE.getShopSearchResultFragmentName())) {
            loader = ShopSearchResultLoader.getInstance();

        } else if(className.equals(ClassName.INSTANCE.getShopRecommendFragmentName())) {
            loader = ShopGroupLoader.getInstance();

        }

        if(loader == null) loader = ShopHomeLoader.getInstance();

        // The service API is set on the shared singleton on every call, including when the loader
        // is the one already chosen.
        this.loader.setServiceApi(RestfulAdapter.getInstance().getServiceApi());
    }

    /**
     * Reads the finished flag of the loader chosen in loadByType, so it must not be called before
     * that.
     */
    public void updateLoadingState() {
        // setLoading receives the negation of isFinished, so it gets false once the last page is in.
        view.setLoading(!loader.isFinished());
    }
}
