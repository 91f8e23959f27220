/*
 * Declares an empty Presenter and a View to submit withdrawal, go back, and report success or
 * error.
 */
package com.veltevik.gelato.android.ui.settings.unregister;

public interface UnregisterContract {

    public interface Presenter {
    }

    public interface View {

        void submitUnregister();

        void navigateBack();

        void onWithdrawSuccess();

        void onWithdrawError(Throwable e);

    }
}
