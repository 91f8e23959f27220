/*
 * Single-method callback with no arguments or result, called through onSuccess.
 */
package com.veltevik.gelato.android.common.module;

public interface OnSuccess {
    void onSuccess();
}
