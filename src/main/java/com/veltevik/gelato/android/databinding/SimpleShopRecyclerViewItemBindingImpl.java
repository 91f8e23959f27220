/*
 * Implements the shop list item binding. It locates the item's views from the root, attaches click
 * listeners to two of them, and turns clicks into event listener calls that carry the current
 * Shop. The dirty-flag word is guarded by this object's monitor: 0x1 marks the listener, 0x2 the
 * shop and 0x4 a full rebind. executeBindings clears the word and acts only on 0x4. Both variables
 * are read on each click, so setting them needs no view update.
 */
package com.veltevik.gelato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;
import com.veltevik.gelato.android.generated.callback.OnClickListener;
import com.veltevik.gelato.android.shop.ShopSimpleRecyclerViewHolder;
import com.veltevik.gelato.android.shop.dto.Shop;

import de.hdodenhof.circleimageview.CircleImageView;

public class SimpleShopRecyclerViewItemBindingImpl extends SimpleShopRecyclerViewItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(2131297032, 3);
        sViewsWithIds.put(2131296750, 4);
        sViewsWithIds.put(2131296580, 5);
        sViewsWithIds.put(2131296680, 6);
        sViewsWithIds.put(2131296619, 7);
        sViewsWithIds.put(2131296749, 8);
        sViewsWithIds.put(2131296748, 9);
    }

    /**
     * The root LinearLayout, at index 0. The parent's actionLayout is a different view, at index
     * 1.
     */
    @NonNull
    private final LinearLayout actionLayout2;
    @Nullable
    private final View.OnClickListener ratingTextClickListener;
    @Nullable
    private final View.OnClickListener actionLayoutClickListener;

    private long dirtyFlags = -1L;

    public SimpleShopRecyclerViewItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Array length 10: indices 0 to 2 are tag-located views, whose tags the constructor
        // clears, and 3 to 9 are the views in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SimpleShopRecyclerViewItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, ratingText is index 2 and
        // actionLayout is index 1, matching the tags cleared below.
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[5]
                , (NotoSansTextView) bindings[7]
                , (NotoSansMediumTextView) bindings[6]
                , (NotoSansTextView) bindings[9]
                , (NotoSansTextView) bindings[8]
                , (RelativeLayout) bindings[4]
                , (NotoSansTextView) bindings[2]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[3]
        );
        this.actionLayout2 = (LinearLayout) bindings[0];
        this.actionLayout2.setTag(null);
        this.ratingText.setTag(null);
        this.actionLayout.setTag(null);
        setRootTag(root);
        // In onViewClick, index 2 leads to onRatingTextClick and index 1 leads to
        // onActionLayoutClick.
        ratingTextClickListener = new OnClickListener(this, 2);
        actionLayoutClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setEventListener(@Nullable final ShopSimpleRecyclerViewHolder.EventListener eventListener) {
        this.eventListener = eventListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 5 is the id that setVariable maps to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setShop(@Nullable final Shop shop) {
        this.shop = shop;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Property id 2 matches the id setVariable uses for the shop. executeBindings does not act
        // on the 0x2 bit, because the shop is only read on click.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1 or 0x2 bits with 0x4. Only 0x4 triggers work, so nothing is
            // lost.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taken and cleared under the lock, so a concurrent setter adds bits for the next pass
        // instead of being wiped. For example, after construction the flags are 4 and both
        // listeners are set, while after setShop alone they are 2, 2 & 0x4 is 0, and nothing is
        // rebound.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the click listeners are attached once, on the full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            this.ratingText.setOnClickListener(ratingTextClickListener);
            this.actionLayout.setOnClickListener(actionLayoutClickListener);
        }
    }

    // callback impls
    @Override
    public final void onViewClick(final int index, final View view) {
        switch(index) {
            case 1: {
                final ShopSimpleRecyclerViewHolder.EventListener eventListener = this.eventListener;
                // Read at click time, so this is the most recently set Shop. It is null if setShop
                // was never called or was given null.
                final Shop shop = this.shop;

                final boolean eventListenerJavaLangObjectNull = (eventListener) != (null);

                if (eventListenerJavaLangObjectNull) {
                    eventListener.onActionLayoutClick(shop);
                }
                break;
            }
            case 2: {
                final ShopSimpleRecyclerViewHolder.EventListener eventListener = this.eventListener;
                final Shop shop = this.shop;

                final boolean eventListenerJavaLangObjectNull = (eventListener) != (null);

                if (eventListenerJavaLangObjectNull) {
                    eventListener.onRatingTextClick(shop);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 5 routes to setEventListener and id 2 to setShop, and any other id returns false. A
        // value of the wrong type throws ClassCastException.
        if (5 == variableId) {
            setEventListener((ShopSimpleRecyclerViewHolder.EventListener) variable);
            return true;
        }
        if (2 == variableId) {
            setShop((Shop) variable);
            return true;
        }
        return false;
    }
}
