/*
 * Loads a page of designs from the REST service and keeps the server's paging cursor in shared
 * preferences, so later calls continue from it. The cursor lives in a static field that is seeded
 * from preferences on construction and replaced after each successful response. A loading flag
 * drops new calls while one is in flight. Both outcomes clear the flag and report to the view on
 * the main thread, while the request itself runs on an IO thread.
 */
package com.veltevik.gelato.android.design.presenter;

import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.data.local.DesignPref;
import com.veltevik.gelato.android.data.local.SharedPreferenceManager;
import com.veltevik.gelato.android.data.remote.Designs;
import com.veltevik.gelato.android.design.contract.DesignContract;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class DesignPresenter implements DesignContract.Presenter {

    private final DesignContract.View view;

    /**
     * Static, so it is shared by every instance. Each new presenter overwrites it with whatever is
     * saved in preferences.
     */
    private static DesignPref designPref;

    private SharedPreferenceManager preferenceManager;

    /**
     * This flag is only ever read and written on the main thread, because the callbacks are
     * delivered there.
     */
    private boolean loading=false;

    public DesignPresenter(DesignContract.View view, SharedPreferenceManager sharedPreferenceManager) {
        this.view = view;
        this.preferenceManager = sharedPreferenceManager;
        designPref = sharedPreferenceManager.getDesignPref();
    }


    @Override
    public void loadDesigns(boolean refresh) {

        // A call made while a request is in flight is dropped entirely, including its refresh
        // flag.
        if(loading) {
            return;
        }

        loading = true;

        Single<Response<Designs>> request;

        // With no saved cursor, the server gets -1 for both pages and the date with the flag
        // false.
        if(designPref == null) {
            request = RestfulAdapter.getInstance().getServiceApi().getDesigns(
                    -1,
                    -1,
                    -1L,
                    false
            );
        } else {
           // For example, with a saved initialPage 0 and nextPage 3, a refresh sends (3, 3,
           // nextDate, true) and a plain load sends (0, 3, nextDate, false).
           if(refresh) {
               request = RestfulAdapter.getInstance().getServiceApi().getDesigns(
                       designPref.getNextPage(),
                       designPref.getNextPage(),
                       designPref.getNextDate(),
                       true
               );
           } else {
               request = RestfulAdapter.getInstance().getServiceApi().getDesigns(
                       designPref.getInitialPage(),
                       designPref.getNextPage(),
                       designPref.getNextDate(),
                       false
               );
           }
        }

        request
                .retry(3L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseDisposableSingleObserver<Response<Designs>>() {
                    @Override
                    public void onSuccess(Response<Designs> response) {
                        super.onSuccess(response);
                        if (response.isSuccessful()) {
                            // The server's cursor replaces the old one and is saved, so the next
                            // call and any new presenter pick it up. The body is assumed non-null
                            // here.
                            designPref = new DesignPref(
                                    response.body().getInitialPage(),
                                    response.body().getNextPage(),
                                    response.body().getNextDate()
                            );
                            preferenceManager.saveDesignPref(designPref);
                            view.showDesigns(response.body().getDesigns(), refresh, null);
                        } else {
                            view.showError(new Throwable());
                        }
                        // The flag is cleared only after the view is updated, so the next call is
                        // allowed.
                        loading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The flag must be cleared on this path too, or every later loadDesigns
                        // call would return early.
                        loading = false;
                        view.showError(e);
                    }
                });
    }
}
