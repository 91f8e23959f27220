/*
 * Presenter for the splash flow. Each check method hands a MethodProcessor or
 * MethodProcessorWithParameter callback to a permission, auth or network helper and maps the
 * outcome onto one SplashContract.View method. The view chooses the next step from inside those
 * view methods, so the presenter holds no flow state of its own. checkIn is the only remote call:
 * it sends the check-in request off the main thread, delivers the result on the main thread, and
 * hands the upgrade notice to the view.
 */
package com.veltevik.gelato.android.splash.presenter;

import android.content.Context;

import com.veltevik.gelato.android.common.dto.checkin.response.AppCheckInResult;
import com.veltevik.gelato.android.common.dto.checkin.response.AppCheckInResultUpgradeNotice;
import com.veltevik.gelato.android.common.dto.checkin.response.MobileApp;
import com.veltevik.gelato.android.common.module.MethodProcessor;
import com.veltevik.gelato.android.common.module.MethodProcessorWithParameter;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.common.utils.NetworkUtil;
import com.veltevik.gelato.android.common.utils.permission.PermissionManager;
import com.veltevik.gelato.android.data.remote.AppCheckIn;
import com.veltevik.gelato.android.splash.contract.SplashContract;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class SplashPresenter implements SplashContract.Presenter {
    /**
     * The only state the presenter holds. Every callback below reports back through it.
     */
    private final SplashContract.View view;

    public SplashPresenter(SplashContract.View view) {
        this.view = view;
    }

    public void checkLocationPermission(Context context) {
        // Accepting the dialog leads to the runtime permission request; declining leads to the
        // GPS-denied path, which still goes on to the permission check.
        PermissionManager.showLocationPermissionDialog(context, new MethodProcessor() {
            @Override
            public void cancel() {
                SplashPresenter.this.view.onGpsSettingDenied();
            }

            @Override
            public void execute() {
                SplashPresenter.this.view.requestLocationPermission();
            }
        });
    }

    public void askMarketingPush(Context context) {
        PermissionManager.showMarketingPushDialog(context, new MethodProcessor() {
            @Override
            public void cancel() {
                SplashPresenter.this.view.onMarketingPushDeclined();
            }

            @Override
            public void execute() {
                SplashPresenter.this.view.onMarketingPushAccepted();
            }
        });
    }

    public void checkAuth(Context context) {
        // A session that ends up ready moves the flow on to the GPS step; a cancelled one goes to
        // onAuthCancelled.
        AuthManager.ensureSession(context, new MethodProcessor() {
            @Override
            public void cancel() {
                SplashPresenter.this.view.onAuthCancelled();
            }

            @Override
            public void execute() {
                SplashPresenter.this.view.checkGpsAndProceed();
            }
        });
    }

    /**
     * The permission result is forwarded as is. The view decides between the marketing push
     * dialog and going straight to main.
     */
    public void checkGpsPermission(Context context) {
        PermissionManager.hasLocationPermission(context, new MethodProcessorWithParameter<Boolean>() {
            @Override
            public void invoke(Boolean granted) {
                SplashPresenter.this.view.onPermissionResult(granted);
            }
        });
    }

    public void checkNetwork(Context context) {
        // Success starts check-in, so no check-in request is sent until this check passes.
        NetworkUtil.checkNetworkAndServerHealth(context, new MethodProcessor() {
            @Override
            public void cancel() {
                SplashPresenter.this.view.onNetworkUnavailable();
            }

            @Override
            public void execute() {
                SplashPresenter.this.view.startCheckIn();
            }
        });
    }

    public void checkIn(AppCheckIn appCheckIn) {
        // retry(3L) resubscribes up to three more times after an error, so the view sees
        // onCheckInFailed only after four failed attempts. subscribeOn(io) keeps the request off
        // the UI thread, and observeOn(mainThread) makes the view calls below safe for UI work.
        RestfulAdapter.getInstance().getServiceApi().checkin(appCheckIn).retry(3L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseDisposableSingleObserver<Response<AppCheckInResult>>() {
            @Override
            public void onError(Throwable throwable) {
                // The base observer's own handling runs before the view is told.
                super.onError(throwable);
                SplashPresenter.this.view.onCheckInFailed();
            }

            @Override
            public void onSuccess(Response<AppCheckInResult> response) {
                super.onSuccess(response);
                // isSuccessful() covers HTTP 2xx only. Any other status takes the same failure
                // path as a transport error.
                if (response.isSuccessful()) {
                    AppCheckInResult appCheckInResult = response.body();
                    AppCheckInResultUpgradeNotice appCheckInResultUpgradeNotice = appCheckInResult.getUpgradeNotice();
                    MobileApp mobileApp = appCheckInResult.getRecentVersion();
                    // The first-launch flag is marked done only after a 2xx response, so a failed
                    // attempt leaves the isFirstAppLaunch value that buildCheckInRequest reads
                    // unchanged.
                    AuthManager.markFirstAppLaunchDone();
                    // upgradeNotice may be null; the view treats that like "NONE" and goes on to
                    // the auth check.
                    SplashPresenter.this.view.showUpgradeNotice(appCheckInResultUpgradeNotice, mobileApp);
                } else {
                    SplashPresenter.this.view.onCheckInFailed();
                }
            }
        });
    }
}
