/*
 * Notification settings screen. The view opens a settings dialog, sets the push switch and allowed
 * state, and can revert a switch change.
 */
package com.veltevik.gelato.android.my.settings.notification.contract;

public interface NotificationSettingContract {

    public interface Presenter {
    }

    public interface View {
        void showNotificationSettingsDialog();

        void close();

        void revertSwitch(boolean update);

        void setPushEnabled(boolean init);

        void setAllowedState(boolean update);

        void onPermissionUpdated(boolean update);
    }
}
