package com.veltevik.gelato.android.main.contract;

/**
 * goBack steps back in web history; onBack leaves the screen.
 */
public abstract interface WebViewContract$View {
    public abstract void goBack();
    public abstract void reload();
    public abstract void onBack();
    public abstract void goForward();
}
