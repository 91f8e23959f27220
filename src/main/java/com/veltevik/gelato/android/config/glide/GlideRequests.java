/*
 * Subclass of Glide's RequestManager that hands out GlideRequest builders and keeps its default
 * options as GlideOptions. as() is where builders are created. The parent's asBitmap, asDrawable
 * and load paths go through it, which is why their results can be cast here.
 */
package com.veltevik.gelato.android.config.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Extension for {@link RequestManager}.
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle,
            RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // Passes this manager, so the request follows the lifecycle this manager was built with
        // and pauses or clears along with its owner.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequest<Drawable> load(String source) {
        return (GlideRequest<Drawable>) super.load(source);
    }

    /**
     * A separately named entry for an Integer resource id. It delegates to the parent's
     * load(Integer) and loads the resource as a Drawable.
     */
    public GlideRequest<Drawable> loadResourceId(Integer source) {
        return (GlideRequest<Drawable>) super.load(source);
    }

    /**
     * Whatever options arrive, super.setRequestOptions always receives a GlideOptions. Other types are copied into
     * a new GlideOptions through apply.
     */
    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }
}
