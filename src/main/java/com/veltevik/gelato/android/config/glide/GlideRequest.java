/*
 * Subclass of Glide's RequestBuilder whose overrides narrow each chained call's return type to
 * GlideRequest<TranscodeType>, so loading, option and listener calls can be mixed in one chain.
 * Most overrides delegate to the parent and cast the result; addListener and the Object and String
 * load overloads call the parent and return this instead. Instances are created in
 * GlideRequests.as, which the asBitmap and asDrawable paths also reach. The type parameter is the
 * class the loaded resource is transcoded to, such as Bitmap or Drawable.
 */
package com.veltevik.gelato.android.config.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Extension for {@link RequestBuilder}.
 */
@SuppressWarnings({"unchecked", "checkstyle:all"}) public class GlideRequest<TranscodeType extends Object> extends
        RequestBuilder<TranscodeType>
        implements Cloneable {

    // Package-private, so only code in this package, such as GlideRequests.as, can create
    // builders. The Class argument fixes the transcode type.
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> clazz,
            Context context) {
        super(glide, requestManager, clazz, context);
    }

    // When true, the load fails instead of fetching over the network if the resource is in neither
    // the memory cache nor the disk cache.
    @Override public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    // Replaces any listeners already set, whereas addListener appends to them. The listener is
    // told about both success and failure of the load.
    @Override public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.listener(listener);
    }

    @Override public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    // Copies the builder together with its options, so one configured request can be reused with
    // different models. The cast holds because clone keeps the runtime class.
    @Override public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override public GlideRequest<TranscodeType> error(int value) {
        return (GlideRequest<TranscodeType>) super.error(value);
    }

    // Scales the target size by a factor in (0, 1]. For a view 400 px wide and a factor of 0.5,
    // the image is loaded at 200 px.
    @Override public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override public GlideRequest<TranscodeType> priority(Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @Override public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    @Override public GlideRequest<TranscodeType> placeholder(int value) {
        return (GlideRequest<TranscodeType>) super.placeholder(value);
    }

    @Override public GlideRequest<TranscodeType> skipMemoryCache(boolean flag) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(flag);
    }

    // Sets a fixed width and height in pixels, used instead of the target view's measured size.
    @Override public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @Override public GlideRequest<TranscodeType> signature(Key key) {
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    // Stores an option value on this request's options, where decoders that read that option pick
    // it up.
    @Override public <Y extends Object> GlideRequest<TranscodeType> set(Option<Y> option, Y value) {
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @Override public GlideRequest<TranscodeType> decode(Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.decode(resourceClass);
    }

    @Override public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @Override public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @Override public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> options) {
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    // Appends to the listeners set through listener() rather than replacing them.
    @Override public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        super.addListener(listener);
        return this;
    }

    // Accepts any model type Glide has a loader for. A GlideUrl model reaches the OkHttp3UrlLoader
    // registered in GelatoGlideModule.
    @Override public GlideRequest<TranscodeType> load(Object model) {
        super.load(model);
        return this;
    }

    // Glide's own loaders convert a String holding an http or https URL into a GlideUrl, so such
    // strings also go through OkHttp3UrlLoader.
    @Override public GlideRequest<TranscodeType> load(String model) {
        super.load(model);
        return this;
    }

    // An Integer model is an Android resource id, loaded from the app's resources rather than the
    // network.
    @Override public GlideRequest<TranscodeType> load(Integer model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    // Removes all transformations, including any set earlier in the chain by centerCrop or
    // circleCrop.
    @Override public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @Override public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    // Like centerCrop, but skipped without error for resource types that have no registered
    // transformation.
    @Override public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @Override public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    // Crops to a circle centred on the image. The resulting bitmap is square, with transparent
    // corners.
    @Override public GlideRequest<TranscodeType> circleCrop() {return (GlideRequest<TranscodeType>) super.circleCrop();}

    @Override public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }
}
