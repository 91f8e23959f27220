package com.veltevik.gelato.android.shop.presenter;

import android.content.Context;

import com.veltevik.gelato.android.common.module.BaseLoader;
import com.veltevik.gelato.android.common.module.map.GPSUtils;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.common.module.rest.core.GelatoHeaderParser;
import com.veltevik.gelato.android.shop.ShopFragment;
import com.veltevik.gelato.android.shop.ShopLoadType;
import com.veltevik.gelato.android.shop.contract.ShopContract;
import com.veltevik.gelato.android.shop.dto.SearchShopResultDTO;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.module.ShopHomeLoader;
import com.veltevik.gelato.android.shop.module.ShopLoadState;
import com.veltevik.gelato.android.shop.module.ShopRequestByLocationParam;
import com.veltevik.gelato.android.shop.module.ShopRequestParam;
import com.veltevik.gelato.android.shop.module.ShopRequestParamMapper;
import com.veltevik.gelato.android.shop.viewmodel.ShopRequestByBizAreaViewModel;
import com.veltevik.gelato.android.shop.viewmodel.ShopRequestViewModel;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

/**
 * Loads the shop home list through the shared ShopHomeLoader (by area or by location), the search
 * suggestions, and walks the location agreement and permission steps before a location request.
 */
public class ShopPresenter {
    private final ShopContract.View view;
    private final ShopHomeLoader loader = ShopHomeLoader.getInstance();
    private Context context;
    private ShopLoadType lastLoadType;

    private final BaseLoader.LoaderListener<Shop> listener = new BaseLoader.LoaderListener<Shop>() {
        @Override
        public void onSuccess(Response<List<Shop>> response) {
            view.onShopsLoaded(response.body(), GelatoHeaderParser.parse(response.headers()).getTotalCount());
        }

        @Override
        public void onError(Throwable e) {
            view.onError(e);
        }
    };

    public ShopPresenter(ShopContract.View view) {
        this.view = view;
    }

    public void searchShops(CharSequence keyword) {
        RestfulAdapter.getInstance().getServiceApi().getShopSuggestions(keyword.toString().trim())
                .retry(3L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseDisposableSingleObserver<Response<SearchShopResultDTO>>() {
                    @Override
                    public void onSuccess(Response<SearchShopResultDTO> response) {
                        super.onSuccess(response);
                        view.onSearchResponse(response, keyword);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onSearchFailure(e, keyword);
                    }
                });
    }

    /**
     * Starts a new list: the loader gets a fresh state built from the request, then loads page 0.
     * The fresh state starts out not loading, so its first page is requested even if an older
     * request is in flight; the loader drops the older answer.
     */
    public void loadByRequest(ShopRequestViewModel model) {
        lastLoadType = model.getShopLoadType();
        loader.setServiceApi(RestfulAdapter.getInstance().getServiceApi());

        if (model instanceof ShopFragment.ShopRequestByLocationViewModel) {
            ShopRequestByLocationParam param = ShopRequestParamMapper
                    .toLocationParam((ShopFragment.ShopRequestByLocationViewModel) model);
            loader.setLoadState(ShopLoadState.newBuilder()
                    .setLatitude(param.getLatitude())
                    .setLongitude(param.getLongitude())
                    .setDistance(param.getDistance())
                    .setSort(param.getSort())
                    .build());
            loader.loadNearby(listener);
        } else if (model instanceof ShopRequestByBizAreaViewModel) {
            ShopRequestParam param = ShopRequestParamMapper.toBizAreaParam((ShopRequestByBizAreaViewModel) model);
            loader.setLoadState(ShopLoadState.newBuilder()
                    .setQuery(param.getRsql())
                    .setSort(param.getSort())
                    .build());
            loader.load(listener);
        }
    }

    /**
     * Next page of the business-area list.
     */
    public void loadShops() {
        loader.load(listener);
    }

    /**
     * Next page of the nearby list.
     */
    public void loadMoreShops() {
        loader.loadNearby(listener);
    }

    /**
     * Location terms first, then the runtime permission, then a location request.
     */
    public void requestGpsCheck(Context context) {
        this.context = context;

        if (!GPSUtils.isGpsAgreed()) {
            view.onGpsRequired();
            return;
        }

        registerGpsListener();
    }

    public void registerGpsListener() {
        if (!GPSUtils.isLocationPermissionGranted(context)) {
            view.requestLocationPermission();
            return;
        }

        GPSUtils.addGpsStatusListener(new GPSUtils.OnGpsStatusListener() {
            @Override
            public void onGpsEnabled() {
                // A location without a resolved address cannot be shown as an area.
                if (GPSUtils.getCurrentAddress() == null) {
                    view.onLocationReset();
                    return;
                }
                view.onGpsPermissionResult(true);
            }

            @Override
            public void onGpsDisabled() {
                // No location to be had: the area list
                view.onLocationReset();
            }
        });
    }

    /**
     * Stores whether the system location permission is granted now.
     */
    public void refreshAuth() {
        if (context != null) {
            GPSUtils.setSystemGpsAgreed(GPSUtils.isLocationPermissionGranted(context), context);
        }
    }

    /**
     * A location list whose permission or agreement was withdrawn meanwhile falls back to areas.
     */
    public void showAuthState() {
        if (lastLoadType == ShopLoadType.GPS && context != null && !GPSUtils.isGpsReady(context)) {
            view.onLocationReset();
        }
    }

    /**
     * Pages loaded so far; 1 right after the first page.
     */
    public int getPage() {
        return loader.getShopLoadState().getPageIndex();
    }

    public boolean hasNextPage() {
        return !loader.getShopLoadState().isFinished();
    }

    public void updateShopList(Long totalCount) {
        view.onShopCountUpdated(getPage() == 1, totalCount);
    }

    /**
     * The list footer is added once the last page is in.
     */
    public void updateLoadState() {
        view.onRefreshChanged(!hasNextPage());
    }
}
