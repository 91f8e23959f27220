package com.veltevik.gelato.android.common.view.web;

public class UrlParser {

    public static String extractDeepLinkPath(String url) {
        // The part after the host keeps its leading "/", as the deep link patterns expect.
        String[] split = url.split("sorbet://sorbet.example");
        return split.length > 1 ? split[1] : "";
    }
}
