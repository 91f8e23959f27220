/*
 * Sends a password change to the account service and routes the result to the view. changePassword
 * runs the request on the IO scheduler, resubscribes up to three times after errors, and delivers
 * on the main thread. A successful HTTP status triggers onPasswordChanged and stores the returned
 * auth response with the submitted DTO attached. Any other status goes to
 * onCurrentPasswordRequired, and transport errors go to onPasswordChangeError.
 */
package com.veltevik.gelato.android.ui.settings.account.modify.password;

import com.veltevik.gelato.android.auth.dto.AuthResponse;
import com.veltevik.gelato.android.auth.dto.PasswordChangeDTO;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ModifyPasswordPresenter implements ModifyPasswordContract.Presenter {

    final ModifyPasswordContract.View view;

    public ModifyPasswordPresenter(ModifyPasswordContract.View view) {
        this.view = view;
    }

    public void changePassword(PasswordChangeDTO dto) {
        RestfulAdapter
                .getInstance()
                .getServiceApi()
                .accountChangePassword(dto)
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDisposableSingleObserver<Response<AuthResponse>>() {
                    @Override
                    public void onSuccess(Response<AuthResponse> t) {
                        super.onSuccess(t);

                        if (t.isSuccessful()) {
                            view.onPasswordChanged();
                            // The view is notified first; the DTO is then attached to the body
                            // before AuthManager stores it, so the stored response includes the
                            // request that produced it.
                            t.body().setAuthRequest(dto);
                            AuthManager.storeAuthResponse(t.body(), false);
                        }
                        else {
                            // Every non-successful status, whatever its code, leads to the
                            // current-password dialog rather than the general failure dialog.
                            view.onCurrentPasswordRequired();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Called after the base observer's onError, with the original exception.
                        view.onPasswordChangeError(e);
                    }
                });
    }

}
