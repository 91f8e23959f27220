/*
 * Binds the distance footer row of the shop list: mapBindings fills six slots, five are found by
 * view id and passed to the superclass, and slot 0 is kept as the root layout. No variables or
 * listeners exist, so a binding pass only clears the pending flag and setVariable refuses every
 * id.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ShopListViewDistanceFooterItemBindingImpl extends ShopListViewDistanceFooterItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots 1 to 5; the superclass receives them in the order 3,
     * 1, 4, 5, 2, so slot 3 becomes distanceLabel and slot 4 becomes footerLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296477, 1);
        sViewsWithIds.put(2131296873, 2);
        sViewsWithIds.put(2131296476, 3);
        sViewsWithIds.put(2131296478, 4);
        sViewsWithIds.put(2131296560, 5);
    }
    // non-zero while bindings are still pending
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout;

    public ShopListViewDistanceFooterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShopListViewDistanceFooterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the pending flag to 0x1, which keeps hasPendingBindings true until the first
        // executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling callers that this layout accepts no variables.
        return false;
    }
}
