/*
 * Shows a story page in a web view with pull-to-refresh and a title bar filled from the page
 * title, and logs screen views and scroll-to-top taps to analytics. The lifecycle sets the order:
 * onAttach injects analyticsHelper, onCreateView inflates the binding, and onActivityCreated then
 * wires the web view and refresh layout to that binding. A swipe reloads the page, and the
 * page-finished callback stops the spinner. Link taps on the host this fragment loads open in-app
 * as a WebViewFragment, and other links open in a separate container activity.
 */
package com.veltevik.gelato.android.story.view;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.view.web.GelatoWebView;
import com.veltevik.gelato.android.databinding.StoryFragmentBinding;
import com.veltevik.gelato.android.main.view.WebViewFragment;
import com.veltevik.gelato.android.ui.base.BaseTabItemFragment;
import com.veltevik.gelato.android.ui.container.FragmentContainerActivity;
import com.veltevik.gelato.android.ui.main.MainActivity;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

public class StoryFragment extends BaseTabItemFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView, so every member that reads it must run after the view exists.
     */
    private StoryFragmentBinding binding;

    /**
     * Assigned by StoryFragment_MembersInjector during onAttach; it is package-private so the
     * injector can write it directly.
     */
    @Inject
    FirebaseAnalyticsHelper analyticsHelper;

    private void initWebView() {

        binding.webView.setEventListener(new StoryWebViewEventListener());
        binding.webView.setActionProvider(new StoryWebViewActionProvider());
        // Enables the action provider only below API 21 (Lollipop); this fragment's provider
        // leaves its page start and finish callbacks empty.
        binding.webView.setActionProviderEnabled(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP);
        binding.webView.loadUrl("https://app.example/story");
    }

    private void sendTopEvent(){
        // Logs a "top" event with no parameters; scrollToTop is the only caller.
        analyticsHelper.logEvent("top", null);
    }

    /**
     * Returns a new instance of this fragment.
     */
    public static StoryFragment newInstance() {
        // The bundle stays empty because this fragment reads no arguments.
        Bundle args = new Bundle();
        StoryFragment fragment = new StoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupSwipeRefresh(){
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time the fragment becomes visible, so switching tabs back and forth logs the
        // screen again.
        analyticsHelper.logScreen(getActivity(), "MainStory");
    }

    @Override
    public void onRefresh() {
        // The spinner this swipe starts is cleared in onPageFinishedListener once the reload
        // completes.
        binding.webView.reload();
    }

    class StoryWebViewEventListener extends GelatoWebView.DefaultEventListener {

        @Override
        public void onPageFinishedListener(WebView view, String url) {
            super.onPageFinishedListener(view, url);
            binding.refreshLayout.setRefreshing(false);
        }

        @Override
        public String resolveTitle(GelatoWebView view, String title) {
            if(getActivity() != null) {
                // The text view is updated through runOnUiThread, and the update is skipped when
                // the fragment is detached; the title is returned unchanged either way.
                getActivity().runOnUiThread(() -> binding.titleText.setText(title));
            }
            return title;
        }

        @Override
        public boolean shouldOverrideUrl(WebView view, String url, boolean isTapped) {
            // When the default listener has not handled the URL, every URL ends up here and is
            // consumed by returning true, so the web view never navigates on its own.
            if (super.shouldOverrideUrl(view, url, isTapped)) return true;

            // links on the service's own host open in-app
            if(isServiceHostUrl(url)){
                start(WebViewFragment.newInstance(WebViewFragment.createLaunchConfig(url, "")));
            }else {
                // Other hosts open in a container activity under a fixed title string.
                FragmentContainerActivity.Companion.startWebViewActivity(getActivity(), url, "\uc824\ub77c\ub610 \ub9e4\uac70\uc9c4");
            }
            return true;
        }

        /**
         * Both the scheme and the host are compared without regard to case, so an https URL on the
         * loaded host with an upper-case host matches, while http on that same host or a null URL
         * does not.
         */
        private boolean isServiceHostUrl(String url) {
            if (url == null) return false;
            Uri uri = Uri.parse(url);
            return "https".equalsIgnoreCase(uri.getScheme())
                    && "app.example".equalsIgnoreCase(uri.getHost());
        }
    }

    /**
     * Overrides both page callbacks with empty bodies, which drops the default provider's start
     * and finish handling.
     */
    class StoryWebViewActionProvider extends GelatoWebView.DefaultActionProvider {
        @Override
        public void onPageStarted(WebView view, String url) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back handling is delegated to the host activity, cast to MainActivity, and the press
        // counts as consumed even when the fragment is detached.
        if(getActivity() != null) {
            ((MainActivity) getActivity()).handleBackPressed();
        }
        return true; // 컨슘
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initWebView();
        setupSwipeRefresh();
    }

    @Override
    public void onAttach(Activity activity) {
        // Injection runs before super.onAttach so that analyticsHelper is set before any later
        // callback such as onSupportVisible uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the container adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.story_fragment, container, false);

        return binding.getRoot();
    }

    public void scrollToTop(){
        // Logs the event first and then scrolls the page to its origin.
        if(binding.webView != null) {
            sendTopEvent();
            binding.webView.scrollTo(0, 0);
        }
    }


}
