/*
 * Holds the attributes of one HTML meta tag as a name-to-value map in insertion order, built
 * through the Lombok builder.
 */
package com.veltevik.gelato.android.common.view.web;

import java.util.LinkedHashMap;
import java.util.Map;

@lombok.Builder
@lombok.Getter
@lombok.ToString
@lombok.EqualsAndHashCode
public class HtmlMetaTag {

    @lombok.Builder.Default
    private Map<String, String> attributes = new LinkedHashMap<String, String>();

    public String getAttribute(String key) {
        return attributes.get(key);
    }
}
