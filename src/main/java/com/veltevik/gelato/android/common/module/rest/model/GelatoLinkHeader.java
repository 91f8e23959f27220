/*
 * Mutable holder for the paging URLs parsed from a LINK header. Its Lombok setters return the
 * object, so calls can be chained.
 */
package com.veltevik.gelato.android.common.module.rest.model;

import com.veltevik.gelato.android.common.utils.StringUtil;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class GelatoLinkHeader {
    private String firstUrl;

    private String prevUrl;

    private String nextUrl;

    private String lastUrl;

    /**
     * Whether a next link exists depends only on StringUtil.isBlank's judgement of nextUrl.
     */
    public boolean hasNextUrl() {
        return !StringUtil.isBlank(nextUrl);
    }
}
