/*
 * Startup activity that runs SplashPresenter checks one after another and, through its
 * SplashContract.View callbacks, picks each next step. The flow ends in MainActivity with a start
 * tab. onCreate starts location lookup, binds the layout and then asks for storage permission. The
 * location permission answer returns through onRequestPermissionsResult with request code 0, which
 * hands control back to the presenter's permission check.
 */
package com.veltevik.gelato.android.splash.view;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.dto.checkin.request.DeviceInfo;
import com.veltevik.gelato.android.common.dto.checkin.request.EndpointInfo;
import com.veltevik.gelato.android.common.dto.checkin.response.AppCheckInResultUpgradeNotice;
import com.veltevik.gelato.android.common.dto.checkin.response.MobileApp;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.module.auth.AuthMigrationUtil;
import com.veltevik.gelato.android.common.module.dialog.GelatoDialogType;
import com.veltevik.gelato.android.common.module.dialog.GelatoPopupBuilder;
import com.veltevik.gelato.android.common.module.map.GPSUtils;
import com.veltevik.gelato.android.common.module.notification.NotificationUtil;
import com.veltevik.gelato.android.common.module.notification.dto.NotificationProvider;
import com.veltevik.gelato.android.common.utils.BitmapUtil;
import com.veltevik.gelato.android.common.utils.DeviceUtil;
import com.veltevik.gelato.android.common.utils.LocationUtil;
import com.veltevik.gelato.android.common.utils.permission.PermissionManager;
import com.veltevik.gelato.android.common.view.GelatoPopupDialog;
import com.veltevik.gelato.android.data.remote.AppCheckIn;
import com.veltevik.gelato.android.data.remote.AppVersionInfo;
import com.veltevik.gelato.android.databinding.SplashActivityBinding;
import com.veltevik.gelato.android.splash.contract.SplashContract;
import com.veltevik.gelato.android.splash.presenter.SplashPresenter;
import com.veltevik.gelato.android.ui.base.BaseActivity;
import com.veltevik.gelato.android.ui.main.MainActivity;
import com.veltevik.gelato.android.utils.ScreenUtils;

import java.util.List;

import timber.log.Timber;

/**
 * Startup screen. The steps run in this order: storage permission, network check, token migration
 * and check-in, upgrade notice, auth, GPS agreement, location permission, marketing push,
 * then MainActivity.
 */
