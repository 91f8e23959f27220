package com.veltevik.gelato.android.ui.settings.account.modify.nickname;

/**
 * Empty; the fragment holds and calls the concrete presenter, not this type.
 */
public interface AccountModifyNicknameContract$Presenter {
}
