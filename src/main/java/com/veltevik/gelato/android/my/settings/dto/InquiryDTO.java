/*
 * Carries an inquiry's category, channel, content, email and status as a mutable value; Lombok
 * generates getters, chained setters, equality, a builder and a public no-argument constructor.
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
public class InquiryDTO {
    private String category;
    private String channel;
    private String content;
    private String email;
    private String status;
}
