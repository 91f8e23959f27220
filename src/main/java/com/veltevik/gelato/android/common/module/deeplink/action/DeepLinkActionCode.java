/*
 * Maps a deep-link path to an action code by regular expression. Each constant hands its pattern
 * to the constructor, which registers it in a HashMap keyed by pattern. matchCode normalizes the
 * path, returns the code of the first pattern that matches the whole path, and falls back
 * otherwise. No two patterns listed here can match the same path, so HashMap iteration order does
 * not change the result; an overlapping pattern would make it order-dependent.
 */
package com.veltevik.gelato.android.common.module.deeplink.action;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import timber.log.Timber;

@Keep
public enum DeepLinkActionCode {

    DEEP_LINK_DESIGN_STYLE(InternalUtil.DESIGN_STYLE_DETAIL_PATH),
    DEEP_LINK_DESIGN_DETAIL(InternalUtil.DESIGN_DETAIL_PATH),
    DEEP_LINK_DESIGN_KEYWORD_LIST(InternalUtil.DESIGN_KEYWORDS_PATH),
    DEEP_LINK_SHOP_HOME(InternalUtil.SHOP_HOME_PATH),
    DEEP_LINK_SHOP_GROUP(InternalUtil.SHOP_GROUP_PATH),
    DEEP_LINK_SHOP_DETAIL(InternalUtil.SHOP_DETAIL_PATH),
    DEEP_LINK_DESIGN_HOME(InternalUtil.HOME_PATH),
    DEEP_LINK_DESIGN_HOME_NEW(InternalUtil.DESIGNS_PATH),
    DEEP_LINK_SHOP_HOME_NEW(InternalUtil.SHOPS_PATH),
    DEEP_LINK_WEB_VIEW_LEGACY(InternalUtil.LINK_PATH),
    DEEP_LINK_WEB_VIEW(InternalUtil.LINKS_PATH),
    DEEP_LINK_STORY_HOME(InternalUtil.STORY_PATH),
    DEEP_LINK_SIGN_UP(InternalUtil.SIGN_UP_PATH),
    DEEP_LINK_SIGN_IN(InternalUtil.SIGN_IN_PATH),
    DEEP_LINK_SETTING(InternalUtil.SETTING_PATH),
    DEEP_LINK_HOME(InternalUtil.EMPTY_PATH),
    DEEP_LINK_DESIGN_HISTORY(InternalUtil.DESIGN_STYLES_PATH),
    DEEP_LINK_MY_HOME(InternalUtil.MY_PATH),
    DEEP_LINK_SHOP_PORTFOLIO(InternalUtil.SHOP_PORTFOLIO_PATH),
    ;

    /**
     * The map sits in a nested class because an enum constructor may not read the enum's own
     * static fields; touching InternalUtil initializes it before the first put.
     */
    DeepLinkActionCode(String path) {
        InternalUtil.actionCodesByPath.put(path, this);
    }

    public static DeepLinkActionCode getValue(String path) {
        return InternalUtil.matchCode(path);
    }

    private static class InternalUtil {
        static String EMPTY_PATH = "";
        static String HOME_PATH = "/home";
        static String DESIGNS_PATH = "/designs";
        static String DESIGN_DETAIL_PATH = "/designs/\\d+";
        static String DESIGN_STYLES_PATH = "/design-styles";
        static String DESIGN_STYLE_DETAIL_PATH = "/design-styles/\\d+";
        static String DESIGN_KEYWORDS_PATH = "/designs/keywords/[가-힣]+";
        static String SHOPS_PATH = "/shops";
        static String SHOP_DETAIL_PATH = "/shops/\\d+";
        static String SHOP_PORTFOLIO_PATH = "/shops/\\d+/portfolio";
        static String SHOP_HOME_PATH = "/shop-home";
        static String SHOP_GROUP_PATH = "/shop-groups/\\d+";
        static String LINK_PATH = "/link/.+";
        static String LINKS_PATH = "/links/.+";
        static String STORY_PATH = "/story";
        static String MY_PATH = "/my";
        static String SIGN_UP_PATH = "/auth/signup";
        static String SIGN_IN_PATH = "/auth/login";
        static String SETTING_PATH = "/setting";

        /**
         * Keys are the pattern strings, so a duplicate pattern would replace the earlier constant.
         */
        private static Map<String, DeepLinkActionCode> actionCodesByPath = new HashMap<>();

        // Falls back to the designs code when no pattern matches
        public static DeepLinkActionCode matchCode(String path) {
            Iterator<String> it = actionCodesByPath.keySet().iterator();
            String key;
            Timber.d("code: %s", path);
            // A path without a leading slash, such as "designs/7", becomes "/designs/7" and
            // matches the design detail code.
            if (!path.startsWith("/")) {
                path = "/" + path;
            }
            // Both "" and "/" end up as the empty pattern, so they resolve to DEEP_LINK_HOME.
            if (path.equals("/")) {
                path = EMPTY_PATH;
            }

            while (it.hasNext()) {
                key = it.next();
                Timber.d("key: %s", key);
                // String.matches needs the entire path to fit, so "/designs/7/" misses every
                // pattern and takes the fallback.
                if (path.matches(key)) {
                    Timber.d("true key: %s", key);
                    return actionCodesByPath.get(key);
                }
            }
            // "/designs" is itself a key, yielding DEEP_LINK_DESIGN_HOME_NEW.
            return actionCodesByPath.get(DESIGNS_PATH);
        }
    }
}
