/*
 * Builds the area row binding from three slots: the root LinearLayout in slot 0, relativeLayout in
 * slot 1 and textView in slot 2. setVariable passes variable id 3 to setArea. invalidateAll sets
 * bit 0x2, and executeBindings only clears the flags, because no view values or listeners are
 * bound here.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ShopAreaRecyclerViewItemBindingImpl extends ShopAreaRecyclerViewItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Values 1 and 2 are the slots for relativeLayout and textView. Slot 0 is the root.
     */
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(2131296326, 1);
        viewIdMap.put(2131296327, 2);
    }
    /**
     * The root from slot 0, kept so its tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;
    private  long mDirtyFlags = -1L;

    public ShopAreaRecyclerViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private ShopAreaRecyclerViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Uses bit 0x2 for a full rebind and replaces any bit already set.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setArea(com.veltevik.gelato.android.shop.dto.BizArea Variable) {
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

    /**
     * Only id 3 is accepted and returns true. Other ids return false, and a value that is not a
     * BizArea throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setArea((com.veltevik.gelato.android.shop.dto.BizArea) variable);
            return true;
        }
        return false;
    }
}
