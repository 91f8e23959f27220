/*
 * Turns okhttp response headers into a GelatoHeader. The error code and message are copied as raw
 * strings, X-TOTAL-COUNT goes through GelatoHeader.parseTotalCount, and the LINK header is split
 * into first, prev, next and last URLs.
 */
package com.veltevik.gelato.android.common.module.rest.core;

import com.veltevik.gelato.android.common.module.rest.model.GelatoHeader;
import com.veltevik.gelato.android.common.module.rest.model.GelatoLinkHeader;

import okhttp3.Headers;

public class GelatoHeaderParser {

    public static GelatoHeader parse(Headers headers) {
        GelatoHeader.GelatoHeaderBuilder builder = GelatoHeader.builder();
        builder.errorCode(headers.get("X-GELATO-ERROR-CODE"));
        builder.errorMessage(headers.get("X-GELATO-ERROR-MESSAGE"));
        builder.link(parseLinkHeader(headers.get("LINK")));
        builder.totalCount(GelatoHeader.parseTotalCount(headers.get("X-TOTAL-COUNT")));
        return builder.build();
    }

    public static GelatoLinkHeader parseLinkHeader(String rawLink) {
        GelatoLinkHeader linkHeader = new GelatoLinkHeader();

        // A missing LINK header gives null rather than the empty object created above.
        if (rawLink == null) {
            return null;
        }
        // For example, <a>; rel="next",<b>; rel="last" splits into <a>; rel="next" and b>;
        // rel="last", because the split uses up the opening bracket of each later entry.
        String[] rawLinkHeaderValues = rawLink.split(",<");

        for (String rawLinkHeaderValue : rawLinkHeaderValues) {
            String[] splittedLinkHeaderValue = rawLinkHeaderValue.split(";");

            // The segment rel="next" is trimmed and split on '='. That leaves "next", and the
            // substring below removes the quotes.
            String rel = splittedLinkHeaderValue[1].trim().split("=")[1].trim();
            rel = rel.substring(1, rel.length() - 1);
            String url = splittedLinkHeaderValue[0].trim();

            // Only the first entry still has its '<', so it is removed conditionally, while the
            // closing '>' is always cut.
            if (url.startsWith("<")) {
                url = url.substring(1);
            }
            url = url.substring(0, url.length() - 1);

            // Rel values other than these four are skipped.
            switch (rel) {
                case "first":
                    linkHeader.setFirstUrl(url);
                    break;
                case "prev":
                    linkHeader.setPrevUrl(url);
                    break;
                case "next":
                    linkHeader.setNextUrl(url);
                    break;
                case "last":
                    linkHeader.setLastUrl(url);
                    break;

            }
        }
        return linkHeader;
    }

}
