package com.veltevik.gelato.android.common.view.web;

public class UrlParser {

    public static String extractDeepLinkPath(String url) {
        String[] split = url.split("sorbet://sorbet.example/");
        return split[1];
    }
}
