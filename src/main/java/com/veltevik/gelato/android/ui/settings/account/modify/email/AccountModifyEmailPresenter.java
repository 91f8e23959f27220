/*
 * Sends the email-change confirm request and routes the result back to its view. The call uses the
 * shared RestfulAdapter service, runs on the io scheduler, retries failures and delivers results
 * on the Android main thread so the view can update its widgets and popups.
 */
package com.veltevik.gelato.android.ui.settings.account.modify.email;

import com.veltevik.gelato.android.auth.dto.EmailConfirmDTO;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class AccountModifyEmailPresenter implements AccountModifyEmailContract.Presenter {

    private final AccountModifyEmailContract.View view;

    public AccountModifyEmailPresenter(AccountModifyEmailContract.View view) {
        this.view = view;
    }

    public void requestEmailConfirm(EmailConfirmDTO dto) {
        // retry(3L) resubscribes on an error up to three more times, so one submit can make up to
        // four requests; HTTP error statuses come back as a Response, so only failures such as
        // network errors are retried.
        RestfulAdapter.getInstance().getServiceApi()
                .accountEmailConfirm(dto)
                .retry(3L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseDisposableSingleObserver<Response<Void>>() {
                    @Override
                    public void onSuccess(Response<Void> response) {
                        super.onSuccess(response);
                        // A 2xx status means the mail was sent; every other status is reported as
                        // an address already in use.
                        if (response.isSuccessful()) {
                            view.onEmailConfirmSent();
                            return;
                        }
                        view.onEmailAlreadyUsed();
                    }

                    @Override
                    public void onError(Throwable e){
                        super.onError(e);
                        view.onError(e);
                    }
                });
    }
}
