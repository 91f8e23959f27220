/*
 * Builds the category row binding from three slots: the root LinearLayout in slot 0,
 * relativeLayout in slot 1 and textView in slot 2. The row takes no variables, so invalidateAll
 * sets bit 0x1 and executeBindings only clears it.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ShopCategoryRecyclerViewItemBindingImpl extends ShopCategoryRecyclerViewItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * This table has the same key and slot pairs as the one in
     * ShopAreaRecyclerViewItemBindingImpl. Values 1 and 2 are the slots the constructor reads.
     */
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(2131296326, 1);
        viewIdMap.put(2131296327, 2);
    }
    /**
     * The root from slot 0, kept only so its tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;
    private  long mDirtyFlags = -1L;

    public ShopCategoryRecyclerViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private ShopCategoryRecyclerViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[2]
            );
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
     * No values or listeners are bound, so a pass only clears the flag.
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
     * Every variable id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
