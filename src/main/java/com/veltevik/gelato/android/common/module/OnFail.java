/*
 * Single-method callback with no arguments or result, called through onFail.
 */
package com.veltevik.gelato.android.common.module;

public interface OnFail {
    void onFail();
}
