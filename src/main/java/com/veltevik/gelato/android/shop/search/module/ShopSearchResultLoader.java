/*
 * Fetches pages of shops from the service API and feeds each page into shopLoadState, which
 * supplies the cursor, page index, page size and next cursor for every request. load dispatches on
 * shopLoadType. Both private paths run the same sequence: check canLoad, mark loading, request on
 * the IO scheduler, then handle the result on the main thread. Results that arrive after the load
 * state was replaced are dropped.
 */
package com.veltevik.gelato.android.shop.search.module;

import com.veltevik.gelato.android.common.module.BaseLoader;
import com.veltevik.gelato.android.common.module.rest.core.GelatoHeaderParser;
import com.veltevik.gelato.android.common.module.rest.model.GelatoHeader;
import com.veltevik.gelato.android.shop.ShopLoadType;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.module.ShopBaseLoader;
import com.veltevik.gelato.android.shop.module.ShopLoadState;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

/**
 * Singleton that pages shops either by business area or by search keyword, chosen by shopLoadType.
 * Both modes share shopLoadState, so a mode switch needs a new load state through setLoadState, as
 * the presenter does.
 */
public class ShopSearchResultLoader extends ShopBaseLoader {
    /**
     * Defaults to BIZ_AREA, so load fetches business-area pages until setShopLoadType changes it.
     */
    private ShopLoadType shopLoadType = ShopLoadType.BIZ_AREA;

    public static ShopSearchResultLoader getInstance(){
        return ShopSearchResultLoader.SingletonHelper.instance;
    }

    private ShopSearchResultLoader(){
        // This state is used until setLoadState installs another; the presenter installs a new one
        // for each query.
        this.shopLoadState = new ShopLoadState();
    }

    /**
     * Does nothing, and the listener is ignored.
     */
    public void reset(BaseLoader.LoaderListener<Shop> listener){

    }

    public void setShopLoadType(ShopLoadType shopLoadType) {
        this.shopLoadType = shopLoadType;
    }

    /**
     * When shopLoadState refuses a load, this returns without ever calling the listener. The loading
     * flag is set before subscribing. The failure paths clear it, while the success path leaves it
     * to onPageLoaded.
     */
    public void loadSearchResults(BaseLoader.LoaderListener<Shop> listener){
        if(!shopLoadState.canLoad()){
            return;
        }
        shopLoadState.setLoading(true);
        // Records which state object this request was made for; the result is checked against it
        // by identity.
        final Object requestState = shopLoadState;

        serviceApi
            .getSearchShops(shopLoadState.getCursor(), shopLoadState.getPageIndex(), shopLoadState.getPageSize(), shopLoadState.getNextCursor())
            .retry(3L)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new BaseDisposableSingleObserver<Response<List<Shop>>>() {
                @Override
                public void onSuccess(Response<List<Shop>> response) {
                    super.onSuccess(response);
                    // If setLoadState replaced the state in the meantime, this result belongs to
                    // an earlier query. The listener is not called and the new state's loading
                    // flag is left untouched.
                    if(requestState != shopLoadState){
                        return;
                    }
                    if(response.isSuccessful()) {
                        GelatoHeader header = GelatoHeaderParser.parse(response.headers());
                        // onPageLoaded runs before the listener, so the listener already sees the
                        // updated load state.
                        shopLoadState.onPageLoaded(header, response.body());
                        listener.onSuccess(response);
                    }else{
                        // A non-successful HTTP response reaches the listener as a bare Throwable
                        // with no message.
                        listener.onError(new Throwable());
                        shopLoadState.setLoading(false);
                    }
                }
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if(requestState != shopLoadState){
                        return;
                    }
                    listener.onError(e);
                    shopLoadState.setLoading(false);
                }
            });
    }

    /**
     * Matches loadSearchResults step for step, including the stale check, the retries and the
     * loading flag, but requests getShops.
     */
    private void loadBizArea(BaseLoader.LoaderListener<Shop> listener){
        if(!shopLoadState.canLoad()){
            return;
        }
        shopLoadState.setLoading(true);
        final Object requestState = shopLoadState;

        serviceApi
            .getShops(shopLoadState.getCursor(), shopLoadState.getPageIndex(), shopLoadState.getPageSize(), shopLoadState.getNextCursor())
            .retry(3L)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new BaseDisposableSingleObserver<Response<List<Shop>>>() {
                @Override
                public void onSuccess(Response<List<Shop>> response) {
                    super.onSuccess(response);
                    if(requestState != shopLoadState){
                        return;
                    }
                    if(response.isSuccessful()) {
                        GelatoHeader header = GelatoHeaderParser.parse(response.headers());
                        shopLoadState.onPageLoaded(header, response.body());
                        listener.onSuccess(response);
                    }else{
                        listener.onError(new Throwable());
                        shopLoadState.setLoading(false);
                    }
                }
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if(requestState != shopLoadState){
                        return;
                    }
                    listener.onError(e);
                    shopLoadState.setLoading(false);
                }
            });
    }

    @Override
    public void load(BaseLoader.LoaderListener<Shop> listener) {
        // Any other load type makes this a no-op that never calls the listener.
        if(shopLoadType == ShopLoadType.BIZ_AREA) {
            loadBizArea(listener);
        }else if(shopLoadType == ShopLoadType.SEARCH){
            loadSearchResults(listener);
        }


    }

    /**
     * The holder class is loaded on the first getInstance, and the one instance is created then.
     */
    private static class SingletonHelper{
        private static final ShopSearchResultLoader instance = new ShopSearchResultLoader();
    }
}
