/*
 * Pairs each terms category with a fixed URL string, which the constructor sets and getUrl returns
 * unchanged; GelatoPopupBuilder stores one category for its dialog.
 */
package com.veltevik.gelato.android.common.module.dialog;

import androidx.annotation.Keep;

@Keep
public enum TermsType {
    LOCATION("https://app.example/terms/location"),
    USE("https://app.example/terms/use"),
    PRIVACY("https://app.example/terms/privacy"),
    USAGE_AGREEMENT("https://app.example/terms/usage-agreement"),
    CALL(""),
    ;

    private String url;
    TermsType(String url) {
        this.url = url;
    }
    public String getUrl() {
        return url;
    }
}
