/*
 * Wraps WebView so that the app's own WebViewClient and WebChromeClient only ever run behind two
 * internal clients, which forward each callback to the registered delegate or fall back to the
 * default behaviour. The internal view client tracks page start, finish and in-page redirects in
 * three shared flags, so that a chain of redirects produces one finished-page report instead of
 * several. After each new page finishes, it runs a JavaScript snippet that sends the page title
 * and every meta tag's outer HTML back through the WebViewJSBridge interface. The bridge parses
 * the attributes into HtmlMetaTags and hands them to the EventListener on the view's handler
 * thread. Constructors install the internal clients and bridge first, so the setters only store
 * references and may be called in any order.
 */
package com.veltevik.gelato.android.common.view.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * 등록된 WebViewClient, WebChromeClient 호출을 내부 클라이언트를 통해 위임하고,
 * js bridge(WebViewJSBridge)로 페이지의 meta 태그를 수집하는 WebView.
 */
public class EnhancedWebView extends WebView {

    /**
     * Optional listener for page start, finish, URL override, error, title and meta tag events;
     * when null, those events only reach the delegates.
     */
    private EventListener eventListener;
    /**
     * Receives page start and finish reports only while actionProviderEnabled is true; both must
     * be set for any call to reach it.
     */
    private ActionProvider actionProvider;

    /**
     * App-supplied clients stored by the overridden setters; null means the WebView default
     * behaviour is used through super.
     */
    private WebViewClient webViewClientDelegate;
    private WebChromeClient chromeClientDelegate;
    /**
     * URL of the last page whose finish was reported, compared without its fragment to decide
     * whether meta tags must be collected again; reload() clears it to force a fresh collection.
     */
    private String loadedUrl;

    /**
     * True from onPageStarted until a finish that is not part of a redirect; together with
     * pageLoadComplete it tells shouldOverrideUrlLoading whether a navigation is happening
     * mid-load.
     */
    boolean pageStarted = false;
    /**
     * Starts true so that the first link before any load is not treated as a redirect; set false
     * by both onPageStarted and shouldOverrideUrlLoading.
     */
    boolean pageLoadComplete = true;
    /**
     * Set when a URL override arrives while a page is still loading; the next onPageFinished then
     * skips all reports and clears it, so only the final page of the chain is reported.
     */
    boolean redirected = false;
    /**
     * Defaults to false, so the action provider stays silent until it is enabled explicitly.
     */
    private boolean actionProviderEnabled = false;

    /**
     * Returns "" when there is no URL or it cannot be parsed; java.net.URI gives null for a URI
     * without an authority, such as "about:blank", and that null is returned as is.
     */
    public String getHost() {
        String url = getUrl();
        if (url == null)
            return "";
        try {
            return new URI(url).getHost();
        } catch (URISyntaxException e) {
            Timber.d(e, "invalid url : %s", url);
            return "";
        }
    }

    /**
     * Clearing loadedUrl makes the next onPageFinished see a different URL, so the meta tags are
     * collected again even though the page address is unchanged.
     */
    @Override
    public void reload() {
        this.loadedUrl = null;
        super.reload();
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // super.setWebChromeClient를 호출하지 않는 것으로, 실제 web chrome client는 InternalWebChromeClient이 된다.
        this.chromeClientDelegate = client;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // super.setWebViewClient를 호출하지 않는 것으로, 실제 web view client는 InternalWebViewClient이 된다.
        this.webViewClientDelegate = client;
    }

    /**
     * The super setters are called because this class's own setters only store delegates; these
     * internal clients are the ones the WebView actually uses.
     */
    private void installInternalClients() {
        super.setWebViewClient(new InternalWebViewClient());
        super.setWebChromeClient(new InternalWebChromeClient());
    }

