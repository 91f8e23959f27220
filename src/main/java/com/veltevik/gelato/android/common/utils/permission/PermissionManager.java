/*
 * Wraps notification-consent syncing with the server and the runtime permission dialogs for
 * location and phone calls. syncPermissions fetches this device's endpoint permissions, picks out
 * the push and marketing-push entries, stores both flags through AuthManager and reports a boolean
 * through its callback. updateMarketingPermission sends one marketing-push entry and stores the
 * flag only after a successful response; on failure it shows a retry dialog that calls it again.
 * The permission-result handlers expect request codes equal to PermissionType ordinals. On a
 * denial with no rationale to show, they open a dialog that links to the app's system settings
 * page.
 */
package com.veltevik.gelato.android.common.utils.permission;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.module.MethodProcessor;
import com.veltevik.gelato.android.common.module.MethodProcessorWithParameter;
import com.veltevik.gelato.android.common.module.OnFail;
import com.veltevik.gelato.android.common.module.OnSuccess;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.module.dialog.GelatoDialogType;
import com.veltevik.gelato.android.common.module.dialog.GelatoPopupBuilder;
import com.veltevik.gelato.android.common.module.dialog.TermsType;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.common.utils.DeviceUtil;
import com.veltevik.gelato.android.common.view.GelatoPopupDialog;
import com.veltevik.gelato.android.my.settings.notification.dto.NotificationEndpointPermissionDTO;
import com.veltevik.gelato.android.my.settings.notification.dto.NotificationEndpointPermissionUpdateDTO;
import com.veltevik.gelato.android.my.settings.notification.dto.NotificationPermission;
import com.veltevik.gelato.android.my.settings.notification.dto.NotificationPurpose;
import com.veltevik.gelato.android.ui.base.BaseActivity;
import com.veltevik.gelato.android.ui.container.FragmentContainerActivity;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import timber.log.Timber;

public class PermissionManager {

    /**
     * Returns the first PUSH entry, or null when there is none. blockingFirst throws on an empty
     * stream and fromIterable throws on a null list, and both land in the catch.
     */
    private static NotificationEndpointPermissionDTO findPushPermission(List<NotificationEndpointPermissionDTO> endpointPermissionDTOList) {
        try {
            return Observable.fromIterable(endpointPermissionDTOList)
                    .filter(permission -> permission.getPurpose() == NotificationPurpose.PUSH)
                    .blockingFirst();
        } catch (Throwable e) {
            Timber.w("not found permission");
            return null;
        }
    }

    /**
     * Same lookup as findPushPermission but for MKT_PUSH entries, so a null list or one with no
     * matching entry yields null.
     */
    private static NotificationEndpointPermissionDTO findMarketingPermission(List<NotificationEndpointPermissionDTO> endpointPermissionDTOList) {

        try {
            return Observable.fromIterable(endpointPermissionDTOList)
                    .filter(permission -> permission.getPurpose() == NotificationPurpose.MKT_PUSH)
                    .blockingFirst();
        } catch (Throwable e) {
            Timber.w("not found permission");
            return null;
        }
    }

