/*
 * Subclass of Glide's RequestOptions whose overrides only narrow the return type to GlideOptions,
 * so chained calls keep this type. Each override delegates to the parent and casts the result. The
 * casts hold because the parent returns either the same object or a clone of it, and a clone keeps
 * the runtime class. GlideRequests converts any other RequestOptions into this type before passing
 * them on, so the options a request manager holds are GlideOptions.
 */
package com.veltevik.gelato.android.config.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Extension for {@link RequestOptions}.
 */
@SuppressWarnings({"unchecked", "checkstyle:all"}) public final class GlideOptions extends RequestOptions
        implements Cloneable {

    @Override public GlideOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    // Gives an independent copy that can be changed without touching this instance. The copy's
    // runtime class is GlideOptions, which makes the cast valid.
    @Override public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override public GlideOptions error(int value) {
        return (GlideOptions) super.error(value);
    }

    @Override public GlideOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    // Controls whether the original data, the decoded resource, both or neither are written to the
    // disk cache set up in GelatoGlideModule.
    @Override public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override public GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override public GlideOptions placeholder(Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override public GlideOptions placeholder(int value) {
        return (GlideOptions) super.placeholder(value);
    }

    @Override public GlideOptions skipMemoryCache(boolean flag) {
        return (GlideOptions) super.skipMemoryCache(flag);
    }

    @Override public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override public GlideOptions signature(Key key) {
        return (GlideOptions) super.signature(key);
    }

    // The generic Y ties the value's type to the option's type, so a mismatched value fails at
    // compile time rather than when decoding.
    @Override public <Y> GlideOptions set(Option<Y> option, Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override public GlideOptions decode(Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override public GlideOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override public GlideOptions transform(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    // Copies the settings of any options object onto this one. GlideRequests.setRequestOptions
    // relies on this to convert plain RequestOptions.
    @Override public GlideOptions apply(BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    @Override public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    // Returns this directly instead of casting the parent's result. In Glide, changing locked
    // options without auto-clone throws, so make a copy with clone() before changing them.
    @Override public GlideOptions lock() {
        super.lock();
        return this;
    }

    @Override public GlideOptions dontAnimate() {return (GlideOptions) super.dontAnimate();}

    @Override public GlideOptions circleCrop() {return (GlideOptions) super.circleCrop();}

    // Unlike fitCenter, the optional variant applies the transformation only to resource types
    // that have one registered, and skips the others without error.
    @Override public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }
}
