/*
 * Sends the withdrawal request for the signed-in account and reports the result to the view. Only
 * a successful HTTP response counts as success; onWithdrawError is called both for an unsuccessful
 * response and for a failed call.
 */
package com.veltevik.gelato.android.ui.settings.unregister;

import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.my.settings.dto.WithdrawDTO;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class UnregisterPresenter implements UnregisterContract.Presenter {

    private final UnregisterContract.View view;

    public UnregisterPresenter(UnregisterContract.View view) {
        this.view = view;
    }

    public void requestUnregister() {
        // The email is read from AuthManager when the request is built. retry(3L) allows up to
        // four attempts on error before onError runs, and unlike the password reset flow the view
        // sends no further request.
        RestfulAdapter.getInstance().getServiceApi().withdrawConsumer(WithdrawDTO.builder().email(AuthManager.getEmail()).build())
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDisposableSingleObserver<Response<Void>>() {
                    @Override
                    public void onSuccess(Response<Void> voidResponse) {
                        super.onSuccess(voidResponse);
                        if (voidResponse.isSuccessful()) {
                            view.onWithdrawSuccess();
                        } else {
                            // A new Throwable without a message is passed, so the HTTP status does
                            // not reach the view.
                            view.onWithdrawError(new Throwable());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onWithdrawError(e);
                    }
                });
    }
}
