/*
 * Opens the screen a resolved deep link points at, optionally animated.
 */
package com.veltevik.gelato.android.common.module.deeplink.action;

public interface DeepLinkAction {
    void launch(boolean animated);
}