public class SplashActivity extends BaseActivity
        implements SplashContract.View {
    /**
     * Set in onCreate and read again in onDestroy to recycle the logo bitmap.
     */
    private SplashActivityBinding binding;
    /**
     * Created in onCreate before requestStoragePermissions runs, because every later callback goes
     * through it.
     */
    private SplashPresenter presenter;

    /**
     * Builds the check-in body from device info, an endpoint keyed by the device id that carries
     * the saved push token under the FIREBASE provider, and the first-launch flag. The flag is
     * read when the request is built; the presenter clears it only after a successful check-in.
     */
    private AppCheckIn buildCheckInRequest() {
        DeviceInfo deviceInfo = DeviceUtil.createDeviceInfo(this);
        Timber.d("device: " + deviceInfo.toString());

        EndpointInfo.EndpointInfoBuilder endpointInfoBuilder = EndpointInfo.builder();
        endpointInfoBuilder.endpointKey(DeviceUtil.getDeviceId(this));
        endpointInfoBuilder.tokenProvider(NotificationProvider.FIREBASE);
        endpointInfoBuilder.token(NotificationUtil.getSavedToken(this));
        EndpointInfo endpointInfo = endpointInfoBuilder.build();
        Timber.d("endpoint: " + endpointInfo.toString());

        Timber.d("AuthManager.getIsFirstAppLaunch(): %b", Boolean.valueOf(AuthManager.isFirstAppLaunch()));

        AppVersionInfo appVersionInfo = new AppVersionInfo();
        return AppCheckIn.builder().app(appVersionInfo).device(deviceInfo).endpoint(endpointInfo)
                .isFirstAppLaunch(AuthManager.isFirstAppLaunch()).build();
    }

    private void retryAfterNetworkError() {
        handleRetry(true);
    }

    private void handleRetry(boolean retry) {}

    private void requestStoragePermissions() {
        // From API 23, storage needs a runtime grant. Older versions grant it at install time, so
        // the flow goes straight to the network check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionListener permissionListener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    SplashActivity.this.presenter.checkNetwork(SplashActivity.this);
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                    // Denying either storage permission closes the splash screen, so the flow
                    // never reaches the network check.
                    SplashActivity.this.finish();
                }
            };
            TedPermission.with(this).setPermissionListener(permissionListener).setGotoSettingButton(true)
                    .setDeniedMessage("편리한 앱 실행을 위해 저장 권한 설정을 확인해주세요")
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .check();
        } else {
            this.presenter.checkNetwork(this);
        }
    }

    /**
     * Start tab values: 1 after marketing push is accepted, 0 when declined, -1 when
     * location permission is missing. The 350 ms delay is posted to the looper of the calling
     * thread.
     */
    private void navigateToMain(int startTab) {
        // startTab is passed straight to MainActivity; the values 1, 0 and -1 come from the
        // marketing and permission branches.
        Runnable runnable = () -> MainActivity.Companion.start(this, startTab);
        new Handler().postDelayed(runnable, 350L);
    }

    @Override
    public void checkGpsAndProceed() {
        // If no GPS agreement has been stored, splitView is shown and the location agreement
        // dialog opens. Otherwise the dialog is skipped and the flow checks the actual permission
        // at once.
        if (!GPSUtils.hasGpsAgreedSetting()) {
            this.binding.splitView.setVisibility(View.VISIBLE);
            this.presenter.checkLocationPermission(this);
        } else {
            this.presenter.checkGpsPermission(this);
        }
    }

    @Override
    public void onAuthCancelled() {}

    @Override
    public void onCheckInFailed() {}

    @Override
    public void onGpsSettingDenied() {
        // Declining stores false and then runs the same permission check as the agreed path, so
        // the flow still ends in MainActivity.
        GPSUtils.setGpsAgreed(false, this);
        this.presenter.checkGpsPermission(this);
    }

    @Override
    public void onMarketingPushDeclined() {
        // Both marketing answers are saved before navigating: a decline opens main with tab 0, an
        // acceptance (below) with tab 1.
        PermissionManager.updateMarketingPermission(this, false, null);
        navigateToMain(0);
    }

    @Override
    public void onMarketingPushAccepted() {
        PermissionManager.updateMarketingPermission(this, true, null);
        navigateToMain(1);
    }

    @Override
    public void onNetworkUnavailable() {
        retryAfterNetworkError();
    }

    @Override
    public void onPermissionResult(Boolean granted) {
        // The marketing question is asked only when location is granted. Otherwise main opens with
        // tab -1 and the question is skipped.
        if (granted.booleanValue()) {
            this.presenter.askMarketingPush(this);
        } else {
            Timber.d("launchMainActivity");
            navigateToMain(-1);
        }
    }

    @Override
    public void onTimeout() {}

    @Override
    public void requestLocationPermission() {
        // Accepting the in-app dialog stores the app-level agreement first. On API 23+ the system
        // request uses code 0, and its answer is handled in onRequestPermissionsResult. Older
        // versions grant at install time, so the system agreement is stored directly and the check
        // runs right away.
        GPSUtils.setGpsAgreedInSplash(true);
        GPSUtils.setGpsAgreed(true, this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_COARSE_LOCATION }, 0);
        } else {
            GPSUtils.setSystemGpsAgreedInSplash(true);
            GPSUtils.setSystemGpsAgreed(true, this);
            this.presenter.checkGpsPermission(this);
        }
    }

    @Override
    public void showUpgradeNotice(AppCheckInResultUpgradeNotice upgradeNotice, MobileApp mobileApp) {
        // A missing notice is handled the same way as "NONE".
        if (upgradeNotice == null) {
            this.presenter.checkAuth(this);
            return;
        }
        String notificationType = upgradeNotice.getNotificationType();
        // Any value not listed falls to default, which starts no further step.
        switch (notificationType) {
            case "NONE":
                this.presenter.checkAuth(this);
                break;
            // Optional upgrade. The back key cannot dismiss it; confirm opens the store URL and
            // closes the splash screen, while cancel goes on to the auth check.
            case "UPGRADE":
                Timber.d("general upgrade");
                try {
                    GelatoPopupBuilder popupBuilder = GelatoPopupDialog.createBuilder(this);
                    popupBuilder.setTitle(upgradeNotice.getContentTitle());
                    popupBuilder.setPhone(upgradeNotice.getContentText());
                    popupBuilder.setCancelable(false);
                    popupBuilder.setDialogType(GelatoDialogType.CENTER_SPACE);
                    popupBuilder.setConfirmText("바로 업데이트");
                    popupBuilder.setCancelText("취소");
                    popupBuilder.setConfirmCallback(() -> {
                        try {
                            // ActivityNotFoundException means no installed app can open the store
                            // URI. It is only logged, and the activity still finishes.
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mobileApp.getMarketUrl())));
                        } catch (ActivityNotFoundException activityNotFoundException) {
                            Timber.d(activityNotFoundException, "invalid upgrade market uri");
                        }
                        finish();
                    });
                    popupBuilder.setCancelCallback(() -> this.presenter.checkAuth(this));
                    popupBuilder.build().show();
                } catch (WindowManager.BadTokenException badTokenException) {
                    Timber.e("Activity is already destroyed.");
                }
                break;
            // Forced upgrade. Neither back nor an outside touch dismisses it, and the cancel
            // callback starts no next step, so the flow never reaches the auth check from this
            // popup.
            case "FORCE_UPGRADE":
                try {
                    GelatoPopupBuilder popupBuilder = GelatoPopupDialog.createBuilder(this);
                    popupBuilder.setTitle(upgradeNotice.getContentTitle());
                    popupBuilder.setPhone(upgradeNotice.getContentText());
                    popupBuilder.setCanceledOnTouchOutside(false);
                    popupBuilder.setCancelable(false);
                    popupBuilder.setDialogType(GelatoDialogType.CENTER_SPACE);
                    popupBuilder.setConfirmText("바로 업데이트");
                    popupBuilder.setCancelText("종료");
                    popupBuilder.setConfirmCallback(() -> {
                        try {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mobileApp.getMarketUrl())));
                        } catch (ActivityNotFoundException activityNotFoundException) {
                            Timber.d(activityNotFoundException, "invalid upgrade market uri");
                        }
                        finish();
                    });
                    popupBuilder.setCancelCallback(() -> {});
                    popupBuilder.build().show();
                } catch (WindowManager.BadTokenException badTokenException) {
                    Timber.e("Activity is already destroyed.");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void startCheckIn() {
        // Reached from the presenter's network-check success. Legacy token migration is called
        // before the check-in request is assembled and sent.
        AuthMigrationUtil.migrateLegacyToken();
        this.presenter.checkIn(buildCheckInRequest());
    }

    @Override
    public void finish() {
        super.finish();
        // Turns off the closing animation for every finish, including storage denial and the store
        // redirect.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LocationUtil is initialised and a location request is made before the layout is set; the
        // result here is discarded.
        LocationUtil.getInstance().init(this);
        LocationUtil.getInstance().getLocation(location -> {});
        this.binding = DataBindingUtil.setContentView(this, R.layout.splash_activity);
        this.presenter = new SplashPresenter(this);
        // fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Decoded down to screen size to limit memory use; onDestroy recycles the bitmap.
        this.binding.logoImage.setImageBitmap(
                BitmapUtil.decodeSampledResource(getResources(), R.drawable.splash_new, ScreenUtils.INSTANCE.getScreenWidth(), ScreenUtils.INSTANCE.getScreenHeight()));
        requestStoragePermissions();
    }

    @Override
    protected void onDestroy() {
        // Recycled before super.onDestroy, while the binding still holds the image view.
        BitmapUtil.recycleImage(this.binding.logoImage);
        super.onDestroy();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // request code 0 is the location permission request
        if (requestCode != 0) {
            // Request code 1 resumes the network check; any other code besides 0 is ignored.
            if (requestCode == 1)
                this.presenter.checkNetwork(this);
        } else {
            // The permission check is started whatever the answer; the system agreement for this
            // answer is stored just after it.
            this.presenter.checkGpsPermission(this);
            // An empty grantResults means the request was interrupted, and it counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                GPSUtils.setSystemGpsAgreed(true, this);
                // On a grant, another location request is made, and its result is likewise
                // discarded.
                LocationUtil.getInstance().getLocation(location -> {});
            } else {
                GPSUtils.setSystemGpsAgreed(false, this);
            }
        }
    }
}
