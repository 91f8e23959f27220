/*
 * Message that carries one Account. Callers get a builder from builder(), set the account on it,
 * then call build(). Receivers read the account back with getAccount(); nothing here changes it
 * after construction.
 */
package com.veltevik.gelato.android.my.event;

import com.veltevik.gelato.android.common.dto.checkin.response.Account;

public class LoadAccountEvent {
    private Account account;

    /**
     * Package-private, so code outside this package creates instances only through the builder. A
     * builder whose account was never set yields an event with a null account.
     */
    LoadAccountEvent(Account account) {
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }

    public static LoadAccountEvent.LoadAccountEventBuilder builder() {
        return new LoadAccountEvent.LoadAccountEventBuilder();
    }

    public static class LoadAccountEventBuilder {
        private Account account;

        LoadAccountEventBuilder() {
        }

        public LoadAccountEvent.LoadAccountEventBuilder setAccount(Account account) {
            this.account = account;
            return this;
        }

        @Override
        public String toString() {
            return "LoadAccountEvent.LoadAccountEventBuilder(account=" + this.account + ")";
        }

        public LoadAccountEvent build() {
            return new LoadAccountEvent(account);
        }
    }
}