    /**
     * The callback gets true when no marketing choice is known. That happens when a successful
     * body has no MKT_PUSH entry, when a failed response comes while the stored marketing flag is
     * off, or when an error remains after all retries.
     */
    public static void syncPermissions(Context context, MethodProcessorWithParameter<Boolean> callback) {
        Timber.d("sync permissions");

        String deviceId = DeviceUtil.getDeviceId(context);
        // The request runs on the io scheduler and delivers results on the main thread. retry(3)
        // resubscribes up to three times, so a failing call is attempted four times before
        // doOnError fires.
        RestfulAdapter.getInstance().getServiceApi().getEndpointPermissions(deviceId)
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((Consumer<Throwable>) throwable -> callback.invoke(true))
                .subscribe(new BaseDisposableSingleObserver<Response<List<NotificationEndpointPermissionDTO>>>() {
                    @Override
                    public void onSuccess(Response<List<NotificationEndpointPermissionDTO>> response) {
                        super.onSuccess(response);

                        Timber.d("syncNotificationPermission response");

                        // Example: a body holding only a PUSH entry with allow=false stores
                        // push=false and marketing=false, then invokes the callback with true
                        // because the marketing entry is null.
                        if (response.isSuccessful()) {
                            NotificationEndpointPermissionDTO pushNotificationEndpointPermissionDTO = findPushPermission(response.body());
                            NotificationEndpointPermissionDTO mktPushNotificationEndpointPermissionDTO = findMarketingPermission(response.body());

                            // Without a server entry, push counts as allowed and marketing push as not allowed
                            boolean isPushAllow = pushNotificationEndpointPermissionDTO != null ? pushNotificationEndpointPermissionDTO.isAllow() : true;
                            boolean isMKTPushAllow = mktPushNotificationEndpointPermissionDTO != null ? mktPushNotificationEndpointPermissionDTO.isAllow() : false;
                            // Both flags are written before the callback runs, so the callback can
                            // already read the new values from AuthManager.
                            AuthManager.setAppNotificationEnabled(isPushAllow);
                            AuthManager.setAppMktNotificationEnabled(isMKTPushAllow);

                            if (callback != null) {
                                if(mktPushNotificationEndpointPermissionDTO == null) {
                                    callback.invoke(true);
                                } else {
                                    callback.invoke(false);
                                }
                            }
                        } else if (callback != null) {
                            // A non-2xx response leaves the stored flags untouched, so the answer
                            // comes from the marketing flag saved by an earlier sync or update.
                            if (AuthManager.isAppMktNotificationEnabled()) {
                                callback.invoke(false);
                            } else {
                                callback.invoke(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // doOnError upstream has already invoked the callback with true before
                        // this runs, so nothing more is reported here.
                        super.onError(e);
                    }
                });
    }

    /**
     * handleCallPermissionResult uses this after a denial with no rationale. Confirm opens this
     * app's details page in system settings, where the permission can be granted by hand.
     */
    public static void showCallPermissionDialog(Context context) {

        GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(context);
        builder.setTitle("전화 앱 권한 설정이 필요합니다.");
        builder.setPhone("설정 내 애플리케이션 정보 > 젤라또 > 앱권한에서\n전화 권한을 허용해주세요!");
        builder.setCancelText("취소");
        builder.setConfirmText("설정하기");
        builder.setConfirmCallback(() -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            // NEW_TASK is needed because context may not be an Activity, and starting an activity
            // from such a context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });

        builder.build().show();
    }

    /**
     * Location counterpart of showCallPermissionDialog that uses the same settings intent. Its
     * cancel callback is empty, so cancelling does nothing beyond what the dialog itself does.
     */
    public static void showLocationUnavailableDialog(Context context) {

        GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(context);
        builder.setTitle("현재 위치를 확인할 수 없습니다.");
        builder.setPhone("젤라또가 주변 네일샵을 찾을 수 있도록\n위치정보 권한을 허용해주세요.");
        builder.setCancelText("취소");
        builder.setConfirmText("권한 변경하기");
        builder.setConfirmCallback(() -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
        builder.setCancelCallback(() -> {
        });

        builder.build().show();
    }

    /**
     * This is a non-cancelable retry prompt. Confirm re-sends the same marketing choice with a
     * no-op processor, so a later success only updates the stored flag and runs no caller code.
     * Each further failure opens a new copy of this dialog.
     */
    private static void showNetworkErrorDialog(Context context, Boolean marketingAllow) {
        GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(context);
        builder.setPhone("네트워크 상태가 원활하지 않습니다.");
        builder.setConfirmText("다시시도");
        builder.setCancelText("종료");
        builder.setCancelable(false);
        builder.setConfirmCallback(() -> {
            try {
                updateMarketingPermission(context, marketingAllow, new MethodProcessor() {
                    @Override
                    public void execute() {

                    }

                    @Override
                    public void cancel() {

                    }
                });
            } catch (Throwable e) {

            }
        });

        builder.build().show();
    }

    /**
     * Sends a one-entry update that contains only MKT_PUSH and leaves other purposes out of the
     * request body.
     */
    public static void updateMarketingPermission(Context context, boolean allow, MethodProcessor callback) {
        NotificationPermission notificationPermission = NotificationPermission.builder()
                .isAllow(allow)
                .purpose(NotificationPurpose.MKT_PUSH)
                .build();

        List<NotificationPermission> notificationPermissionList = new ArrayList<>();
        notificationPermissionList.add(notificationPermission);

        NotificationEndpointPermissionUpdateDTO permissionUpdateDTO = NotificationEndpointPermissionUpdateDTO.builder()
                .permissions(notificationPermissionList)
                .build();

        String deviceId = DeviceUtil.getDeviceId(context);

        // Uses the same retry(3) policy as syncPermissions. The retry dialog appears only after
        // the final error or on a non-2xx response, and the callback is skipped in both cases.
        RestfulAdapter.getInstance().getServiceApi().updateEnpointPermissions(deviceId, permissionUpdateDTO)
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDisposableSingleObserver<Response<Void>>() {
                    @Override
                    public void onSuccess(Response<Void> response) {
                        super.onSuccess(response);

                        if (response.isSuccessful()) {
                            // The local flag changes only after the server accepts the update,
                            // which keeps it in step with the server.
                            AuthManager.setAppMktNotificationEnabled(allow);

                            if (callback != null) {
                                callback.execute();
                            }
                        } else {
                            showNetworkErrorDialog(context, allow);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        showNetworkErrorDialog(context, allow);
                    }
                });
    }

    /**
     * Full-screen, non-cancelable consent dialog that maps confirm to callback.execute and cancel
     * to callback.cancel. It sends nothing itself. callback must be non-null because both lambdas
     * call it directly.
     */
    public static void showMarketingPushDialog(Context context, MethodProcessor callback) {

        GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(context);
        builder.setDialogType(GelatoDialogType.FULL_SCREEN);
        builder.setIconResId(R.drawable.splash_marketing_push_permission);
        builder.setConfirmText("동의");
        builder.setCancelText("동의 안함");
        builder.setCancelable(false);
        builder.setTitle("매주 젤라또 에디터가 추천하는\n네일 트랜드 정보를 놓치지 마세요!");
        builder.setDimBackground(false);
        builder.setMediumTypefaceRange(17, 26);
        builder.setConfirmCallback(() -> {
            callback.execute();
        });
        builder.setCancelCallback(() -> {
            callback.cancel();
        });
        builder.setPhone("젤라또 알림 수신에 동의하시면,\n최신 네일 디자인과 네일샵 추천 등을 받으실 수 있어요.");
        // The typeface range is set again after the body text, with the same values as before.
        builder.setMediumTypefaceRange(17, 26);

        builder.build().show();
    }

    /**
     * Uses the same consent layout as showMarketingPushDialog but for location. callback must be
     * non-null for the same reason.
     */
    public static void showLocationPermissionDialog(Context context, MethodProcessor callback) {

        GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(context);
        builder.setDialogType(GelatoDialogType.FULL_SCREEN);
        builder.setIconResId(R.drawable.splash_location_permission);
        builder.setConfirmText("동의");
        builder.setCancelText("동의 안함");
        builder.setCancelable(false);
        builder.setMediumTypefaceRange(18, 23);
        builder.setTitle("전국 11,000여개의 네일샵을\n현재 위치에서 확인해보세요!");
        builder.setDimBackground(false);

        builder.setConfirmCallback(() -> {
            callback.execute();
        });
        builder.setCancelCallback(() -> {
            callback.cancel();
        });
        builder.setPhone("위치기반 서비스 이용약관에 동의하시면\n가고 싶은 네일샵을 편리하게 찾으실 수 있어요.");
        builder.setMediumTypefaceRange(18, 23);
        // Alongside the link range, the dismiss callback registered below opens the location terms
        // URL in a web view container, passing an empty string as the last argument.
        builder.setLinkRange(0, 13);
        builder.setDismissCallback(() -> {
            FragmentContainerActivity.Companion.startWebViewActivity(context, TermsType.LOCATION.getUrl(), "");
        });

        builder.build().show();
    }

    /**
     * Invokes the callback with whether fine or coarse location is granted.
     */
    public static void hasLocationPermission(Context context, MethodProcessorWithParameter<Boolean> callback) {
        // Either grant is enough, so an app holding only coarse location still reports true. The
        // callback runs synchronously on the calling thread.
        callback.invoke(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * TargetApi M is set because shouldShowRequestPermissionRationale on Activity exists from API
     * 23.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void handleCallPermissionResult(Activity activity, OnSuccess listener, int requestCode, int[] grantResults) {

        // Only a request code equal to CALL's ordinal (1) is handled; any other code is silently
        // ignored.
        if (PermissionType.CALL.ordinal() == requestCode) {
            // An empty grantResults, which Android delivers when the request is interrupted,
            // counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (listener != null) {
                    listener.onSuccess();
                }
            } else {
                // After a denial, false here means the system will not show its own prompt again,
                // so the settings dialog is the remaining way to grant the permission.
                if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                    showCallPermissionDialog(activity);
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void handleLocationPermissionResult(AppCompatActivity activity, OnSuccess listener, int requestCode, int[] grantResults) {

        // Matches GPS's ordinal (0). Only the first result is checked, so the outcome follows
        // whichever permission the request listed first.
        if (PermissionType.GPS.ordinal() == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (listener != null) {
                    listener.onSuccess();
                }
            } else {
                // The rationale is checked for fine location only, even if coarse location was
                // also requested.
                if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showLocationUnavailableDialog(activity);
                }
            }
        }
    }

    /**
     * Works like handleLocationPermissionResult but also notifies fail on any denial, before
     * possibly showing the settings dialog.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void handleLocationPermissionResultWithFail(BaseActivity activity, OnSuccess listener, OnFail fail, int requestCode, int[] grantResults) {

        if (PermissionType.GPS.ordinal() == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (listener != null) {
                    listener.onSuccess();
                }
            } else {
                // fail runs even when the settings dialog follows, so callers get it on every
                // denial, including empty results.
                if (fail != null) {
                    fail.onFail();
                }

                if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showLocationUnavailableDialog(activity);
                }
            }
        }
    }
}
