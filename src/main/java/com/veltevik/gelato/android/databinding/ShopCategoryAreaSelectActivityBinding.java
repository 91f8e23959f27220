/*
 * Gives typed access to the views of the category and area selection screen, including two
 * RecyclerViews. It also holds the ShopCategoryAreaSelectContract.View handler that tap handling
 * calls. The subclass supplies the views from the inflated layout, implements setView to store the
 * handler, and reads mView when a tap arrives.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShopCategoryAreaSelectActivityBinding extends ViewDataBinding {

    /**
     * These fields are public and final, set once by the constructor below from the views the
     * subclass passes in.
     */
    public final android.widget.LinearLayout linearLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView1;
    public final android.widget.ImageView imageView1;
    public final androidx.recyclerview.widget.RecyclerView recyclerView2;
    public final com.veltevik.gelato.android.common.view.font.NotoSansTextView textView01;
    /**
     * Holds a RelativeLayout despite its name. The subclass attaches a click listener to it.
     */
    public final android.widget.RelativeLayout textView02;
    public final com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView textView03;
    public final android.widget.RelativeLayout textView04;
    public final com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView textView05;

    /**
     * Protected so the subclass can store the handler here and read it on each tap. It stays null
     * until setView is called.
     */
    protected com.veltevik.gelato.android.shop.location.contract.ShopCategoryAreaSelectContract.View mView;

    /**
     * The subclass passes one view for each parameter, in this fixed order, and the matching
     * fields are assigned from those parameters.
     */
    protected ShopCategoryAreaSelectActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linearLayout, androidx.recyclerview.widget.RecyclerView recyclerView1, android.widget.ImageView imageView1
        , androidx.recyclerview.widget.RecyclerView recyclerView2, android.widget.ImageView textView00, com.veltevik.gelato.android.common.view.font.NotoSansTextView textView01
        , android.widget.RelativeLayout textView02, com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView textView03, android.widget.RelativeLayout textView04
        , com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView textView05
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.recyclerView1 = recyclerView1;
        this.imageView1 = imageView1;
        this.recyclerView2 = recyclerView2;
        this.textView01 = textView01;
        this.textView02 = textView02;
        this.textView03 = textView03;
        this.textView04 = textView04;
        this.textView05 = textView05;
    }
    /**
     * Implementations store the handler in mView.
     */
    public abstract void setView(com.veltevik.gelato.android.shop.location.contract.ShopCategoryAreaSelectContract.View view);
}
