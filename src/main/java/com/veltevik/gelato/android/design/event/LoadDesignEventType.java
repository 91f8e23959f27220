/*
 * Six constants naming the kinds of design load event.
 */
package com.veltevik.gelato.android.design.event;

public enum LoadDesignEventType {
    HOME, KEYWORD, PORTFOLIO, MY, STYLE, SEARCH
}
