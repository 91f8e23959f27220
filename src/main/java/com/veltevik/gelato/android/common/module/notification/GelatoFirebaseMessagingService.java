/*
 * Handles incoming push messages and token rotation for Firebase messaging. Each message is
 * dropped unless the app may post notifications. Otherwise the notification title and body are
 * copied into a NotificationData, and the data payload then fills further fields through fillFrom.
 * The message id is acknowledged to the server in the background, and the notification is built
 * and shown on the current thread without waiting for that reply. A new token triggers a
 * non-forced re-registration.
 */
package com.veltevik.gelato.android.common.module.notification;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.veltevik.gelato.android.common.dto.AckEditDto;
import com.veltevik.gelato.android.common.module.notification.dto.NotificationData;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.common.utils.DateUtil;
import com.veltevik.gelato.android.common.utils.DeviceUtil;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import retrofit2.Response;

import timber.log.Timber;

public class GelatoFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // push 수신 여부가 true일 때만 notify
        if(!NotificationUtil.isNotificationEnabled(this)) {
            // Returning here skips both the server acknowledgement and the local notification, so
            // a suppressed message is never acknowledged.
            return;
        }

        Timber.d("From: %s", remoteMessage.getFrom());

        NotificationData notificationData = new NotificationData();

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            Timber.d("Message Notification Title: %s, Body: %s", notification.getTitle(), notification.getBody());
            notificationData.setTitle(notification.getTitle());
            notificationData.setBody(notification.getBody());
        }

        // Check if message contains a data payload.
        Map<String, String> data = remoteMessage.getData();
        if (data.size() > 0) {
            Timber.d("Message data payload: %s", data);
            // Runs after title and body are copied, so any of those fields that fillFrom also sets
            // replace them. With an empty payload, every other field keeps the default
            // NotificationData gives it.
            notificationData.fillFrom(data);
        }

        //ack to push server
        RestfulAdapter.getInstance().getServiceApi()
                .acknowledgeNotification(notificationData.getMessageId(), DeviceUtil.getDeviceId(this), new AckEditDto(DateUtil.now()))
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseDisposableSingleObserver<Response<Void>>() {
                    @Override
                    public void onSuccess(Response<Void> response) {
                        // Both callbacks only delegate to the base observer, so how the outcome is
                        // handled is whatever BaseDisposableSingleObserver does.
                        super.onSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

        // The acknowledgement above is fire-and-forget. It is subscribed on the io scheduler, and
        // retry(3L) resubscribes up to three more times on error before onError runs.
        Timber.d("messageId: %d", notificationData.getMessageId());
        // runNotificationTask calls the task steps directly instead of through execute(), so the
        // image download and the notification build run on this thread.
        new GelatoNotificationTask(getApplicationContext(), notificationData).runNotificationTask();
    }

    // Re-registers the push token with the server.
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // false means the server is contacted only if the new token differs from the stored one.
        // refreshToken also does nothing for a logged-out user.
        NotificationUtil.refreshToken(getApplicationContext(), false);
    }
}
