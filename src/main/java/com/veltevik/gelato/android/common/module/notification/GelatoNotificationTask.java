/*
 * Builds and posts one system notification from a NotificationData. Although it extends AsyncTask,
 * runNotificationTask calls doInBackground and then onPostExecute directly on the caller's thread,
 * and any exception is logged and swallowed. doInBackground downloads the expanded image for
 * big-picture messages. onPostExecute creates the content PendingIntent through ActionFactory and
 * ensures the channel exists on Oreo and later. It then assembles the builder with button actions
 * and an optional BigPictureStyle, hides the platform right icon, and posts the notification.
 */
package com.veltevik.gelato.android.common.module.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.module.notification.action.ActionFactory;
import com.veltevik.gelato.android.common.module.notification.dto.Action;
import com.veltevik.gelato.android.common.module.notification.dto.NotificationData;
import com.veltevik.gelato.android.common.utils.BitmapUtil;
import com.veltevik.gelato.android.common.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The Bitmap result carries the downloaded content image from doInBackground to onPostExecute;
 * null means no big picture is shown.
 */
public class GelatoNotificationTask extends AsyncTask<Void, Void, Bitmap> {

    private Context context;
    private NotificationData data;
    /**
     * The same id is used to create the channel on Oreo and later and to build the notification.
     * On those versions the two must match, or the notification is not shown.
     */
    private String channelId = "gelatoChannelId" ;// 임의의 채널 ID
    private String channelName = "gelatoChannelName";// 임의의 채널 이름


    public GelatoNotificationTask(Context context, NotificationData data) {
        this.context = context;
        this.data = data;
    }


    /**
     * Any exception thrown while loading the image or building the notification stops it from
     * being shown and is logged only at debug level.
     */
    public void runNotificationTask() {
        try {
            onPostExecute(doInBackground());
        }
        catch (Exception e) {
            Timber.d(e, "unexpected exception during GelatoNotificationTask execution");
        }
    }

    @Override
    protected Bitmap doInBackground(Void... params) {

        // Only big-picture messages download an image. A failed download clears contentImageUrl
        // and returns null, so the plain layout is used.
        if(data.isBigPictureStyle()) {
            try {
                return BitmapUtil.loadBitmapFromUrl(data.getContentImageUrl());
            }
            catch (Exception e) {
                Timber.d(e, "cannot get Bitmap from contentImageUrl : %s", data.getContentImageUrl());
                data.setContentImageUrl(null);
            }
        }
        return null;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void onPostExecute(Bitmap bmpContentImage) {
        super.onPostExecute(bmpContentImage);

        Action contentAction = data.getContentAction();
        // The content PendingIntent is built from the content action's data together with the
        // message id; button actions use the same pattern.
        PendingIntent pendingIntent = ActionFactory.getInstance().createActionFromNotification(this.context, contentAction)
                .createPendingIntent(contentAction.getActionData(), data.getMessageId());

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
            // Recreating an existing channel on every notification is accepted by the platform,
            // but once a channel exists, later calls do not change its importance, light or
            // vibration settings.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("channel description");
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 100, 200});
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);

        Bitmap notificationLargeIcon = data.getLargeIconBitmap(context);

        builder.setContentTitle(data.getTitle());
        builder.setContentText(data.getBody());
        builder.setLargeIcon(notificationLargeIcon);
        builder.setSmallIcon(R.drawable.common_noti_small);
        builder.setTicker(data.getTicker());
        builder.setAutoCancel(true);
        // Sound, vibration and light defaults come from the message data, not from fixed values.
        builder.setDefaults(data.getDefaults());
        builder.setContentIntent(pendingIntent);
        // Buttons are added before the style. A failure while building them leaves the
        // notification without buttons but still shows it.
        addButtonActions(builder);

        // Both checks are needed because the flag can be true while the download failed; the
        // bitmap is then null and the plain layout is kept.
        if(data.isBigPictureStyle() && bmpContentImage !=null) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigLargeIcon(notificationLargeIcon);
            bigPictureStyle.bigPicture(bmpContentImage);
            bigPictureStyle.setBigContentTitle(data.getTitleOnExpand());
            bigPictureStyle.setSummaryText(data.getBodyOnExpand());

            builder.setStyle(bigPictureStyle);
        }

        Notification notification = builder.build();
        // Must run after build(), because it edits the RemoteViews carried by the built
        // notification. Each view that is null is skipped.
        hideRightIcon(notification);

        // With the fixed id 0, each new notification replaces the one posted before it.
        notificationManager.notify(0 /* ID of notification */, notification);
    }

    /**
     * Hide rightIcon
     */
    private void hideRightIcon(Notification notification) {
        // right_icon is looked up by name in the android package. getIdentifier returns 0 when no
        // such id exists, and then nothing is changed.
        if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            int idRightIcon  = context.getResources().getIdentifier(
                    "right_icon", "id", android.R.class.getPackage().getName());

            if(idRightIcon != 0) {
                if(notification.contentView != null)
                    notification.contentView.setViewVisibility(idRightIcon, View.INVISIBLE);

                if(notification.headsUpContentView != null)
                    notification.headsUpContentView.setViewVisibility(idRightIcon, View.INVISIBLE);

                if(notification.bigContentView != null) {
                    notification.bigContentView.setViewVisibility(idRightIcon, View.INVISIBLE);
                }
            }
        }
    }

    private void addButtonActions( NotificationCompat.Builder builder) {

        if( data.getButtonActions() != null ) {
            try {
                List<NotificationCompat.Action> actionList = new ArrayList<>();

                for(Action action : data.getButtonActions()) {

                    // A blank icon name maps to 0, meaning no icon. A non-blank name is resolved
                    // among the platform's drawables in the android package, not the app's, and
                    // also yields 0 if it is not found.
                    int iconId = StringUtil.isBlank(action.getActionIcon()) ? 0 : context.getResources().getIdentifier(
                            action.getActionIcon(), "drawable", android.R.class.getPackage().getName());

                    actionList.add(new NotificationCompat.Action(iconId,
                            action.getActionText(),
                            ActionFactory.getInstance().createActionFromNotification(this.context, action)
                                    .createPendingIntent(action.getActionData(), data.getMessageId())));
                }

                // Actions are collected first and added only after all of them are built. An
                // exception on any button therefore leaves the notification with no buttons rather
                // than only some of them.
                for(NotificationCompat.Action action : actionList) {
                    builder.addAction(action);
                }
            }
            catch (Exception e) {
                Timber.d(e, "cannot create Button Action from NotificationData : %s", data.getButtonActions());
            }
        }
    }

}
