/*
 * Holds the email and password given for a withdrawal, with chained setters, a builder and a
 * public no-argument constructor.
 */
package com.veltevik.gelato.android.my.settings.dto;

import androidx.annotation.Keep;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Keep
@Data
@Accessors(chain = true)
@Builder
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class WithdrawDTO {
    private String email;
    private String password;
}
