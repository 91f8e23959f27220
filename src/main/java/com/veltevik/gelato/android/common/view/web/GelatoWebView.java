/*
 * A WebView subclass that configures its settings at construction, exposes a script bridge for
 * analytics messages and turns special navigation URLs into app intents or deep links. The
 * internal listener and action provider are registered with the superclass once, in init. Each of
 * their callbacks forwards to the user-supplied object stored by the overridden setters, or falls
 * back to the default behaviour. Title state comes from query parameters of navigated URLs and
 * from page titles or meta tags, and ends up in pageTitle. syncCookies writes app, device and
 * token cookies for a URL, so it must run before that URL is requested.
 */
package com.veltevik.gelato.android.common.view.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.veltevik.gelato.android.common.dto.WebAnalytics;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.module.deeplink.action.DeepLinkFactory;
import com.veltevik.gelato.android.common.utils.DeviceUtil;
import com.veltevik.gelato.android.common.utils.GsonConvertor;
import com.veltevik.gelato.android.common.utils.LoadingManager;
import com.veltevik.gelato.android.common.utils.StringUtil;
import com.veltevik.gelato.android.data.remote.AppVersionInfo;

import java.net.URI;
import java.net.URISyntaxException;

import timber.log.Timber;

/**
 * Webview common class that provide convenient functions
 */

public class GelatoWebView extends EnhancedWebView {

    /**
     * Resolved title. While overloadPageTitleOnEmptyOnly is true, a non-blank value here is never
     * replaced by updatePageTitle.
     */
    private String pageTitle;
    /**
     * Fallback and external titles are filled from the _defaultPageTitle and _externalPageTitle
     * query parameters by applyTitleParams.
     */
    private String defaultPageTitle;
    private String externalPageTitle;
    /**
     * Read back through installInternalClients; it can be changed by the
     * _overloadPageTitleOnEmptyOnly query parameter.
     */
    private boolean overloadPageTitleOnEmptyOnly = true;
    /**
     * Starts as an empty string, not null, and is reset on every analytics message.
     */
    private String eventCode = "";

    /**
     * Null until a user object is passed to the overridden setters; while null, the internal
     * classes use the default behaviour.
     */
    private GelatoActionProvider userActionProvider;
    private GelatoEventListener userEventListener;

    public GelatoWebView(Context context) {
        super(context);
        init(context);
    }

    private void initEventListener() {
        // Goes straight to super because this class's own setEventListener override only records
        // user listeners and never registers anything.
        super.setEventListener(new InternalEventListener());
    }

    private void initDefaults() {
        setActionProviderEnabled(true);
    }

    /**
     * Enable Javascript
     */
    private WebSettings enableJavascript() {
        // Page scripts can call analyticsCall.postMessage(json) once the bridge object is added
        // below.
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);

