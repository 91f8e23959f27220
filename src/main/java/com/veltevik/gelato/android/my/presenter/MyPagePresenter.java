/*
 * Drives the my page: it loads the account, pages of scraped designs and shops, and the login
 * flag, and passes each result or error to the view. Both loaders are app-wide singletons, so
 * their paging state outlives any one presenter and is shared with every other user of them.
 * reload clears that state, while loadDesignPage and loadShopPage only report whether paging has
 * finished, without fetching anything.
 */
package com.veltevik.gelato.android.my.presenter;

import com.veltevik.gelato.android.common.dto.checkin.response.Account;
import com.veltevik.gelato.android.common.module.BaseLoader;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.common.module.rest.core.GelatoHeaderParser;
import com.veltevik.gelato.android.common.module.rest.model.GelatoHeader;
import com.veltevik.gelato.android.data.remote.Design;
import com.veltevik.gelato.android.my.module.MyDesignLoader;
import com.veltevik.gelato.android.my.module.MyPageContract;
import com.veltevik.gelato.android.my.module.MyShopLoader;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class MyPagePresenter implements MyPageContract.Presenter {
    private final MyPageContract.View view;
    private MyDesignLoader designLoader = MyDesignLoader.getInstance();
    private MyShopLoader shopLoader = MyShopLoader.getInstance();

    /**
     * Each new presenter sets the service API on the same shared loaders, replacing whatever an
     * earlier presenter set. This must happen before any load call.
     */
    public MyPagePresenter(MyPageContract.View view) {
        this.view = view;
        designLoader.setServiceApi(RestfulAdapter.getInstance().getServiceApi());
        shopLoader.setServiceApi(RestfulAdapter.getInstance().getServiceApi());
    }

    /**
     * Only resets paging; nothing is fetched until loadDesigns or loadShops runs again.
     */
    public void reload() {
        designLoader.reset();
        shopLoader.reset();
    }

    /**
     * Fetches the account directly rather than through a loader. retry(3) allows up to four
     * attempts, and the callbacks run on the main thread.
     */
    public void loadAccount() {
        RestfulAdapter.getInstance().getServiceApi()
                .account()
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDisposableSingleObserver<Response<Account>>() {
                    @Override
                    public void onSuccess(Response<Account> response) {
                        super.onSuccess(response);

                        if (response.isSuccessful()) {
                            Account account = response.body();
                            // The account is stored before the view is updated.
                            AuthManager.saveAccount(account);
                            view.showAccount(account);
                        } else {
                            // A non-2xx reply becomes a Throwable with no message.
                            view.showAccountError(new Throwable());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showAccountError(e);
                    }
                });
    }

    public void loadDesigns() {
        // The loader calls back only when its state allows a load, so a refused call produces no
        // view update at all.
        designLoader.load(new BaseLoader.LoaderListener<Design>() {
            @Override
            public void onSuccess(Response<List<Design>> response) {
                if (response.isSuccessful()) {
                    // The headers are parsed again here, separately from the loader, to read the
                    // total count passed to the view.
                    GelatoHeader header = GelatoHeaderParser.parse(response.headers());
                    view.showDesigns(response.body(), header.getTotalCount());
                } else {
                    view.onDesignLoadFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showDesignError(e);
            }
        });
    }

    public void loadShops() {
        shopLoader.load(new BaseLoader.LoaderListener<Shop>() {
            @Override
            public void onSuccess(Response<List<Shop>> response) {
                if (response.isSuccessful()) {
                    GelatoHeader header = GelatoHeaderParser.parse(response.headers());
                    view.showShops(response.body(), header.getTotalCount());
                } else {
                    view.onShopLoadFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showShopError(e);
            }
        });
    }

    public void updateLoginState() {
        // Reads AuthManager on every call; nothing is cached here.
        view.setLoggedIn(AuthManager.isLogin());
    }

    public void loadDesignPage (Long cursor) {
        // Fetches nothing: it hands the view the loader's finished flag together with the
        // unchanged cursor.
        view.showDesignPage(designLoader.getLoadState().isFinished(), cursor);
    }

    public void loadShopPage(Long cursor) {
        // Same as loadDesignPage, but with the shop loader's finished flag.
        view.showShopPage(shopLoader.getLoadState().isFinished(), cursor);
    }
}
