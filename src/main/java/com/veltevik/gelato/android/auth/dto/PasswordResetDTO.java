/*
 * Holds the single email address sent to request a password reset; Lombok generates its getters,
 * chaining setters and builder.
 */
package com.veltevik.gelato.android.auth.dto;

import androidx.annotation.Keep;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Keep
@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor
@Accessors(chain = true)
public class PasswordResetDTO {
    private String email;
}
