/*
 * Two card kinds, TEXT_TYPE_01 and IMAGE_TYPE_01, kept by @Keep through code shrinking.
 */
package com.veltevik.gelato.android.shop.dto;

import androidx.annotation.Keep;

@Keep
public enum CardType {
    TEXT_TYPE_01,
    IMAGE_TYPE_01
}
