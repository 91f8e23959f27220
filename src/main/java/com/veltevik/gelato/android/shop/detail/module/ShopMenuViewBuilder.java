/*
 * Chained setters collect a context, title and description, and build() passes this builder to a
 * new ShopMenuView, which reads title and description from it once, when the view is constructed.
 */
package com.veltevik.gelato.android.shop.detail.module;

import android.content.Context;

public class ShopMenuViewBuilder {
    Context context;
    String title;
    String description;

    public static ShopMenuViewBuilder create() {
        return new ShopMenuViewBuilder();
    }

    public ShopMenuViewBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public ShopMenuViewBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShopMenuViewBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public ShopMenuView build() {
        return new ShopMenuView(context, this);
    }
}
