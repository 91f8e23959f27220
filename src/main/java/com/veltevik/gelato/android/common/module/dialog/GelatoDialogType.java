/*
 * Names the four popup layouts; GelatoPopupBuilder.build maps each one to a dialog class.
 */
package com.veltevik.gelato.android.common.module.dialog;

import androidx.annotation.Keep;

@Keep
public enum GelatoDialogType {
    DEFAULT,
    ICON,
    CENTER_SPACE,
    FULL_SCREEN
}
