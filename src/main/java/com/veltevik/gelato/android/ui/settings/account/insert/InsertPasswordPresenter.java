/*
 * Sends a password change to the server and routes the outcome to the view. changePassword builds
 * a Single from the REST service, runs it on the io scheduler and delivers the result on the main
 * thread. A successful HTTP response shows the success popup and stores the response body, with
 * the request attached, through AuthManager; any other status or error shows the error popup.
 */
package com.veltevik.gelato.android.ui.settings.account.insert;

import com.veltevik.gelato.android.auth.dto.AuthResponse;
import com.veltevik.gelato.android.auth.dto.PasswordChangeDTO;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class InsertPasswordPresenter implements InsertPasswordContract.Presenter {

  private final InsertPasswordContract.View view;

  public InsertPasswordPresenter(InsertPasswordContract.View view) {
    this.view = view;
  }

  public void changePassword(PasswordChangeDTO passwordChangeDTO) {
    final Single<Response<AuthResponse>> observable = RestfulAdapter.getInstance()
        .getServiceApi()
        .accountChangePassword(passwordChangeDTO);

    // retry(3) resubscribes after an error up to three times, so the request may be sent four
    // times before onError runs.
    observable.retry(3L)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseDisposableSingleObserver<Response<AuthResponse>>() {
          @Override
          public void onSuccess(Response<AuthResponse> response) {
            super.onSuccess(response);

            if (response.isSuccessful()) {
              view.showPasswordChangedPopup();
              response.body().setAuthRequest(passwordChangeDTO);
              AuthManager.storeAuthResponse(response.body(), false);
            } else {
              view.showError(new Throwable());
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            view.showError(e);
          }
        });
  }
}
