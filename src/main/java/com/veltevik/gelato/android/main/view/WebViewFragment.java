package com.veltevik.gelato.android.main.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookSdk;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.view.web.GelatoWebView;
import com.veltevik.gelato.android.common.view.web.HtmlMetaTags;
import com.veltevik.gelato.android.databinding.FragmentWebViewBinding;
import com.veltevik.gelato.android.main.contract.WebViewContract;
import com.veltevik.gelato.android.ui.base.BaseActivity;
import com.veltevik.gelato.android.ui.base.BaseFragment;
import com.veltevik.gelato.android.ui.container.FragmentContainerActivity;
import com.veltevik.gelato.android.ui.helper.OnClickListener;
import com.veltevik.gelato.android.utils.analytics.AnalyticsBuilder;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;
import com.veltevik.gelato.android.utils.analytics.model.StandardEvent;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.DefaultHorizontalAnimator;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.FragmentAnimator;

import dagger.android.support.AndroidSupportInjection;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class WebViewFragment extends BaseFragment implements WebViewContract.View, SwipeRefreshLayout.OnRefreshListener {
    private FragmentWebViewBinding binding;
    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> fileChooserCallback;
    private Uri cameraImageUri = null;

    @Inject FirebaseAnalyticsHelper analyticsHelper;

    private void initListeners() {
        binding.closeButton.setOnClickListener( new OnClickListener() {
            @Override
            public void onSafeClick(View view) {
                if ( getActivity() != null ) getActivity().finish();
            }
        });

        binding.webView.setWebChromeClient( new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams ) {
                // input type file
                if ( fileChooserCallback != null ) {
                    fileChooserCallback.onReceiveValue(null);
                    fileChooserCallback = null;
                }

                fileChooserCallback = filePathCallback;
                WebViewFragment.this.openFileChooser();
                return true;
            }
        });
    }

    private void applyArguments() {
        boolean overloadPageTitleOnEmptyOnly = getArguments().getBoolean( "overloadPageTitleOnEmptyOnly", true );
        binding.webView.setOverloadPageTitleOnEmptyOnly( overloadPageTitleOnEmptyOnly );
        String initialPageTitle = getArguments().getString( "initialPageTitle" );
        if ( initialPageTitle != null ) {
            binding.webView.setPageTitle( initialPageTitle );
            binding.titleText.setText( initialPageTitle );
        }

        String defaultPageTitle = getArguments().getString( "defaultPageTitle" );
        if ( defaultPageTitle != null ) {
            binding.webView.setDefaultPageTitle( defaultPageTitle );
        }

        String externalPageTitle = getArguments().getString( "externalPageTitle" );
        if ( externalPageTitle != null ) {
            binding.webView.setExternalPageTitle( externalPageTitle );
        }

        binding.webView.setEventListener( new GelatoWebViewEventListener() );

        final String url = getArguments().getString( "url" );
        if ( url != null ) {
            switch(url) {
                case "https://shop.example/design-styles":
                    logMoreClick("https://shop.example/design-styles");
                    analyticsHelper.logScreen(getActivity(),"StoryKeyword");
                    break;
                case "https://shop.example/story/picks":
                    logMoreClick("https://shop.example/story/picks");
                    analyticsHelper.logScreen(getActivity(),"StoryGelatopick");
                    break;
                case "https://shop.example/story/magazines":
                    logMoreClick("https://shop.example/story/magazines");
                    analyticsHelper.logScreen(getActivity(),"StoryMagazine");
                    break;
            }

            if (isCookieSyncUrl(url)) {
                binding.webView.syncCookies(url);
            }
        }

        binding.webView.loadUrl( url );
    }

    private static boolean isCookieSyncUrl(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        return "https".equalsIgnoreCase(uri.getScheme()) && host != null
                && (host.equalsIgnoreCase("shop.example") || host.equalsIgnoreCase("partners.shop.example"));
    }

    class GelatoWebViewEventListener extends GelatoWebView.DefaultEventListener {

        @Override
        public void onPageFinishedListener(WebView view, String url) {
            super.onPageFinishedListener(view, url);
            if ( getActivity() != null ) {
                getActivity().runOnUiThread( () -> {
                    binding.forwardButton.setActivated(view.canGoForward());
                    binding.homeButton.setActivated(view.canGoBack());
                    binding.swipeRefreshLayout.setRefreshing(false);
                });
            }
        }

        @Override
        public String resolveUrl(GelatoWebView webView, String url) {
            return url;
        }

        @Override
        public String resolveTitle(GelatoWebView webView, String title) {
            super.resolveTitle(webView, title);

            if ( getActivity() != null ) {
                getActivity().runOnUiThread( () -> {
                    binding.titleText.setText( title );
                });
            }
            return title;
        }

        @Override
        public void onReceivedMetaTags(WebView view, HtmlMetaTags htmlMetaTags) {
            super.onReceivedMetaTags(view, htmlMetaTags);
            boolean isNavVisible = htmlMetaTags.getBooleanAttribute( "name", "gelato:app:webview:nav:visible", "content", true );
            if( getActivity() != null ) {
                getActivity().runOnUiThread( () -> {
                    binding.toolbarLayout.setVisibility(isNavVisible ? View.VISIBLE : View.GONE);
                });
            }
        }
    }

    private void openFileChooser() {
        // Camera Intent
        Intent cameraIntent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
        File storage = getActivity().getFilesDir();
        File file = new File(storage, "sample.png");



        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            String packageName = FacebookSdk.getApplicationContext().getPackageName();
            cameraImageUri = FileProvider.getUriForFile(getActivity(), packageName + ".fileprovider", file);
        } else {
            cameraImageUri = Uri.fromFile(file);
        }

        cameraIntent.putExtra( MediaStore.EXTRA_OUTPUT, cameraImageUri );


        // Gallery Intent
        Intent galleryIntent = new Intent( Intent.ACTION_PICK );
        galleryIntent.setType( MediaStore.Images.Media.CONTENT_TYPE );
        galleryIntent.setData( MediaStore.Images.Media.EXTERNAL_CONTENT_URI );

        Intent chooserIntent = Intent.createChooser( galleryIntent, "사진 가져올 방법을 선택하세요." );
        chooserIntent.putExtra( Intent.EXTRA_INITIAL_INTENTS, new Parcelable[] { cameraIntent } );
        getActivity().startActivityForResult(chooserIntent, BaseActivity.REQUEST_CODE_FILE_CHOOSER);
    }


    public static WebViewFragment create() {
        return new WebViewFragment();
    }

    private void setupViews() {
        if ( getActivity() instanceof FragmentContainerActivity == true ) {
            binding.backButton.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.VISIBLE);
        } else {
            binding.closeButton.setVisibility(View.GONE);
            binding.backButton.setVisibility(View.VISIBLE);
        }

        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );

        applyArguments();
    }

    @Override
    public void goBack() {
        if ( binding.webView.canGoBack() ) {
            binding.webView.goBack();
        }
    }

    @Override
    public void reload() {
        binding.webView.reload();
    }

    @Override
    public void onRefresh() {
        binding.webView.reload();
    }

    @Override
    public void goForward() {
        if ( binding.webView.canGoForward() ) {
            binding.webView.goForward();
        }
    }

    @Override
    public void onBack() {
        this.onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        super.onBackPressed();
        analyticsHelper.logBack();
        if ( getActivity() instanceof FragmentContainerActivity == true ) {
            getActivity().finish();
        } else {
            pop();
        }
        return true;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        switch (requestCode) {
            case BaseActivity.REQUEST_CODE_FILE_CHOOSER:
                PermissionListener permissionlistener = new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        if ( resultCode == Activity.RESULT_OK ) {
                            if ( fileChooserCallback == null ) return;
                            Intent resultIntent;
                            if ( data == null ) {
                                resultIntent = new Intent();
                                resultIntent.setData( cameraImageUri );
                            } else {
                                if ( data.getData() == null ) {
                                    data.setData( cameraImageUri );
                                    resultIntent = data;
                                } else {
                                    resultIntent = data;
                                }
                            }

                            fileChooserCallback.onReceiveValue( WebChromeClient.FileChooserParams.parseResult( resultCode, resultIntent ) );
                            fileChooserCallback = null;
                        } else {
                            if ( fileChooserCallback != null ) {
                                fileChooserCallback.onReceiveValue(null);
                                fileChooserCallback = null;
                            }

                            if ( uploadCallback != null ) {
                                uploadCallback.onReceiveValue( null );
                                uploadCallback = null;
                            }
                        }
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        if ( fileChooserCallback != null ) {
                            fileChooserCallback.onReceiveValue(null);
                            fileChooserCallback = null;
                        }

                        if ( uploadCallback != null ) {
                            uploadCallback.onReceiveValue( null );
                            uploadCallback = null;
                        }
                    }
                };

                TedPermission.with( getActivity() )
                        .setPermissionListener( permissionlistener )
                        .setGotoSettingButton( true )
                        .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE )
                        .check();
                break;
            case 1002:
                if ( resultCode == Activity.RESULT_OK ) {
                    if ( uploadCallback == null ) return;

                    Uri result = data == null ? null : data.getData();
                    uploadCallback.onReceiveValue( result );
                    uploadCallback = null;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        AndroidSupportInjection.inject(this);
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate( inflater, R.layout.fragment_web_view, container, false );
        binding.setView( this );
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        initListeners();
    }

    public static class LaunchConfig {
        private String url;
        private String initialPageTitle;
        private String defaultPageTitle;
        private String externalPageTitle;
        private boolean overloadPageTitleOnEmptyOnly = true;

        LaunchConfig(String url, String initialPageTitle, String defaultPageTitle, String externalPageTitle, boolean overloadPageTitleOnEmptyOnly) {
            this.url = url;
            this.initialPageTitle = initialPageTitle;
            this.defaultPageTitle = defaultPageTitle;
            this.externalPageTitle = externalPageTitle;
            this.overloadPageTitleOnEmptyOnly = overloadPageTitleOnEmptyOnly;
        }

        @java.lang.SuppressWarnings("all")
        @javax.annotation.Generated("lombok")
        public static LaunchConfigBuilder builder() {
            return new LaunchConfigBuilder();
        }

        @java.lang.SuppressWarnings("all")
        @javax.annotation.Generated("lombok")
        public static class LaunchConfigBuilder {
            @lombok.Generated
            private String url;
            @lombok.Generated
            private String initialPageTitle;
            @lombok.Generated
            private String defaultPageTitle;
            @lombok.Generated
            private String externalPageTitle;
            @lombok.Generated
            private boolean overloadPageTitleOnEmptyOnly = true;

            @lombok.Generated
            LaunchConfigBuilder() {
            }

            /**
             * @return {@code this}.
             */
            @lombok.Generated
            public WebViewFragment.LaunchConfig.LaunchConfigBuilder externalPageTitle(final String externalPageTitle) {
                this.externalPageTitle = externalPageTitle;
                return this;
            }

            /**
             * @return {@code this}.
             */
            @lombok.Generated
            public WebViewFragment.LaunchConfig.LaunchConfigBuilder initialPageTitle(final String initialPageTitle) {
                this.initialPageTitle = initialPageTitle;
                return this;
            }

            /**
             * @return {@code this}.
             */
            @lombok.Generated
            public WebViewFragment.LaunchConfig.LaunchConfigBuilder url(final String url) {
                this.url = url;
                return this;
            }

            @lombok.Generated
            public String toString() {
                return "WebViewFragment.LaunchConfig.LaunchConfigBuilder(url=" + this.url + ", initialPageTitle=" + this.initialPageTitle + ", defaultPageTitle=" + this.defaultPageTitle + ", externalPageTitle=" + this.externalPageTitle + ", overloadPageTitleOnEmptyOnly=" + this.overloadPageTitleOnEmptyOnly + ")";
            }

            @lombok.Generated
            public WebViewFragment.LaunchConfig build() {
                return new WebViewFragment.LaunchConfig(url, initialPageTitle, defaultPageTitle, externalPageTitle, overloadPageTitleOnEmptyOnly);
            }
        }

        @java.lang.SuppressWarnings("all")
        @javax.annotation.Generated("lombok")
        public String getExternalPageTitle() {
            return this.externalPageTitle;
        }

        @java.lang.SuppressWarnings("all")
        @javax.annotation.Generated("lombok")
        public String getInitialPageTitle() {
            return this.initialPageTitle;
        }

        @java.lang.SuppressWarnings("all")
        @javax.annotation.Generated("lombok")
        public String getUrl() {
            return this.url;
        }

        @java.lang.SuppressWarnings("all")
        @javax.annotation.Generated("lombok")
        public boolean isOverloadPageTitleOnEmptyOnly() {
            return this.overloadPageTitleOnEmptyOnly;
        }

        @java.lang.SuppressWarnings("all")
        @javax.annotation.Generated("lombok")
        @Override
        public boolean equals(final java.lang.Object o) {
            if (o == this) return true;
            if (!(o instanceof WebViewFragment.LaunchConfig)) return false;
            final WebViewFragment.LaunchConfig other = (WebViewFragment.LaunchConfig) o;
            if (!other.canEqual((java.lang.Object) this)) return false;
            final java.lang.Object this$url = this.getUrl();
            final java.lang.Object other$url = other.getUrl();
            if (this$url == null ? other$url != null : !this$url.equals(other$url)) return false;
            final java.lang.Object this$initialPageTitle = this.getInitialPageTitle();
            final java.lang.Object other$initialPageTitle = other.getInitialPageTitle();
            if (this$initialPageTitle == null ? other$initialPageTitle != null : !this$initialPageTitle.equals(other$initialPageTitle)) return false;
            final java.lang.Object this$defaultPageTitle = this.getDefaultPageTitle();
            final java.lang.Object other$defaultPageTitle = other.getDefaultPageTitle();
            if (this$defaultPageTitle == null ? other$defaultPageTitle != null : !this$defaultPageTitle.equals(other$defaultPageTitle)) return false;
            final java.lang.Object this$externalPageTitle = this.getExternalPageTitle();
            final java.lang.Object other$externalPageTitle = other.getExternalPageTitle();
            if (this$externalPageTitle == null ? other$externalPageTitle != null : !this$externalPageTitle.equals(other$externalPageTitle)) return false;
            if (this.isOverloadPageTitleOnEmptyOnly() != other.isOverloadPageTitleOnEmptyOnly()) return false;
            return true;
        }

        @java.lang.SuppressWarnings("all")
        @javax.annotation.Generated("lombok")
        protected boolean canEqual(final java.lang.Object other) {
            return other instanceof WebViewFragment.LaunchConfig;
        }

        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putString( "url", getUrl() );
            bundle.putBoolean( "overloadPageTitleOnEmptyOnly", isOverloadPageTitleOnEmptyOnly() );
            if ( getInitialPageTitle() != null ) bundle.putString( "initialPageTitle", getInitialPageTitle() );
            if ( getDefaultPageTitle() != null ) bundle.putString( "defaultPageTitle", getDefaultPageTitle() );
            if ( getExternalPageTitle() != null ) bundle.putString( "externalPageTitle", getExternalPageTitle() );
            return bundle;
        }

        @java.lang.SuppressWarnings("all")
        @javax.annotation.Generated("lombok")
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final java.lang.Object $url = this.getUrl();
            result = result * PRIME + ($url == null ? 43 : $url.hashCode());
            final java.lang.Object $initialPageTitle = this.getInitialPageTitle();
            result = result * PRIME + ($initialPageTitle == null ? 43 : $initialPageTitle.hashCode());
            final java.lang.Object $defaultPageTitle = this.getDefaultPageTitle();
            result = result * PRIME + ($defaultPageTitle == null ? 43 : $defaultPageTitle.hashCode());
            final java.lang.Object $externalPageTitle = this.getExternalPageTitle();
            result = result * PRIME + ($externalPageTitle == null ? 43 : $externalPageTitle.hashCode());
            result = result * PRIME + (this.isOverloadPageTitleOnEmptyOnly() ? 79 : 97);
            return result;
        }

        @java.lang.SuppressWarnings("all")
        @javax.annotation.Generated("lombok")
        @Override
        public java.lang.String toString() {
            return "WebViewFragment.LaunchConfig(url=" + this.getUrl() + ", initialPageTitle=" + this.getInitialPageTitle() + ", defaultPageTitle=" + this.getDefaultPageTitle() + ", externalPageTitle=" + this.getExternalPageTitle() + ", overloadPageTitleOnEmptyOnly=" + this.isOverloadPageTitleOnEmptyOnly() + ")";
        }

        @java.lang.SuppressWarnings("all")
        @javax.annotation.Generated("lombok")
        public String getDefaultPageTitle() {
            return this.defaultPageTitle;
        }
    }

    public static WebViewFragment newInstance( LaunchConfig launchConfig ) {
        Bundle args = launchConfig.toBundle();
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void logMoreClick(String url) {
        StandardEvent event = null;
        switch(url) {
            case "https://shop.example/story/picks" :{
                StandardEvent.Builder builder = new StandardEvent.Builder();
                builder.setItemCategory("pick");
                event = builder.build();
                break;
            }
            case "https://shop.example/story/magazines" : {
                StandardEvent.Builder builder = new StandardEvent.Builder();
                builder.setItemCategory("magazine");
                event = builder.build();
                break;
            }
            case "https://shop.example/design-styles" : {
                StandardEvent.Builder builder = new StandardEvent.Builder();
                builder.setItemCategory("keyword");
                event = builder.build();
                break;
            }
        }
        if(event != null ) {
            AnalyticsBuilder analyticsBuilder = new AnalyticsBuilder();
            analyticsBuilder.setEvent(event);
            analyticsHelper.logEvent("more_click", analyticsBuilder.build());
        }
    }

    public static LaunchConfig createLaunchConfig( String url, String externalPageTitle ) {
        LaunchConfig creationalData = WebViewFragment.LaunchConfig.builder()
                .url( url )
                .externalPageTitle( externalPageTitle )
                .build();
        return creationalData;
    }
}
