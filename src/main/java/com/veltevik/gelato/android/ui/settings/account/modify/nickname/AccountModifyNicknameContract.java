/*
 * Declares an empty Presenter and a View to submit or clear the nickname, go back, and receive the
 * changed Account or an error.
 */
package com.veltevik.gelato.android.ui.settings.account.modify.nickname;

import com.veltevik.gelato.android.common.dto.checkin.response.Account;

public interface AccountModifyNicknameContract {

    public interface Presenter {
    }

    public interface View {

        void onNameChanged(Account account);

        void onNameChangeError(Throwable e);

        void submitNickname();

        void clearNickname();

        void goBack();
    }
}
