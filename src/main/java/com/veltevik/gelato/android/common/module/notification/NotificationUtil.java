/*
 * Checks notification permission, registers the push token with the backend, and builds the
 * consent message text. refreshToken asks Firebase for the current token for logged-in users and
 * passes it on when forced or when it differs from the copy saved in default SharedPreferences
 * under firebase_token. registerTokenToServer then sends the token with device info and the
 * previous token, and saves the new token only after a successful response. That saved token links
 * the steps: it drives the change check and becomes oldToken on the next registration.
 * isNotificationEnabled reads the notification app-op by reflection, with
 * NotificationManagerCompat as fallback.
 */
package com.veltevik.gelato.android.common.module.notification;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.preference.PreferenceManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.module.notification.dto.NotificationProvider;
import com.veltevik.gelato.android.common.module.notification.dto.NotificationTokenRegisterDTO;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.common.utils.DeviceUtil;
import com.veltevik.gelato.android.data.remote.AppVersionInfo;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Response;

import timber.log.Timber;

public class NotificationUtil {

    public static void refreshToken(final Context context, final boolean forceUpdate) {

        // A null context or a logged-out user ends the call silently, so tokens are registered
        // only while a user is logged in.
        if(context == null){
            return;
        }

        // accesstoken이 존재하지 않으면 리턴 (로그인 하지 않은 고객)
        if (!AuthManager.hasAccessToken()) {
            return;
        }

        // The instance-id request completes asynchronously; a failed task is dropped with no retry
        // and no log.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    if(!task.isSuccessful()){
                        return;
                    }

                    String token = task.getResult().getToken();

                    // The filter and the update run on the io scheduler. When forceUpdate is
                    // false, an unchanged token stops here, and updateTokenIfNeeded later repeats
                    // the comparison case-insensitively.
                    Observable
                            .just(token)
                            .retry(3L)
                            .subscribeOn(Schedulers.io())
                            .filter(newToken ->  forceUpdate || isTokenChanged(context, newToken))
                            .doOnNext(newToken -> {
                                Timber.d("Refreshed firebase token");
                                updateTokenIfNeeded(context, newToken, forceUpdate);
                            })
                            .subscribe();
                });
    }

    public static boolean isNotificationEnabled(Context context) {

        // AppOpsManager exists only from KitKat (API 19), so older devices treat notifications as
        // enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }

        AppOpsManager appOps =  (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        // checkOpNoThrow and OP_POST_NOTIFICATION are reached by reflection. On a reflection
        // failure the public NotificationManagerCompat check decides.
        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());

            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // OP_POST_NOTIFICATION is static, so the object passed to get is ignored.
            int value = (int)opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled; the ignored, errored and default modes all
            // return false.
            return ((int)checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached after any of the listed reflection exceptions, for example when the method or
        // field cannot be found or accessed.
        return androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled();

    }

    private static void updateTokenIfNeeded(Context context, String token, boolean forceUpdate) {

        if(context == null || token == null) {
            return;
        }

        // An empty string means no token has been saved yet. It never equals a non-empty token, so
        // the first real token is always registered.
        String savedToken = getSavedToken(context);

        if(forceUpdate || !savedToken.equalsIgnoreCase(token)) {
            registerTokenToServer(context, token, savedToken);
        }
    }

    public static String getSavedToken(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString("firebase_token", "");
    }

    private static boolean isTokenChanged(Context context, String token) {

        // A null token counts as unchanged and is filtered out before any update.
        return token != null && !token.equals(getSavedToken(context));
    }

    private static void registerTokenToServer(final Context context, final String token, String oldToken) {

        if(context == null || token == null) {
            return;
        }
        // An empty saved token becomes null, so a first registration sends no old token.
        if("".equalsIgnoreCase(oldToken)) {
            oldToken = null;
        }

        final NotificationTokenRegisterDTO dto = NotificationTokenRegisterDTO.builder()
                .device(DeviceUtil.createDeviceInfo(context))
                .appVersion(new AppVersionInfo())
                .endpointKey(DeviceUtil.getDeviceId(context))
                .provider(NotificationProvider.FIREBASE)
                .oldToken(oldToken)
                .token(token)
                .build();

        // On failure nothing is saved, so the next refresh again sees the token as changed and
        // registers it. retry(3L) first resubscribes up to three more times.
        RestfulAdapter
                .getInstance()
                .getServiceApi()
                .registerToken(dto)
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDisposableSingleObserver<Response<Void>>() {
                    @Override
                    public void onSuccess(Response<Void> response) {
                        super.onSuccess(response);
                        // A non-successful HTTP status still arrives in onSuccess; only a
                        // successful status stores the token.
                        if(response.isSuccessful()) {

                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("firebase_token", token);
                            // commit() writes synchronously on the main thread, where observeOn
                            // delivers this callback.
                            editor.commit();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Stamps the current date as yyyy.MM.dd using the default locale and time zone. The consent
     * flag picks between the accepted and refused result line.
     */
    public static String buildConsentText(final boolean consent) {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy.MM.dd");
        return "마케팅정보 앱 푸시 동의 안내\n\n"
                .concat("전송자 : 예시앱\n")
                .concat("수신 동의 일시 : "+formatter.format(date)+"\n")
                .concat(consent ? "처리내용 : 수신동의 처리완료" : "처리내용 : 수신거부 처리완료");
    }
}
