/*
 * Sends a nickname change to the account service and reports the outcome to the view. changeName
 * runs the request on the IO scheduler and delivers the result on the main thread. The view gets
 * onNameChanged with the returned account for a successful HTTP status, or onNameChangeError for
 * any other status or a transport error.
 */
package com.veltevik.gelato.android.ui.settings.account.modify.nickname;

import com.veltevik.gelato.android.auth.dto.NameChangeDTO;
import com.veltevik.gelato.android.common.dto.checkin.response.Account;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class AccountModifyNicknamePresenter implements AccountModifyNicknameContract.Presenter {

    private final AccountModifyNicknameContract.View view;

    public AccountModifyNicknamePresenter(AccountModifyNicknameContract.View view) {
        this.view = view;
    }

    /**
     * retry(3) resubscribes up to three times after an error, so one call makes at most four
     * attempts. An HTTP error status arrives as a Response in onSuccess rather than as an error,
     * so it is not retried.
     */
    public void changeName(NameChangeDTO dto) {
        RestfulAdapter
                .getInstance()
                .getServiceApi()
                .accountChangeName(dto)
                .retry(3L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseDisposableSingleObserver<Response<Account>>() {
                    @Override
                    public void onSuccess(Response<Account> t) {
                        super.onSuccess(t);

                        // isSuccessful is true only for 2xx codes; any other code is reported with
                        // a new Throwable that holds no message or cause.
                        if (t.isSuccessful()) {
                            view.onNameChanged(t.body());
                        } else {
                            view.onNameChangeError(new Throwable());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's onError runs first, then the view receives the
                        // original exception.
                        super.onError(e);
                        view.onNameChangeError(e);
                    }
                });
    }
}
