/*
 * Sends a password reset request for the fragment and routes the outcome back through the view
 * contract. A successful HTTP response shows success, an unsuccessful one is passed on as an error
 * response, and a failed call asks the view to retry.
 */
package com.veltevik.gelato.android.ui.settings.account.search;

import com.veltevik.gelato.android.auth.dto.PasswordResetDTO;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class SearchPasswordPresenter implements SearchPasswordContract.Presenter {

    private final SearchPasswordContract.View view;

    public SearchPasswordPresenter(SearchPasswordContract.View view) {
        this.view = view;
    }

    public void requestPasswordReset(PasswordResetDTO dto) {
        // retry(3L) resubscribes up to three more times on error, so one call makes at most four
        // attempts, and with the view's single retry a submit can reach eight. Network work runs
        // on the io scheduler and the callbacks run on the main thread.
        RestfulAdapter.getInstance().getServiceApi().accountResetPassword(dto)
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDisposableSingleObserver<Response<Void>>() {
                    @Override
                    public void onSuccess(Response<Void> voidResponse) {
                        super.onSuccess(voidResponse);
                        if (voidResponse.isSuccessful()) {
                            view.showResetSuccess();
                        } else {
                            view.showResponseError(voidResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.retryResetPassword();
                    }
        });
    }

}
