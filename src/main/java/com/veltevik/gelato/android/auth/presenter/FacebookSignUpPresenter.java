/*
 * Completes a Facebook-based sign-up for the contract view. signUp adds one marketing-push
 * permission, built from the checkbox value, to the request, then posts it on the io scheduler
 * with up to three retries and handles the result on the main thread. A 2xx response stores the
 * auth data and shows success, any other response finishes the screen, and a thrown error shows
 * the Facebook error. The loading indicator is hidden in all three outcomes, although this class
 * never shows it.
 */
package com.veltevik.gelato.android.auth.presenter;

import com.veltevik.gelato.android.auth.contract.AuthFacebookSignUpContract;
import com.veltevik.gelato.android.auth.dto.AuthResponse;
import com.veltevik.gelato.android.auth.dto.SocialAuthRequest;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.common.utils.LoadingManager;
import com.veltevik.gelato.android.my.settings.notification.dto.NotificationPermission;
import com.veltevik.gelato.android.my.settings.notification.dto.NotificationPurpose;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

public class FacebookSignUpPresenter implements AuthFacebookSignUpContract.Presenter
{

    private final AuthFacebookSignUpContract.View view;

    public FacebookSignUpPresenter(AuthFacebookSignUpContract.View view)
    {
        this.view = view;
    }

    @Override
    public void signUp(SocialAuthRequest request, boolean isMarketingInfringement)
    {
        // Changes the caller's request in place, so the same object later stored with the auth
        // response carries the permission list.
        request.setNotificationPermissions(buildNotificationPermissions(isMarketingInfringement));

        // retry(3) means the sign-up can be posted four times before onError runs.
        RestfulAdapter.getInstance().getAuthApi()
                .socialSignup(request, request.getAuthorizationHeader())
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDisposableSingleObserver<Response<AuthResponse>>()
                {
                    @Override
                    public void onSuccess(Response<AuthResponse> response)
                    {
                        super.onSuccess(response);
                        LoadingManager.hideLoading();

                        if (response.isSuccessful()) {
                            AuthResponse authResponse = response.body();
                            // Links the stored auth data to this request, the same way the sign-in
                            // path does after a 2xx response.
                            authResponse.setAuthRequest(request);
                            AuthManager.storeAuthResponse(authResponse, true);
                            view.showSuccess();
                        } else {
                            view.finishScreen();
                        }
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        super.onError(t);
                        LoadingManager.hideLoading();
                        view.showFacebookError();
                    }
                });
    }

    /**
     * For checked = true this returns one MKT_PUSH permission with isAllow true. The list is
     * fixed-size, so adding to it throws UnsupportedOperationException.
     */
    private List<NotificationPermission> buildNotificationPermissions(boolean checked)
    {
        NotificationPermission permission = NotificationPermission.builder()
                .isAllow(checked)
                .purpose(NotificationPurpose.MKT_PUSH)
                .build();

        return Arrays.asList(permission);
    }

}
