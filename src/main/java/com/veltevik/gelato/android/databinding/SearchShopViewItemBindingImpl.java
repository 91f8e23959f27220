/*
 * Builds the search row binding from an inflated root. mapBindings fills six slots, and the
 * constructor casts each slot to its view type and passes it to the superclass. The layout
 * declares no variables, observables or listeners, so a rebind only clears the dirty flag.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SearchShopViewItemBindingImpl extends SearchShopViewItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Values 1 to 5 are the slots that the private constructor reads. Slot 0 holds the root, which
     * becomes layoutContainer.
     */
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(2131296846, 1);
        viewIdMap.put(2131296328, 2);
        viewIdMap.put(2131296845, 3);
        viewIdMap.put(2131296870, 4);
        viewIdMap.put(2131296839, 5);
    }
    /**
     * Only bit 0x1 is used, and invalidateAll sets it to request a rebind.
     */
    private  long mDirtyFlags = -1L;

    public SearchShopViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private SearchShopViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[5]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[3]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[1]
            , (View) bindings[4]
            );
        // layoutContainer is the root from slot 0, so clearing its tag clears the root's layout
        // tag.
        this.layoutContainer.setTag(null);
        setRootTag(root);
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

    /**
     * With nothing to bind, a pass only clears the flags so that hasPendingBindings turns false.
     */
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

    /**
     * Returns false for every id because this layout takes no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
