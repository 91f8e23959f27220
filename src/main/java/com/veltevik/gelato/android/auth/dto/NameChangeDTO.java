/*
 * Body of ServiceApi.accountChangeName: a Lombok data class with a builder, chained setters and a
 * package-only all-args constructor.
 */
package com.veltevik.gelato.android.auth.dto;

import androidx.annotation.Keep;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * New display name for the signed-in account.
 */
@Keep
@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor
@Accessors(chain = true)
public class NameChangeDTO {
    private String firstName;
}
