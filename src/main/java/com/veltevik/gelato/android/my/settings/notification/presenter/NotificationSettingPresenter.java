/*
 * Drives the notification settings screen through its view. requestPushPermission hands the
 * marketing-permission update to PermissionManager and picks a view update when it completes.
 * updateNotificationPermission sends one PUSH permission change for this device to the server,
 * doing the network call on the io scheduler and the handling on the main thread. An accepted
 * reply stores the flag in AuthManager and tells the view. A rejected reply or an error asks the
 * view to revert its switch.
 */
package com.veltevik.gelato.android.my.settings.notification.presenter;

import android.content.Context;

import com.veltevik.gelato.android.common.module.MethodProcessor;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.common.utils.DeviceUtil;
import com.veltevik.gelato.android.common.utils.permission.PermissionManager;
import com.veltevik.gelato.android.my.settings.notification.contract.NotificationSettingContract;
import com.veltevik.gelato.android.my.settings.notification.dto.NotificationEndpointPermissionUpdateDTO;
import com.veltevik.gelato.android.my.settings.notification.dto.NotificationPermission;
import com.veltevik.gelato.android.my.settings.notification.dto.NotificationPurpose;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class NotificationSettingPresenter implements NotificationSettingContract.Presenter {

    final NotificationSettingContract.View view;

    public NotificationSettingPresenter(NotificationSettingContract.View view) {
        this.view = view;
    }

    /**
     * When execute() runs, isAllFragment chooses the reaction: false clears the view's allowed
     * state and true turns push on. cancel() does nothing, so a cancelled request leaves the view
     * unchanged.
     */
    public void requestPushPermission(Context context, boolean isAllFragment) {
        PermissionManager.updateMarketingPermission(context, isAllFragment, new MethodProcessor() {
            @Override
            public void execute() {
                if (!isAllFragment) {
                    view.setAllowedState(false);
                } else {
                    view.setPushEnabled(true);
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    public void updateNotificationPermission(Context context, boolean isAllow) {
        NotificationPermission permission = NotificationPermission.builder()
            .isAllow(isAllow)
            .purpose(NotificationPurpose.PUSH)
            .build();

        List<NotificationPermission> permissions = new ArrayList<NotificationPermission>();
        permissions.add(permission);

        NotificationEndpointPermissionUpdateDTO request = NotificationEndpointPermissionUpdateDTO.builder()
            .permissions(permissions)
            .build();

        String udid = DeviceUtil.getDeviceId(context);

        // retry(3L) resubscribes up to three times after an error, so onError runs only after four
        // failed attempts. A non-2xx HTTP status is not an error here and arrives in onSuccess.
        RestfulAdapter.getInstance().getServiceApi()
            .updateEnpointPermissions(udid, request)
            .retry(3L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseDisposableSingleObserver<Response<Void>>() {
                @Override
                public void onSuccess(Response<Void> voidResponse) {
                    super.onSuccess(voidResponse);

                    // The stored flag changes only after the server accepts the request. For
                    // example, a 500 reply leaves AuthManager untouched and only reverts the
                    // switch.
                    if (voidResponse.isSuccessful()) {
                        AuthManager.setAppNotificationEnabled(isAllow);
                        view.onPermissionUpdated(isAllow);
                    } else {
                        view.revertSwitch(isAllow);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.revertSwitch(isAllow);
                }
            });
    }

}
