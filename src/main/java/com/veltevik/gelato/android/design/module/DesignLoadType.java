/*
 * Two load modes, ROLLING and FILTER; @Keep guards them from shrinking.
 */
package com.veltevik.gelato.android.design.module;

import androidx.annotation.Keep;

@Keep
public enum DesignLoadType {
    ROLLING,FILTER
}
