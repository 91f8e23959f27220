/*
 * Sends one shop view to the server without waiting for an answer. Callers use the shared instance
 * from getInstance; updateViewCount hands the id to the inherited update, and onUpdate makes the
 * request.
 */
package com.veltevik.gelato.android.shop;

import com.veltevik.gelato.android.common.module.ViewCountUpdater;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Counts one view of a shop detail on the server.
 */
public class ShopViewCountUpdater extends ViewCountUpdater<Long> {

    public static ShopViewCountUpdater getInstance() {
        return SingletonHelper.instance;
    }

    public void updateViewCount(long shopId) {
        update(shopId);
    }

    @Override
    protected void onUpdate(Long shopId) {
        // retry(3L) allows up to four attempts in all, and the empty observer ignores the result.
        RestfulAdapter.getInstance().getServiceApi().increaseShopViewCount(shopId)
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseDisposableSingleObserver<Response<Void>>() {
                });
    }

    /**
     * Holder class: the JVM creates the instance once, on the first getInstance call.
     */
    private static class SingletonHelper {
        private static final ShopViewCountUpdater instance = new ShopViewCountUpdater();
    }
}
