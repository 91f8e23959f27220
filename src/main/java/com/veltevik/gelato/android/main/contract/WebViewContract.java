/*
 * Actions of a web view screen for moving through page history and reloading; only a view side is
 * declared.
 */
package com.veltevik.gelato.android.main.contract;

public interface WebViewContract {

    public abstract interface View {
        public abstract void goBack();
        public abstract void reload();
        public abstract void onBack();
        public abstract void goForward();
    }
}