        // analytics
        addJavascriptInterface(new AnalyticsCall(), "analyticsCall");
        return settings;
    }

    /**
     * Script bridge object. Each message is parsed twice by Gson, once per helper, so a message
     * must be valid JSON for WebAnalytics.
     */
    class AnalyticsCall {
        @JavascriptInterface
        public void postMessage(String message) {
            Timber.d(message);
            setEventCode(message);
            checkContentId(message);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setMixedContentAllowed() {
        // Mixed content mode exists only from API 21. Below that the call is skipped and the
        // platform default applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings webSettings = getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    private WebSettings appendUserAgent() {
        WebSettings settings = getSettings();
        String ua = settings.getUserAgentString();
        // The marker is appended, so the platform's default agent details stay in the header.
        ua += " SORBET_APP";
        settings.setUserAgentString(ua);
        return settings;
    }

    private void enableWideViewport() {
        WebSettings settings = getSettings();
        // The page is laid out at the width from its viewport meta tag and zoomed out to fit the
        // screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }

    private void setEventCode(String message) {
        WebAnalytics webAnalytics = GsonConvertor.fromJson(message, WebAnalytics.class);

        // The reset comes before the null check, so a message without an event code clears the
        // previous one.
        eventCode = "";
        if (webAnalytics.getEventCode() == null) {
            return;
        }

        // only event codes of list pages are kept
        if (webAnalytics.getEventCode().contains("_LIST")) {
            eventCode = webAnalytics.getEventCode();
        }
    }

    public String getEventCode() {
        return eventCode;
    }

    /**
     * Set the title of WebView explicitly.
     */
    public GelatoWebView setPageTitle(String title) {
        pageTitle = title;
        return this;
    }

    public String getExternalPageTitle() {
        return externalPageTitle;
    }

    private void checkContentId(String jsonData) {
        WebAnalytics webAnalytics = GsonConvertor.fromJson(jsonData, WebAnalytics.class);
        if (webAnalytics.getEventCode() == null) {
            return;
        }

        if (webAnalytics.getContentType() != null) {
            if (webAnalytics.getContentId() == null) {
                // content without an id is not handled
            }
        }
    }

    public String getPageTitle() {
        return pageTitle;
    }

    private WebSettings configureCache() {
        WebSettings settings = getSettings();
        // Every load goes to the network and ignores cached responses.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        return settings;
    }

    public String getDefaultPageTitle() {
        return defaultPageTitle;
    }

    /**
     * Check if the host of the current url belongs to the app
     */
    public Boolean initialize() {
        // Returns true only when the current URL parses and its host contains "sorbet". A null
        // URL, a URL without a host such as "about:blank", or a URISyntaxException all give false.
        String url = getUrl();
        Boolean isInternalMarket = true;
        if (url == null)
            return false;
        try {
            URI uriHost = new URI(url);
            String host = uriHost.getHost();

            // url is not valid
            if (host == null) {
                return false;
            }

            if (host.contains("sorbet")) {
                isInternalMarket = true;
            } else {
                isInternalMarket = false;
            }
        } catch (URISyntaxException e) {
            Timber.w(e, "invalid url : %s", url);
            isInternalMarket = false;
        }
        return isInternalMarket;
    }

    /**
     * Check if the page title is only overloaded while it is empty
     */
    public boolean installInternalClients() {
        // Returns the overloadPageTitleOnEmptyOnly flag unchanged.
        return overloadPageTitleOnEmptyOnly ? true : false;
    }

    /**
     * The internal listener and action provider are attached through super here. Setters called
     * later on this view replace only the user-side delegates, never these internal objects.
     */
    private void init(Context context) {
        enableJavascript();
        appendUserAgent();
        configureCache();
        initDefaults();
        initEventListener();
        super.setActionProvider(new InternalActionProvider());
        enableWideViewport();
        setMixedContentAllowed();
    }

    /**
     * Only parameters present in the URL change state; absent ones keep earlier values. Any value
     * other than "true" (case-insensitive) turns the overload flag off, e.g.
     * "?_overloadPageTitleOnEmptyOnly=no" gives false.
     */
    private void applyTitleParams(String url) {
        Uri uri = Uri.parse(url);

        try {
            // external title
            String externalPageTitle = uri.getQueryParameter("_externalPageTitle");
            if (externalPageTitle != null) {
                setExternalPageTitle(externalPageTitle);
            }
            // default title
            String defaultPageTitle = uri.getQueryParameter("_defaultPageTitle");
            if (defaultPageTitle != null) {
                setDefaultPageTitle(defaultPageTitle);
            }
            // title overload
            String overloadPageTitleOnEmptyOnly = uri.getQueryParameter("_overloadPageTitleOnEmptyOnly");
            if (overloadPageTitleOnEmptyOnly != null) {
                setOverloadPageTitleOnEmptyOnly(Boolean.parseBoolean(overloadPageTitleOnEmptyOnly));
            }
        } catch (UnsupportedOperationException e) {
            // not a hierarchical uri
        }
    }

    /**
     * Only set title when Page Title is empty.
     */
    public GelatoWebView setOverloadPageTitleOnEmptyOnly(boolean overloadPageTitleOnEmptyOnly) {
        this.overloadPageTitleOnEmptyOnly = overloadPageTitleOnEmptyOnly;
        return this;
    }

    /**
     * Action Handler
     */
    private class InternalActionProvider extends DefaultActionProvider {

        /**
         * A user provider replaces the default entirely, so the loading indicator appears only if
         * that provider shows it.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (userActionProvider != null) {
                userActionProvider.onPageFinished(view, url);
            } else {
                super.onPageFinished(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url) {
            if (userActionProvider != null) {
                userActionProvider.onPageStarted(view, url);
            } else {
                super.onPageStarted(view, url);
            }
        }
    }

    /**
     * Web Event Handler
     */
    private class InternalEventListener extends DefaultEventListener {

        /**
         * Since this class extends DefaultEventListener, its inherited updatePageTitle and
         * shouldOverrideUrl call these overrides, which route resolveTitle and resolveUrl to the
         * user listener.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (userEventListener != null) {
                userEventListener.onReceivedError(view, errorCode, description, failingUrl);
            } else {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public String resolveTitle(GelatoWebView view, String title) {
            // With a user listener its result is returned. Otherwise the title comes back
            // unchanged.
            if (userEventListener != null) {
                return userEventListener.resolveTitle(view, title);
            } else {
                super.resolveTitle(view, title);
            }

            return title;
        }

        @Override
        public void onPageFinishedListener(WebView view, String url) {
            if (userEventListener != null) {
                userEventListener.onPageFinishedListener(view, url);
            } else {
                super.onPageFinishedListener(view, url);
            }
        }

        @Override
        public void onPageStartedListener(WebView view, String url, Bitmap favicon) {
            if (userEventListener != null) {
                userEventListener.onPageStartedListener(view, url, favicon);
            } else {
                super.onPageStartedListener(view, url, favicon);
            }
        }

        @Override
        public void onReceivedMetaTags(WebView view, HtmlMetaTags tags) {
            if (userEventListener != null) {
                userEventListener.onReceivedMetaTags(view, tags);
            } else {
                super.onReceivedMetaTags(view, tags);
            }
        }

        @Override
        public boolean shouldOverrideUrl(WebView view, String url, boolean isManuallyLoaded) {
            // custom events
            if (userEventListener != null && userEventListener.shouldOverrideUrl(view, url, isManuallyLoaded)) {
                return true;
            }

            return super.shouldOverrideUrl(view, url, isManuallyLoaded);
        }

        @Override
        public String resolveUrl(GelatoWebView view, String url) {
            if (userEventListener != null) {
                return userEventListener.resolveUrl(view, url);
            } else {
                super.resolveUrl(view, url);
            }
            return url;
        }
    }

    /**
     * Provide Basic WebView Actions
     */
    public static class DefaultActionProvider extends GelatoActionProvider {

        /**
         * Shows the loading indicator on page start and hides it on finish, so each start is
         * paired with a hide.
         */
        @Override
        public void onPageStarted(WebView view, String url) {
            LoadingManager.showLoading(view.getContext());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LoadingManager.hideLoading();
        }
    }

    /**
     * Default Custom WebView Event
     */
    public static class DefaultEventListener extends GelatoEventListener {

        /**
         * Title priority when an update is allowed: if the host check passes or there is no
         * external title, use the given title, then the default title, then the view's host;
         * otherwise use the external title. Example: the host check fails and the external title
         * is "Partner", so the stored title becomes "Partner" whatever the page says.
         */
        private void updatePageTitle(GelatoWebView view, String title) {
            if (view.installInternalClients() && !StringUtil.isBlank(view.getPageTitle())) {
                return;
            }

            // page title / title / host
            if (view.initialize() || StringUtil.isBlank(view.getExternalPageTitle())) {
                if (StringUtil.isBlank(title)) {
                    title = view.getDefaultPageTitle(); // from query param
                }
                if (StringUtil.isBlank(title)) {
                    title = view.getHost();
                }
            } else {
                title = view.getExternalPageTitle();
            }
            view.setPageTitle(resolveTitle(view, title));
        }

        @Override
        public void onReceivedMetaTags(WebView view, HtmlMetaTags tags) {
            super.onReceivedMetaTags(view, tags);
            // A null title from the meta tags falls through to the default-title and host
            // fallbacks. The cast assumes the listener is attached to a GelatoWebView.
            updatePageTitle((GelatoWebView) view, tags.getTitle());
        }

        @Override
        public final void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            GelatoWebView gelatoWebView = (GelatoWebView)view;
            resolveUrl(gelatoWebView, title);
            updatePageTitle(gelatoWebView, title);
        }

        @Override
        public boolean shouldOverrideUrl(WebView view, String url, boolean isManuallyLoaded) {
            // Returning true for a null URL stops the navigation.
            if (url == null) {
                return true;
            }

            GelatoWebView me = (GelatoWebView)view;
            // Runs for every non-null URL before the scheme checks, so title parameters are
            // recorded even when the URL is handed to another app.
            me.applyTitleParams(url);

            Context context = view.getContext();
            Timber.d("url: %s", url);

            // intent links open the installed app or else its market page
            if (url.startsWith("intent://")) {
                // The parsed intent starts the target package if it has a launch intent; otherwise
                // the market details page for that package opens. Any exception is logged and the
                // URL falls through to the manual-load check below.
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    restrictToBrowsable(intent);
                    if (context.getPackageManager().getLaunchIntentForPackage(intent.getPackage()) != null) {
                        context.startActivity(intent);
                    } else {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(Uri.parse("market://details?id=" + intent.getPackage()));
                        context.startActivity(marketIntent);
                    }
                    return true;
                } catch (Exception e) {
                    Timber.w(e, "cannot process intent link in webview");
                }
            } else if (url.startsWith("market://")) {
                try {
                    // Returns true even when parsing yields null, so the WebView never tries to
                    // load a market URL itself.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    if (intent != null) {
                        restrictToBrowsable(intent);
                        context.startActivity(intent);
                    }
                    return true;
                } catch (Exception e) {
                    Timber.w(e, "cannot process market link in webview");
                }
            } else if (url.startsWith("sorbet://")) {
                // UrlParser keeps the part after the fixed scheme and host prefix, including its
                // leading "/", or gives "" when the prefix is absent.
                DeepLinkFactory.getInstance().create(context, UrlParser.extractDeepLinkPath(url)).launch(true);
                return true;
            } else if (url.contains("app.goo.gl") || url.contains("share.sorbet.example")) { // App link
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                return true;
            }

            // manually loaded urls are loaded in this view
            if (isManuallyLoaded) {
                view.loadUrl(url);
                return true;
            }
            return false;
        }

        /**
         * The intent can then resolve only to activities that declare the browsable category. Any
         * explicit component or selector carried in the URL is dropped.
         */
        private static void restrictToBrowsable(Intent intent) {
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
        }

        /**
         * Modify requested url for specific conditions or instructions
         * @param url request url
         * @return modified url or not
         */
        @Override
        public String resolveUrl(GelatoWebView view, String url) {
            return url;
        }

        /**
         * Modify requested title for specific conditions or instructions
         * @param title request title
         * @return modified title or original title
         */
        @Override
        public String resolveTitle(GelatoWebView view, String title) {
            return title;
        }
    }

    /**
     * The setters accept only instances of these private types. Outside code therefore gets in by
     * subclassing DefaultActionProvider or DefaultEventListener.
     */
    private abstract static class GelatoActionProvider extends EnhancedWebView.ActionProvider {
    }

    private abstract static class GelatoEventListener extends EventListener {
        /**
         * Modify requested url for specific conditions or instructions
         * @param url request url
         * @return modified url or original url
         */
        abstract public String resolveUrl(GelatoWebView view, String url);
        abstract public String resolveTitle(GelatoWebView view, String title);
    }

    @Override
    public EnhancedWebView setEventListener(EventListener listener) {
        // A listener of any other type is ignored without error, and the internal listener stays
        // registered either way.
        if (listener instanceof GelatoEventListener) {
            userEventListener = (GelatoEventListener) listener;
        }
        return this;
    }

    @Override
    public EnhancedWebView setActionProvider(ActionProvider actionProvider) {
        if (actionProvider instanceof GelatoActionProvider) {
            userActionProvider = (GelatoActionProvider) actionProvider;
        }
        return this;
    }

    /**
     * Each constructor runs init after super, so every instance gets the same settings and
     * internal handlers.
     */
    public GelatoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GelatoWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public GelatoWebView setDefaultPageTitle(String defaultPageTitle) {
        this.defaultPageTitle = defaultPageTitle;
        return this;
    }

    public GelatoWebView setExternalPageTitle(String externalPageTitle) {
        this.externalPageTitle = externalPageTitle;
        return this;
    }

    public CookieManager syncCookies(String url) {

        // sync cookie to new environment
        CookieManager cookieMgr = CookieManager.getInstance();
        cookieMgr.setAcceptCookie(true);
        // Before API 21, session cookies are cleared. From 21 on, third-party cookies are allowed
        // for this view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cookieMgr.removeSessionCookie();
        } else {
            cookieMgr.setAcceptThirdPartyCookies(this, true); // allow external cookie
        }

        // Holds the current access and refresh tokens taken from AuthManager, serialized by Gson
        // into the oAuthData cookie.
        OAuthData.OAuthDataBuilder oAuthDataBuilder = OAuthData.builder();
        oAuthDataBuilder.accessToken(AuthManager.getAccessToken());
        oAuthDataBuilder.refreshToken(AuthManager.getRefreshToken());

        OAuthData oAuthData = oAuthDataBuilder.build();
        String oAuthDataStr = GsonConvertor.toJson(oAuthData);

        // All three cookies are set on the given URL, with JSON values from Gson.
        cookieMgr.setCookie(url, "X-SORBET-APP=" + GsonConvertor.toJson(new AppVersionInfo()));
        cookieMgr.setCookie(url, "X-SORBET-DVC=" + GsonConvertor.toJson(DeviceUtil.createBasicDeviceInfo()));
        cookieMgr.setCookie(url, "oAuthData=" +  oAuthDataStr);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Before API 21 the cookies are persisted through CookieSyncManager, which needs
            // createInstance; from 21 on, flush writes them to storage.
            CookieSyncManager.createInstance(this.getContext()).sync();
        } else {
            cookieMgr.flush();
        }

        return cookieMgr;
    }
}
