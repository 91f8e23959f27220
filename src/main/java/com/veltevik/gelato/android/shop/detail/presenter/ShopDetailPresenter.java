package com.veltevik.gelato.android.shop.detail.presenter;

import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.shop.detail.module.ShopDetailContract;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Presenter for the shop detail screen. Every result goes to the single view passed in at
 * construction.
 */
public class ShopDetailPresenter implements ShopDetailContract.Presenter {

    private final ShopDetailContract.View view;

    public ShopDetailPresenter(ShopDetailContract.View view) {
        this.view = view;
    }

    public void scrapShop(long id) {
        // A successful scrap reports the scrap to the view. A non-2xx response or an error never reaches
        // the view.
        RestfulAdapter.getInstance().getServiceApi().scrapShop(id).retry(3L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseDisposableSingleObserver<Response<Void>>() {
            @Override
            public void onSuccess(Response<Void> response) {
                super.onSuccess(response);
                if (response.isSuccessful()) {
                    ShopDetailPresenter.this.view.onShopScrapped();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void unscrapShop(long id) {
        // Unscrapping tells the view only on a 2xx response. Errors are passed to the base
        // observer and nothing else.
        RestfulAdapter.getInstance().getServiceApi().unscrapShop(id).retry(3L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseDisposableSingleObserver<Response<Void>>() {
            @Override
            public void onSuccess(Response<Void> response) {
                super.onSuccess(response);
                if (response.isSuccessful()) {
                    ShopDetailPresenter.this.view.onShopUnscrapped();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void loadShop(long id) {
        // A non-2xx response and a thrown error both make the view reload the shop, so the view
        // reacts either way. On success, the whole response goes to onShopLoaded, not just the
        // body.
        RestfulAdapter.getInstance().getServiceApi().getShop(id).retry(3L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseDisposableSingleObserver<Response<Shop>>() {
            @Override
            public void onSuccess(Response<Shop> response) {
                super.onSuccess(response);
                if (response.isSuccessful()) {
                    ShopDetailPresenter.this.view.onShopLoaded(response);
                } else {
                    ShopDetailPresenter.this.view.reloadShop();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ShopDetailPresenter.this.view.reloadShop();
            }
        });
    }
}
