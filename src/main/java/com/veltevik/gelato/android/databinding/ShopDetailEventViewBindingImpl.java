/*
 * Builds the shop detail event binding from eleven slots, with the root RelativeLayout in slot 0
 * becoming layoutEvent. The constructor casts each slot to its view type for the superclass. No
 * variables or listeners are bound, so invalidateAll sets bit 0x1 and executeBindings only clears
 * it.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ShopDetailEventViewBindingImpl extends ShopDetailEventViewBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Values 1 to 10 are the slots read by the private constructor. Slot 0 is the root.
     */
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(2131296479, 1);
        viewIdMap.put(2131296883, 2);
        viewIdMap.put(2131296879, 3);
        viewIdMap.put(2131296877, 4);
        viewIdMap.put(2131296875, 5);
        viewIdMap.put(2131296876, 6);
        viewIdMap.put(2131296880, 7);
        viewIdMap.put(2131296348, 8);
        viewIdMap.put(2131296882, 9);
        viewIdMap.put(2131296874, 10);
    }
    private  long mDirtyFlags = -1L;

    public ShopDetailEventViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus the ten entries in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private ShopDetailEventViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: battleImage 8, footerView 1, layoutEvent 0, textEventTitle 10,
        // textEventsub 5, textEventview1 6, textEventview1Image 4, textEventview2 3,
        // textEventview2Image 7, textEventview2sub 9, textEventview3 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[10]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[5]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // layoutEvent is the root, so this clears the root's layout tag.
        this.layoutEvent.setTag(null);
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
     * With nothing bound, a pass only resets the flag so hasPendingBindings returns false.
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
     * Returns false for every id because this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
