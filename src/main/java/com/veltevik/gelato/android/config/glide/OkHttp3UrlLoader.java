/*
 * Gives Glide a loader that fetches GlideUrl images as InputStreams through one shared OkHttp
 * client. Factory builds that client lazily on first use with the platform's trust manager, a pool
 * of up to five idle connections, 15-second timeouts and an in-memory cookie store. Every loader
 * built by the no-argument Factory reuses that client. For each request, buildLoadData wraps the
 * URL in an OkHttpStreamFetcher, which performs the call.
 */
package com.veltevik.gelato.android.config.glide;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

/**
 * An {@link ModelLoader} for translating {@link GlideUrl} model objects
 * into {@link InputStream}s using the {@code OkHttp} library.
 * <p>
 * <p>This model loader checks server certificates and host names with the platform's defaults.</p>
 *
 */
public class OkHttp3UrlLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * Shared by every fetcher this loader creates, so they reuse the same connections and cookies.
     */
    private final Call.Factory callFactory;

    /**
     * Changes the given builder in place and returns that same builder, so callers may ignore the
     * result. If no X509 trust manager is found or setup throws, the builder is left as it was and
     * OkHttp's own defaults apply.
     */
    public static OkHttpClient.Builder trustAllCertificates(OkHttpClient.Builder builder) {
        // Use the platform's default trust manager to validate the certificate chain
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default CA certificates.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // Takes the first X509TrustManager, because the builder call below needs that specific
            // type alongside the socket factory.
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager != null) {
                final SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                builder.sslSocketFactory(sslSocketFactory, trustManager);
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return builder;
    }

    /**
     * The default factory for {@link OkHttp3UrlLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        /**
         * volatile makes the fully built client visible to other threads once it is assigned,
         * which the unlocked first check in createSharedClient depends on.
         */
        private static volatile Call.Factory sharedClient;
        private Call.Factory callFactory;

        private static Call.Factory createSharedClient(){
            // The outer check skips the lock once the client exists. The inner check stops two
            // threads that both saw null from each building a client.
            if(sharedClient == null) {
                synchronized (Factory.class) {
                    if(sharedClient == null) {
                        CookieManager cookieManager = new CookieManager();
                        // ACCEPT_ALL stores cookies from any host. The manager keeps them in
                        // memory only, so they are lost when the process ends.
                        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

                        OkHttpClient okHttpClient = new OkHttpClient();
                        OkHttpClient.Builder builder = okHttpClient.newBuilder();

                        trustAllCertificates(builder);

                        // Keeps up to five idle connections, each evicted after five minutes
                        // unused, and fails any connect, read or write that waits longer than 15
                        // seconds.
                        sharedClient = builder
                                .connectionPool(new ConnectionPool(5, 5, TimeUnit.MINUTES))
                                .connectTimeout(15, TimeUnit.SECONDS)
                                .writeTimeout(15, TimeUnit.SECONDS)
                                .readTimeout(15, TimeUnit.SECONDS)
                                .cookieJar(new JavaNetCookieJar(cookieManager))
                                .build();
                    }
                }
            }
            return sharedClient;
        }

        public Factory(){
            this(createSharedClient());
        }

        /**
         * Lets a caller supply its own client instead of the shared one and its settings.
         */
        public Factory(Call.Factory client) {
            this.callFactory = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(
                MultiModelLoaderFactory multiFactory) {
            return new OkHttp3UrlLoader(callFactory);
        }

        /**
         * Nothing is released here, because the shared client outlives any one factory.
         */
        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public OkHttp3UrlLoader(Call.Factory callFactory){
        this.callFactory = callFactory;
    }


    @Override
    public boolean handles(GlideUrl url) {
        // Claims every GlideUrl, whatever its scheme or host.
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height,
                                               Options options) {
        // The GlideUrl itself is the cache key for the source data, so equal URLs share disk cache
        // entries. The requested size and options do not change the fetch.
        return new LoadData<>(model, new OkHttpStreamFetcher(callFactory, model));
    }
}
