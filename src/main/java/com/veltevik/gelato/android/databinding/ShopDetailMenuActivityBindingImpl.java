/*
 * Binds the shop detail menu layout by having mapBindings walk the root view into three slots.
 * Slots 1 and 2 are text views found by view id and go to the superclass constructor, and slot 0
 * is kept here as the root layout. No variables or listeners are declared, so a binding pass does
 * nothing but clear mDirtyFlags, and setVariable refuses every id.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ShopDetailMenuActivityBindingImpl extends ShopDetailMenuActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are binding-array slots for mapBindings; the two entries fill
     * slots 1 and 2, while slot 0, the root, has no entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296888, 1);
        sViewsWithIds.put(2131296889, 2);
    }
    // non-zero while bindings are still pending
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout;

    public ShopDetailMenuActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShopDetailMenuActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[1]
            , (com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, replacing the -1 start value, so hasPendingBindings reports
        // true until the first executeBindings zeroes it.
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
        return false;
    }
}