    /**
     * The name "WebViewJSBridge" must match window.WebViewJSBridge in the script built by
     * injectMetaTagCollector.
     */
    private void enableJavascriptBridge() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JavascriptBridge(), "WebViewJSBridge");
    }

    /**
     * The setters return this so calls can be chained, for example
     * view.setEventListener(l).setActionProvider(p).setActionProviderEnabled(true).
     */
    public EnhancedWebView setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    public EnhancedWebView setActionProvider(ActionProvider actionProvider) {
        this.actionProvider = actionProvider;
        return this;
    }

    public EnhancedWebView setActionProviderEnabled(boolean enabled) {
        this.actionProviderEnabled = enabled;
        return this;
    }

    /* ======= HTML Meta Tags 처리 부분 ======= */

    class JavascriptBridge {

        /**
         * Group 1 is the attribute name, group 3 the opening quote, group 4 the quoted value and
         * group 5 an unquoted value; the final lookahead requires a later '>' with no '<' in
         * between, so only text inside a tag matches.
         */
        private final Pattern attributePattern = Pattern.compile("(\\w+)\\s*=\\s*(([\"\'])(.*?)\\3|([^>\\s]*)(?=\\s|\\/>))(?=[^<]*>)");

        /**
         * Invoked from the page script, which runs on a WebView background thread rather than the
         * main thread, so listener delivery is posted to the view's handler below.
         */
        @JavascriptInterface
        public void /* 자바스크립트에서 호출됨 */ setMetaTags(String title, String[] metaTagsHtml) {
            // A null or empty array delivers nothing, so the listener is not called for pages
            // without meta tags.
            if (metaTagsHtml != null && metaTagsHtml.length != 0) {

                HtmlMetaTags metaTags = new HtmlMetaTags();
                metaTags.setTitle(title);

                // One try covers the whole loop, so if a tag fails to parse, the tags already
                // added are kept and are still delivered below.
                try {
                    for (String tagHtml : metaTagsHtml) {

                        Map<String, String> attributes = new LinkedHashMap<>();
                        Matcher matcher = attributePattern.matcher(tagHtml);

                        // Only group 4 is stored, so quoted values are kept without their quotes
                        // and an unquoted value is stored as null. For example, <meta
                        // name="og:title" content='Hi'> gives {name=og:title, content=Hi}, while
                        // charset=utf-8 gives {charset=null}.
                        while (matcher.find()) {
                            attributes.put(matcher.group(1), matcher.group(4));
                        }

                        // Attributes go into a LinkedHashMap so that they keep their order in the
                        // tag, and each tag becomes one HtmlMetaTag appended to the shared list.
                        List<HtmlMetaTag> collection = metaTags.getTags();
                        collection.add(HtmlMetaTag.builder().attributes(attributes).build());
                    }
                } catch (Exception e) {
                    Timber.w(e, "cannot parse meta html : %s", TextUtils.join("", metaTagsHtml));
                }

                if (eventListener != null) {
                    Timber.d("parsed metaTags : %s", metaTags);
                    try {
                        // Posting moves the callback onto the thread that owns the view; a failure
                        // to post, such as a missing handler, is logged and swallowed so that the
                        // script call itself never fails.
                        getHandler().post(() -> eventListener.onReceivedMetaTags(EnhancedWebView.this, metaTags));
                    } catch (Exception e) {
                        Timber.w(e, "cannot invoke EventListener.onReceivedMetaTag");
                    }
                }
            }
        }
    }

    /**
     * Each constructor calls this after super, so the internal clients and the bridge exist before
     * any app code can set delegates.
     */
    private void initialize() {
        installInternalClients();
        enableJavascriptBridge();
    }

    public EnhancedWebView(Context context) {
        super(context);
        initialize();
    }

    public EnhancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public EnhancedWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    /**
     * Every method is a no-op by default, so a subclass overrides only the events it needs.
     */
    public abstract static class EventListener {
        public void onPageStartedListener(WebView view, String url, Bitmap favicon) {
        }

        public void onPageFinishedListener(WebView view, String url) {
        }

        /**
         * Returning true stops URL handling before the delegate client and the WebView default
         * run; isRedirect carries the redirected flag as it stands when called.
         */
        public boolean shouldOverrideUrl(WebView view, String url, boolean isRedirect) {
            return false;
        }

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        public void onReceivedMetaTags(WebView view, HtmlMetaTags metaTags) {
        }

        public void onReceivedTitle(WebView view, String title) {
        }

    }

    /**
     * Gets onPageFinished both for a completed load and for a failed one, with the failing URL.
     */
    public abstract static class ActionProvider {
        public void onPageStarted(WebView view, String url) {
        }

        public void onPageFinished(WebView view, String url) {
        }
    }

    /**
     * 사용자가 등록한 {@link WebViewClient} 메서드를 호출하는 {@link WebViewClient}이다.
     */
    private class InternalWebViewClient extends WebViewClient {

        private String stripFragment(String url) {
            if (url == null)
                return null;

            int i = url.indexOf("#");
            if (i > -1) {
                return url.substring(0, i);
            } else {
                return url;
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            if (webViewClientDelegate != null) {
                webViewClientDelegate.doUpdateVisitedHistory(view, url, isReload);

            } else
                super.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            if (webViewClientDelegate != null)
                webViewClientDelegate.onFormResubmission(view, dontResend, resend);
            else
                super.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            if (webViewClientDelegate != null)
                webViewClientDelegate.onLoadResource(view, url);
            else
                super.onLoadResource(view, url);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            if (webViewClientDelegate != null)
                webViewClientDelegate.onPageCommitVisible(view, url);
            else
                super.onPageCommitVisible(view, url);

        }

        /**
         * Trace for load A that redirects to B: onPageStarted(A) sets started and not complete,
         * the override for B sets redirected, and onPageFinished(A) only clears redirected. Then
         * onPageStarted(B) and onPageFinished(B) take the full path, so listeners hear one finish,
         * for B.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            Timber.d("onPageFinished");
            // A finish that comes after a redirect leaves pageStarted and pageLoadComplete as they
            // are, so the load still counts as in progress.
            if (!redirected) {
                pageLoadComplete = true;
                pageStarted = false;
            }
            Timber.d("redirectDetect.onPageFinished %s / %s / %s", pageStarted, pageLoadComplete, redirected);

            if (pageLoadComplete && !redirected) {
                // A change of fragment only, as from page#1 to page#2, is the same document and
                // skips collection; while loadedUrl is null, the stripped null never equals the
                // URL, so collection runs.
                if (!stripFragment(url).equals(stripFragment(loadedUrl))) {
                    injectMetaTagCollector(view, url);
                }
                loadedUrl = url;

                // Order of reports: action provider, then event listener, then delegate (or the
                // default).
                if (actionProviderEnabled && actionProvider != null)
                    actionProvider.onPageFinished(view, url);

                if (eventListener != null)
                    eventListener.onPageFinishedListener(view, url);

                if (webViewClientDelegate != null)
                    webViewClientDelegate.onPageFinished(view, url);
                else
                    super.onPageFinished(view, url);
            } else {
                // Consumes the redirect mark so the finish of the redirect target is reported
                // normally.
                redirected = false;
            }
        }

        /**
         * Unlike onPageFinished, the start of every page is reported, including each hop in a
         * redirect chain.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Timber.d("onPageStarted");
            pageStarted = true;
            pageLoadComplete = false;

            Timber.d("redirectDetect.onPageStarted %s / %s / %s", pageStarted, pageLoadComplete, redirected);

            if (actionProviderEnabled && actionProvider != null)
                actionProvider.onPageStarted(view, url);

            if (eventListener != null)
                eventListener.onPageStartedListener(view, url, favicon);

            if (webViewClientDelegate != null)
                webViewClientDelegate.onPageStarted(view, url, favicon);
            else
                super.onPageStarted(view, url, favicon);
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            // Below Lollipop the request is neither forwarded nor handled by super.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                if (webViewClientDelegate != null)
                    webViewClientDelegate.onReceivedClientCertRequest(view, request);
                else
                    super.onReceivedClientCertRequest(view, request);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // A failed load also reports onPageFinished to the action provider with the failing
            // URL. This happens before the listener and the delegate hear of the error.
            if (actionProviderEnabled && actionProvider != null)
                actionProvider.onPageFinished(view, failingUrl);

            if (eventListener != null)
                eventListener.onReceivedError(view, errorCode, description, failingUrl);

            if (webViewClientDelegate != null)
                webViewClientDelegate.onReceivedError(view, errorCode, description, failingUrl);
            else
                super.onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * Runs on Marshmallow and later only; on older versions nothing happens here and the
         * legacy overload above covers errors.
         */
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // Here the action provider hears only of main-frame failures, whereas the legacy
                // overload reports every error it receives.
                if (request.isForMainFrame() && actionProviderEnabled && actionProvider != null)
                    actionProvider.onPageFinished(view, request.getUrl().toString());

                if (eventListener != null)
                    eventListener.onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());

                // Without a delegate, the error is passed to the legacy super overload built from
                // the request URL and the error code and description.
                if (webViewClientDelegate != null)
                    webViewClientDelegate.onReceivedError(view, request, error);
                else
                    super.onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            if (webViewClientDelegate != null)
                webViewClientDelegate.onReceivedHttpAuthRequest(view, handler, host, realm);
            else
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // Below Marshmallow, HTTP errors are neither forwarded nor handled by super.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (webViewClientDelegate != null)
                    webViewClientDelegate.onReceivedHttpError(view, request, errorResponse);
                else
                    super.onReceivedHttpError(view, request, errorResponse);
            }
        }

        @Override
        public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
            if (webViewClientDelegate != null)
                webViewClientDelegate.onReceivedLoginRequest(view, realm, account, args);
            else
                super.onReceivedLoginRequest(view, realm, account, args);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (webViewClientDelegate != null)
                webViewClientDelegate.onReceivedSslError(view, handler, error);
            else
                super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            if (webViewClientDelegate != null)
                webViewClientDelegate.onScaleChanged(view, oldScale, newScale);
            else
                super.onScaleChanged(view, oldScale, newScale);
        }

        @SuppressLint("NewApi")
        @Override
        public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                if (webViewClientDelegate != null)
                    webViewClientDelegate.onUnhandledKeyEvent(view, event);
                else
                    super.onUnhandledKeyEvent(view, event);
        }

        /**
         * Below Lollipop this returns null, which lets the WebView load the resource itself.
         */
        @SuppressLint("NewApi")
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                if (webViewClientDelegate != null)
                    return webViewClientDelegate.shouldInterceptRequest(view, request);
                else
                    return super.shouldInterceptRequest(view, request);
            return null;
        }

        /**
         * The delegate can claim the key event by returning true; otherwise super's answer is
         * used, even when a delegate exists.
         */
        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            if (webViewClientDelegate != null && webViewClientDelegate.shouldOverrideKeyEvent(view, event))
                return true;
            else
                return super.shouldOverrideKeyEvent(view, event);
        }

        /**
         * Only this String overload is overridden, so the WebResourceRequest overload goes to the
         * WebViewClient default, which calls this one.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Timber.d("shouldOverrideUrlLoading");

            // Example: a link tapped after a finished load has pageStarted false, so it is not a
            // redirect; a URL requested between onPageStarted and onPageFinished is.
            if (pageStarted && !pageLoadComplete)
                redirected = true;

            // Marks a navigation as pending, so a later override before the next page starts can
            // also count as a redirect.
            pageLoadComplete = false;
            Timber.d("redirectDetect.shouldOverrideUrlLoading %s / %s / %s", pageStarted, pageLoadComplete, redirected);

            if (eventListener != null) {
                // intent: URLs are handled only when an event listener exists; otherwise they go
                // on to the delegate and the default.
                if (url.toLowerCase().startsWith("intent:")) {
                    try {
                        Intent intent = Intent.parseUri(url, 0);
                        if (intent != null) {
                            // When the intent carries a browser_fallback_url extra, the listener
                            // receives that web URL instead of the intent: URL.
                            String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                            if (fallbackUrl != null) {
                                eventListener.shouldOverrideUrl(view, fallbackUrl, redirected);
                            } else {
                                eventListener.shouldOverrideUrl(view, url, redirected);
                            }
                            // Once the intent parses, the URL is always consumed and the
                            // listener's return value is ignored; on a parse error, handling falls
                            // through to the plain listener call below.
                            return true;
                        }
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }

                if (eventListener.shouldOverrideUrl(view, url, redirected))
                    return true; // if true, discard rest handlers
            }

            // Reached only when the listener is absent or returned false; a delegate returning
            // true also consumes the URL.
            if (webViewClientDelegate != null && webViewClientDelegate.shouldOverrideUrlLoading(view, url)) {
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * The script collects the outerHTML of every meta element and passes it with
         * document.title to JavascriptBridge.setMetaTags; it is built only when a finished page's
         * URL differs from loadedUrl.
         */
        private void injectMetaTagCollector(WebView view, String url) {
            // JS로 meta 태그 수집
            String jsCode = "var metaTags = document.getElementsByTagName(\"meta\");";
            jsCode = jsCode + "var metaTagHtmls = new Array(metaTags.length);";
            jsCode = jsCode + "for (var i=0; i<metaTags.length; i++) { metaTagHtmls[i] = metaTags[i].outerHTML;} ";
            // 자바로 meta 태그 전달
            jsCode = jsCode + "window.WebViewJSBridge.setMetaTags(document.title, metaTagHtmls);";

            // Loading a javascript: URL runs the script in the current page rather than navigating
            // away from it.
            view.loadUrl("javascript:" + jsCode);
        }

    }

    /**
     * 사용자가 등록한 {@link WebChromeClient} 메서드를 호출하는 {@link WebChromeClient}이다.
     */
    private class InternalWebChromeClient extends WebChromeClient {

        /**
         * Each chrome callback forwards to the delegate when one is set and falls back to
         * WebChromeClient's default otherwise.
         */
        @Override
        public Bitmap getDefaultVideoPoster() {
            if (chromeClientDelegate != null)
                return chromeClientDelegate.getDefaultVideoPoster();
            else
                return super.getDefaultVideoPoster();
        }

        @Override
        public View getVideoLoadingProgressView() {
            if (chromeClientDelegate != null)
                return chromeClientDelegate.getVideoLoadingProgressView();
            else
                return super.getVideoLoadingProgressView();
        }

        @Override
        public void getVisitedHistory(ValueCallback<String[]> callback) {
            if (chromeClientDelegate != null)
                chromeClientDelegate.getVisitedHistory(callback);
            else
                super.getVisitedHistory(callback);
        }

        @Override
        public void onCloseWindow(WebView window) {
            if (chromeClientDelegate != null)
                chromeClientDelegate.onCloseWindow(window);
            else
                super.onCloseWindow(window);
        }

        /**
         * For boolean callbacks, a delegate that returns false still falls through to super, so
         * the default handling applies whenever the delegate declines.
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            if (chromeClientDelegate != null && chromeClientDelegate.onConsoleMessage(consoleMessage))
                return true;
            else
                return super.onConsoleMessage(consoleMessage);
        }

        /**
         * A new window is created only if the delegate returns true, or if super does when the
         * delegate declines.
         */
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            if (chromeClientDelegate != null && chromeClientDelegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg))
                return true;
            else
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            if (chromeClientDelegate != null)
                chromeClientDelegate.onGeolocationPermissionsHidePrompt();
            else
                super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (chromeClientDelegate != null)
                chromeClientDelegate.onGeolocationPermissionsShowPrompt(origin, callback);
            else
                super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onHideCustomView() {
            if (chromeClientDelegate != null)
                chromeClientDelegate.onHideCustomView();
            else
                super.onHideCustomView();
        }

        /**
         * The JavaScript dialogs alert, beforeunload, confirm and prompt follow the same rule: the
         * delegate can take one by returning true, otherwise the default dialog handling runs.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (chromeClientDelegate != null && chromeClientDelegate.onJsAlert(view, url, message, result))
                return true;
            else
                return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            if (chromeClientDelegate != null && chromeClientDelegate.onJsBeforeUnload(view, url, message, result))
                return true;
            else
                return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            if (chromeClientDelegate != null && chromeClientDelegate.onJsConfirm(view, url, message, result))
                return true;
            else
                return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            if (chromeClientDelegate != null && chromeClientDelegate.onJsPrompt(view, url, message, defaultValue, result))
                return true;
            else
                return super.onJsPrompt(view, url, message, defaultValue, result);
        }


        /**
         * Below Lollipop, permission requests and their cancellations are neither forwarded nor
         * handled by super.
         */
        @SuppressLint("NewApi")
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                if (chromeClientDelegate != null)
                    chromeClientDelegate.onPermissionRequest(request);
                else
                    super.onPermissionRequest(request);
        }

        @SuppressLint("NewApi")
        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                if (chromeClientDelegate != null)
                    chromeClientDelegate.onPermissionRequestCanceled(request);
                else
                    super.onPermissionRequestCanceled(request);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (chromeClientDelegate != null)
                chromeClientDelegate.onProgressChanged(view, newProgress);
            else
                super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            if (chromeClientDelegate != null)
                chromeClientDelegate.onReceivedIcon(view, icon);
            else
                super.onReceivedIcon(view, icon);
        }

        /**
         * The event listener hears the title before the delegate, matching the listener-first
         * order of the view client.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {

            if (eventListener != null)
                eventListener.onReceivedTitle(view, title);

            if (chromeClientDelegate != null)
                chromeClientDelegate.onReceivedTitle(view, title);
            else
                super.onReceivedTitle(view, title);
        }

        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            if (chromeClientDelegate != null)
                chromeClientDelegate.onReceivedTouchIconUrl(view, url, precomposed);
            else
                super.onReceivedTouchIconUrl(view, url, precomposed);
        }

        @Override
        public void onRequestFocus(WebView view) {
            if (chromeClientDelegate != null)
                chromeClientDelegate.onRequestFocus(view);
            else
                super.onRequestFocus(view);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (chromeClientDelegate != null)
                chromeClientDelegate.onShowCustomView(view, callback);
            else
                super.onShowCustomView(view, callback);
        }

        /**
         * Below Lollipop this returns false without calling the delegate, so no file chooser is
         * reported as shown.
         */
        @SuppressLint("NewApi")
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (chromeClientDelegate != null && chromeClientDelegate.onShowFileChooser(webView, filePathCallback, fileChooserParams))
                    return true;
                else
                    return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            return false;
        }
    }


}
