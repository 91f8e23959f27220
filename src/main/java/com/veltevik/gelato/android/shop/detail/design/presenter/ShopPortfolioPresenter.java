/*
 * Presenter for a shop's design portfolio: it loads the shop itself and pages of that shop's
 * designs, and reports both to the view. Shop data is fetched directly from the REST service,
 * while designs go through a loader from DesignPortfolioLoaderFactory. loadDesigns must run before
 * loadNextPage, because it only installs the filtered, sorted load state that each later page
 * request reads.
 */
package com.veltevik.gelato.android.shop.detail.design.presenter;

import com.veltevik.gelato.android.common.module.BaseLoader;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.common.module.rest.core.GelatoHeaderParser;
import com.veltevik.gelato.android.common.module.rest.model.GelatoHeader;
import com.veltevik.gelato.android.data.remote.Design;
import com.veltevik.gelato.android.design.module.DesignLoadState;
import com.veltevik.gelato.android.shop.detail.design.contract.ShopPortfolioContract;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.module.DesignPortfolioLoaderFactory;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class ShopPortfolioPresenter implements ShopPortfolioContract.Presenter {

    private final ShopPortfolioContract.View view;
    private BaseLoader<Design> designLoader;

    public ShopPortfolioPresenter(ShopPortfolioContract.View view) {
        // The factory-built loader is given the shared service API before any page is requested.
        designLoader = DesignPortfolioLoaderFactory.getInstance().createLoader();

        this.view = view;
        designLoader.setServiceApi(RestfulAdapter.getInstance().getServiceApi());
    }

    /**
     * Builds the query string for one shop: shopId 42 gives "shopId==42", and a null id gives
     * "shopId==null".
     */
    private String buildShopFilter(Long shopId) {
        return "shopId==" + shopId;
    }

    /**
     * Requests the shop up to four times in total; a non-2xx status is reported through
     * showShopError as an empty Throwable.
     */
    public void loadShop(Long shopId) {
        RestfulAdapter.getInstance().getServiceApi().getShop(shopId)
                .retry(3L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseDisposableSingleObserver<Response<Shop>>() {
                    @Override
                    public void onSuccess(Response<Shop> response) {
                        super.onSuccess(response);
                        if (response.isSuccessful()) {
                            view.showShop(response.body());
                        } else {
                            view.showShopError(new Throwable());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showShopError(e);
                    }
                });
    }

    /**
     * Sends no request: it only replaces the loader's state with one filtered to this shop and
     * sorted newest first by source creation date.
     */
    public void loadDesigns(Long shopId) {
        designLoader.setLoadState(DesignLoadState.builder()
                .setQuery(buildShopFilter(shopId))
                .setSort("sourceCreatedDate,desc")
                .build());
    }

    public void loadNextPage() {
        // When the loader's canLoad declines, no request is made and nothing reaches the view.
        designLoader.load(new BaseLoader.LoaderListener<Design>() {
            @Override
            public void onSuccess(Response<List<Design>> response) {
                // The header is parsed again here to read the total count passed to the view
                // alongside the page.
                GelatoHeader header = GelatoHeaderParser.parse(response.headers());
                view.showDesigns(response.body(), header.getTotalCount());
            }

            @Override
            public void onError(Throwable error) {
                view.showDesignsError(error);
            }
        });
    }
}
