/*
 * Binds the shop event image detail layout to a ShopEventImageDetailContract.View and routes two
 * clicks to it. The constructor maps six binding slots, keeps the close view, builds click
 * wrappers with callback ids 1 and 2, then calls invalidateAll, which marks listener attachment as
 * pending. The next executeBindings attaches the wrappers to the image view and the close view. A
 * click then reaches onViewClick, which calls close() on whatever contract is current at that
 * moment, or does nothing when none is set.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.shop.detail.event.contract.ShopEventImageDetailContract;

public class ShopEventImageDetailActivityBindingImpl extends ShopEventImageDetailActivityBinding implements com.veltevik.gelato.android.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 are filled by view id; slots 0 to 2 (root, image view, close view) have no
     * entry and have their tags cleared in the constructor after mapping.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297012, 3);
        sViewsWithIds.put(2131296988, 4);
        sViewsWithIds.put(2131296721, 5);
    }
    // bit 0x1: contract changed, bit 0x2: listeners not yet attached
    private long mDirtyFlags = -1L;
    // views
    private final android.view.View closeView;
    // listeners
    private final android.view.View.OnClickListener closeViewClickListener;
    private final android.view.View.OnClickListener imageViewClickListener;

    public ShopEventImageDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShopEventImageDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[5]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.closeView = (android.view.View) bindings[2];
        this.closeView.setTag(null);
        setRootTag(root);
        // listeners
        closeViewClickListener = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 2);
        imageViewClickListener = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is assigned, which forces listener attachment on the next pass and
                // replaces any pending 0x1.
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
    public void setContract(com.veltevik.gelato.android.shop.detail.event.contract.ShopEventImageDetailContract.View Contract) {
        this.mContract = Contract;
        synchronized(this) {
            // executeBindings never tests this bit, because clicks read mContract when they
            // happen; a pass caused only by this call just clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable accepts for the contract.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a bit set after this point survives for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(imageViewClickListener);
            this.closeView.setOnClickListener(closeViewClickListener);
        }
    }

    @Override
    public final void onViewClick(int callbackId, android.view.View view) {
            switch(callbackId) {
                case 2: {
                    // Reading the field once into a local keeps the null check and the call on the
                    // same object; clicks before setContract are ignored.
                    ShopEventImageDetailContract.View contract = mContract;
                    if (contract != null) {
                        contract.close();
                    }
                    break;
                }
                case 1: {
                    ShopEventImageDetailContract.View contract = mContract;
                    if (contract != null) {
                        contract.close();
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
        if (1 == variableId) {
            setContract((com.veltevik.gelato.android.shop.detail.event.contract.ShopEventImageDetailContract.View) variable);
            return true;
        }
        return false;
    }
}
