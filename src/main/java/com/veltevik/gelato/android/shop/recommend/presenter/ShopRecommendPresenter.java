/*
 * Connects the shop-group screen's view to a shop loader and to the REST service. requestShops
 * turns a request view model into an RSQL query and stores it as the loader's load state. It then
 * calls fetchShops, which asks the loader for a page and passes a successful body to the view.
 * Later fetchShops calls reuse whichever query was last stored. loadShopGroup separately fetches
 * the group's own details on an IO thread and reports back on the main thread, and updateFooter
 * passes the loader's finished flag to the view.
 */
package com.veltevik.gelato.android.shop.recommend.presenter;

import com.veltevik.gelato.android.common.module.BaseLoader;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.dto.ShopGroup;
import com.veltevik.gelato.android.shop.module.ShopBaseLoader;
import com.veltevik.gelato.android.shop.module.ShopLoadState;
import com.veltevik.gelato.android.shop.recommend.contract.ShopGroupContract;
import com.veltevik.gelato.android.shop.recommend.contract.ShopGroupLoader;
import com.veltevik.gelato.android.shop.recommend.view.ShopRecommendFragment;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import lombok.Getter;
import retrofit2.Response;

public class ShopRecommendPresenter implements ShopGroupContract.Presenter {
    private final ShopGroupContract.View view;

    /**
     * Taken from ShopGroupLoader.getInstance() at construction; the query set by requestShops is
     * kept in this loader, not in the presenter.
     */
    private ShopBaseLoader loader = ShopGroupLoader.getInstance();

    public ShopRecommendPresenter(ShopGroupContract.View view) {
        this.view = view;
        // Gives the loader its API before any load can be started through this presenter.
        this.loader.setServiceApi(RestfulAdapter.getInstance().getServiceApi());
    }

    public void fetchShops() {
        loader.load(new BaseLoader.LoaderListener<Shop>() {

            @Override
            public void onSuccess(Response<List<Shop>> response) {
                // A non-2xx reply reaches neither showShops nor showError; only a Throwable passed
                // to onError is shown to the view.
                if (response.isSuccessful()) {
                    view.showShops(response.body());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.showError(throwable);
            }

        });
    }

    public void requestShops(ShopRecommendFragment.ShopGroupRequestViewModel shopGroupRequest) {
        final ShopRequestParam shopRequestParam = ShopRequestParamMapper.createParam(shopGroupRequest);
        // The query has to be stored first, because fetchShops takes no parameters and the loader
        // reads the stored state.
        loader.setLoadState(
                ShopLoadState.newBuilder()
                        .setQuery(shopRequestParam.getRsql())
                        .build()
        );
        fetchShops();
    }

    public void loadShopGroup(long shopGroupId) {
        // retry(3L) resubscribes up to three more times on error, so one call can send up to four
        // requests before onError runs.
        RestfulAdapter
                .getInstance()
                .getServiceApi()
                .getShopGroup(shopGroupId)
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDisposableSingleObserver<Response<ShopGroup>>() {

                    @Override
                    public void onSuccess(Response<ShopGroup> shopGroupResponse) {
                        super.onSuccess(shopGroupResponse);
                        if (shopGroupResponse.isSuccessful()) {
                            view.showShopGroup(shopGroupResponse.body());
                        } else {
                            // A non-2xx reply is turned into a bare Throwable, so the view takes
                            // the same path as for a network failure.
                            view.showLoadError(new Throwable());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showLoadError(e);
                    }
                });
    }

    /**
     * Called after a page is shown, so the view can append the end-of-list footer once the last
     * page is in.
     */
    public void updateFooter() {
        view.setLoading(loader.isFinished());
    }

    private static class ShopRequestParamMapper {
        private static ShopRequestParam createParam(ShopRecommendFragment.ShopGroupRequestViewModel shopGroupRequest) {
            final ShopRequestParam.ShopRequestParamBuilder builder = ShopRequestParam.builder();
            builder.rsql(buildRsql(shopGroupRequest));
            return builder.build();
        }

        private static String buildRsql(ShopRecommendFragment.ShopGroupRequestViewModel shopGroupRequest) {
            // For shop group id 42 this gives shopGroupShops.shopGroup.id==42;isActive==true,
            // where ';' is the RSQL AND, so only active shops of that group match. A null id is
            // concatenated as the text null.
            return "shopGroupShops.shopGroup.id==" +  shopGroupRequest.getShopGroupId() + ";isActive==true";
        }
    }

    @lombok.Builder
    private static class ShopRequestParam {
        @Getter
        private String rsql;
        private String sort;
    }
}
