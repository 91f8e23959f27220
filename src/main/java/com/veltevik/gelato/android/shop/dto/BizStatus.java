/*
 * Two business states, NORMAL and CLOSED; @Keep stops code shrinking from removing them.
 */
package com.veltevik.gelato.android.shop.dto;

import androidx.annotation.Keep;

@Keep
public enum BizStatus {
    NORMAL,
    CLOSED
}
