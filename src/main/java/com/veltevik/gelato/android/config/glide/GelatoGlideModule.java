/*
 * Configures the app-wide Glide instance. applyOptions sizes the disk cache, memory cache and
 * bitmap pool, then records the cache directories in Crashlytics. registerComponents sends every
 * GlideUrl load through the OkHttp-backed loader in OkHttp3UrlLoader. The @GlideModule annotation
 * is how Glide finds this module, and Glide calls both methods when it first initializes.
 */
package com.veltevik.gelato.android.config.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.crashlytics.android.Crashlytics;

import java.io.InputStream;

@GlideModule
public class GelatoGlideModule extends AppGlideModule{

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // These defaults depend on the device's screen size and available memory, so the 40%
        // factors below scale with each device.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

        // 1024 * 1024 * 200 = 209,715,200 bytes. The factory puts an "image" folder in the
        // external cache directory when one exists, and otherwise in the internal one.
        final int diskCacheSizeBytes = 1024 * 1024 * 200; // 200 MB
        builder.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(context, "image", diskCacheSizeBytes));

        // The memory cache and the bitmap pool each get 40% of their computed default, truncated
        // by the int cast. For a default of 25,000,000 bytes, the cache gets 10,000,000.
        builder.setMemoryCache(new LruResourceCache((int) (defaultMemoryCacheSize * 0.4)));
        builder.setBitmapPool(new LruBitmapPool((int) (defaultBitmapPoolSize * 0.4)));

        // Runs on every Glide initialization, so crash reports carry both directories the disk
        // cache may use.
        logCacheDirectories(context);
    }

    /**
     * Records the absolute paths of the internal and the external cache directory as Crashlytics keys.
     * The external one is recorded as "null" when it is not available.
     */
    private void logCacheDirectories(Context context) {
        Crashlytics.setString("context.getCacheDir().getAbsolutePath()", context.getCacheDir().getAbsolutePath());

        if (context.getExternalCacheDir() != null) {
            Crashlytics.setString("context.getExternalCacheDir().getAbsolutePath()", context.getExternalCacheDir().getAbsolutePath());
        } else {
            Crashlytics.setString("context.getExternalCacheDir().getAbsolutePath()", "null");
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // replace drops any loaders already registered for GlideUrl to InputStream, so every URL
        // image load uses the shared client built in OkHttp3UrlLoader.Factory.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttp3UrlLoader.Factory());
    }
}
