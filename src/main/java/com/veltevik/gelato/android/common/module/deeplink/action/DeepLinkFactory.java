/*
 * Turns a deep-link path into a ready-to-launch action; the caller still has to call launch.
 * create resolves the code through DeepLinkActionCode and builds the matching action with its
 * builder. It passes the path to actions that read it and a listener to the tab actions. Each tab
 * listener switches MainActivity to its tab and does nothing when the context is any other type.
 * One shared instance is created lazily by the holder class.
 */
package com.veltevik.gelato.android.common.module.deeplink.action;

import android.content.Context;

import com.veltevik.gelato.android.ui.main.MainActivity;

import timber.log.Timber;

public class DeepLinkFactory {
    public static DeepLinkFactory getInstance() {
        return DeepLinkFactory.SingletonHelper.INSTANCE;
    }

    private DeepLinkFactory() {}

    public DeepLinkAction create(Context context, String path) {
        DeepLinkActionCode code = resolveCode(path);
        Timber.d("code: %s", code);
        // DEEP_LINK_DESIGN_KEYWORD_LIST is the only constant without its own case, so a keyword
        // path falls into default and opens design home.
        switch (code) {
            case DEEP_LINK_HOME:
                // No path or listener is set, so the resulting action does nothing visible on
                // launch.
                return AppHomeDeepLinkAction.builder()
                        .setContext(context)
                        .build();
            case DEEP_LINK_DESIGN_STYLE:
                // The path is needed because the action reads the style id from its last segment.
                return DesignStyleDeepLinkAction.builder()
                        .setContext(context)
                        .setPath(path)
                        .build();
            case DEEP_LINK_DESIGN_DETAIL:
                return DesignDetailDeepLinkAction.builder()
                        .setContext(context)
                        .setPath(path)
                        .build();
            case DEEP_LINK_SHOP_GROUP:
                return ShopGroupDeepLinkAction.builder()
                        .setContext(context)
                        .setPath(path)
                        .build();
            case DEEP_LINK_SHOP_DETAIL:
                return ShopDetailDeepLinkAction.builder()
                        .setContext(context)
                        .setPath(path)
                        .build();
            case DEEP_LINK_SHOP_HOME:
            case DEEP_LINK_SHOP_HOME_NEW:
                return ShopHomeDeepLinkAction.builder()
                        .setContext(context)
                        .setEventListener(() -> {
                            if (context instanceof MainActivity) {
                                ((MainActivity) context).moveToShopHome();
                            }
                        })
                        .build();
            // "/home" and "/designs" open the same action, and "/designs" is also where unmatched
            // paths resolve.
            case DEEP_LINK_DESIGN_HOME:
            case DEEP_LINK_DESIGN_HOME_NEW:
                return DesignHomeDeepLinkAction.builder()
                        .setContext(context)
                        .setEventListener(() -> {
                            if (context instanceof MainActivity) {
                                ((MainActivity) context).moveToDesignHome();
                            }
                        })
                        .build();
            case DEEP_LINK_WEB_VIEW:
            case DEEP_LINK_WEB_VIEW_LEGACY:
                // Both the "/link/" and "/links/" forms build the same web view action with the
                // full path.
                return WebViewDeepLinkAction.builder()
                        .setContext(context)
                        .setPath(path)
                        .build();
            case DEEP_LINK_STORY_HOME:
                return StoryHomeDeepLinkAction.builder()
                        .setContext(context)
                        .setEventListener(() -> {
                            if (context instanceof MainActivity) {
                                ((MainActivity) context).moveToStoryHome();
                            }
                        })
                        .build();
            case DEEP_LINK_SIGN_UP:
                return SignUpDeepLinkAction.builder()
                        .setContext(context)
                        .build();
            case DEEP_LINK_SIGN_IN:
                // LoginDeepLinkAction's builder has no path setter, so its path stays null.
                return LoginDeepLinkAction.builder()
                        .setContext(context)
                        .build();
            case DEEP_LINK_SETTING:
                return SettingDeepLinkAction.builder()
                        .setContext(context)
                        .build();
            case DEEP_LINK_MY_HOME:
                return MyHomeDeepLinkAction.builder()
                        .setContext(context)
                        .setEventListener(() -> {
                            if (context instanceof MainActivity) {
                                ((MainActivity) context).moveToMyHome();
                            }
                        })
                        .build();
            // The path is passed, though DesignHistoryDeepLinkAction's extras use a fixed URL that
            // does not depend on it.
            case DEEP_LINK_DESIGN_HISTORY:
                return DesignHistoryDeepLinkAction.builder()
                        .setContext(context)
                        .setPath(path)
                        .build();
            case DEEP_LINK_SHOP_PORTFOLIO:
                return ShopPortfolioDeepLinkAction.builder()
                        .setContext(context)
                        .setPath(path)
                        .build();
            // Reached by DEEP_LINK_DESIGN_KEYWORD_LIST; it mirrors the design home case.
            default:
                return DesignHomeDeepLinkAction.builder()
                        .setContext(context)
                        .setEventListener(() -> {
                            if (context instanceof MainActivity) {
                                ((MainActivity) context).moveToDesignHome();
                            }
                        })
                        .build();
        }
    }

    private DeepLinkActionCode resolveCode(String path) {
        return DeepLinkActionCode.getValue(path);
    }

    /**
     * INSTANCE is created when getInstance first loads this class; JVM class initialization runs
     * once, so concurrent callers get the same object.
     */
    private static class SingletonHelper {
        private static final DeepLinkFactory INSTANCE = new DeepLinkFactory();
    }
}
