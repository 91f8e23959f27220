/*
 * Builds the carousel binding. mapBindings fills three slots: the root LinearLayout in slot 0,
 * relativeLayout in slot 1 and carouselBanner in slot 2. No variables are accepted, so a rebind
 * only resets the dirty flag.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ShopCarouselViewBindingImpl extends ShopCarouselViewBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Values 1 and 2 are the slots for relativeLayout and carouselBanner.
     */
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(2131297013, 1);
        viewIdMap.put(2131297012, 2);
    }
    private final android.widget.LinearLayout mboundView0;
    private  long mDirtyFlags = -1L;

    public ShopCarouselViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private ShopCarouselViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The root from slot 0. Its tag is cleared and it is not used again.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
     * Nothing is bound, so a pass only clears the flag that invalidateAll set.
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
     * Returns false for every id because this layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
