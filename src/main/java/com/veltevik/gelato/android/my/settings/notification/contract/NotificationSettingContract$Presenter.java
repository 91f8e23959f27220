package com.veltevik.gelato.android.my.settings.notification.contract;

/**
 * Declares no methods; implementing it only ties a presenter to this contract.
 */
public interface NotificationSettingContract$Presenter {
}
