/*
 * Binding for a shop list item. The public constructor collects thirteen views into slots with
 * mapBindings, and the private constructor passes them on to ItemShopBinding's fields. It installs
 * no listeners and sets no view values, and a binding pass only clears mDirtyFlags.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

public class ItemShopBindingImpl extends ItemShopBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 12 come from these id mappings; slot 0, rootLayout, is the only slot filled
     * without one.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296580, 1);
        sViewsWithIds.put(2131296886, 2);
        sViewsWithIds.put(2131296649, 3);
        sViewsWithIds.put(2131296748, 4);
        sViewsWithIds.put(2131296606, 5);
        sViewsWithIds.put(2131296680, 6);
        sViewsWithIds.put(2131296619, 7);
        sViewsWithIds.put(2131296475, 8);
        sViewsWithIds.put(2131296474, 9);
        sViewsWithIds.put(2131296597, 10);
        sViewsWithIds.put(2131296596, 11);
        sViewsWithIds.put(2131296873, 12);
    }

    public ItemShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: rootLayout 0, thumbnailImage 1, footerLayout 2, subtitleText 3,
        // originalPriceText 4, thirdTagView 5, discountText 6, priceText 7, divider 8, nameText 9,
        // secondTagView 10, firstTagView 11, badgeView 12. This follows the casts below and
        // ItemShopBinding's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.veltevik.gelato.android.common.view.tag.WordBreakView) bindings[11]
            , (com.veltevik.gelato.android.common.view.tag.WordBreakView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[7]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[3]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[6]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set and tested nowhere else in this class. Its effect is that
                // hasPendingBindings stays true until the first binding pass.
                mDirtyFlags = 0x4L;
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
    public void setShop(com.veltevik.gelato.android.shop.dto.Shop Shop) {
    }

    @Override
    protected void executeBindings() {
        // Zeroes the flags and binds nothing, so each pass leaves every view as it is.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 2, cast to Shop; other ids return false.
        if (2 == variableId) {
            setShop((com.veltevik.gelato.android.shop.dto.Shop) variable);
            return true;
        }
        return false;
    }
}
