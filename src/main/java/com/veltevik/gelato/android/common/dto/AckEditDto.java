package com.veltevik.gelato.android.common.dto;

import androidx.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Receipt of a push message, stamped with the time the device got it.
 */
@Keep
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class AckEditDto {
    private String ackDate;
}
