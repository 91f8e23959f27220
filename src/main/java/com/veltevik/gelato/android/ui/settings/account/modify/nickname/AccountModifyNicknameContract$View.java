package com.veltevik.gelato.android.ui.settings.account.modify.nickname;

import com.veltevik.gelato.android.common.dto.checkin.response.Account;

/**
 * Implemented by ModifyNicknameFragment, which also hands itself to its layout binding.
 */
public interface AccountModifyNicknameContract$View {

    void onNameChanged(Account account);

    void onNameChangeError(Throwable e);

    void submitNickname();

    void clearNickname();

    void goBack();
}
