/*
 * Binds the shop event images screen and forwards taps on closeImage to the contract view's
 * close() and taps on emptyImage to its scrollToTop(). The constructor looks up the views once,
 * builds both listeners and calls invalidateAll. A bit mask guarded by the object's lock records
 * pending work: invalidateAll and setContractView set bits and request a rebind, and
 * executeBindings takes and clears the mask but acts only on bit 0x2. Each click reads
 * mContractView at tap time, so the contract can be set before or after the listeners are
 * attached.
 */
package com.veltevik.gelato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView;
import com.veltevik.gelato.android.generated.callback.OnClickListener;
import com.veltevik.gelato.android.shop.detail.event.contract.ShopEventImageListContract;

public class FragmentShopEventImagesBindingImpl extends FragmentShopEventImagesBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    /**
     * Slots 3 to 6 are found by these ids and slots 0 to 2 by binding tags; the size 7 passed to
     * mapBindings must stay above the top slot, 6.
     */
    private static final SparseIntArray VIEW_ID_INDEXES;
    static {
        VIEW_ID_INDEXES = new SparseIntArray();
        VIEW_ID_INDEXES.put(R.id.empty_image, 3);
        VIEW_ID_INDEXES.put(R.id.toolbar_title, 4);
        VIEW_ID_INDEXES.put(R.id.divider, 5);
        VIEW_ID_INDEXES.put(R.id.image_list, 6);
    }
    /**
     * -1 sets every bit, and invalidateAll at the end of the constructor overwrites it with
     * exactly 0x2.
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;

    public FragmentShopEventImagesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEW_ID_INDEXES));
    }
    private FragmentShopEventImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[1]
            , (View) bindings[5]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[6]
            , (NotoSansBoldTextView) bindings[4]
            , (ImageView) bindings[2]
            );
        this.closeImage.setTag(null);
        this.rootLayout.setTag(null);
        this.emptyImage.setTag(null);

        setRootTag(root);
        // listeners
        firstClickListener = new OnClickListener(this, 1);
        secondClickListener = new OnClickListener(this, 2);
        // Runs after both listeners are assigned, so the pass it requests attaches real listeners.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step keeps any bit set by another thread
        // during the pass for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After invalidateAll the mask is 0x2, and 0x2 & 0x2 is nonzero, so listeners are
        // attached; after setContractView alone the mask is 0x1, and 0x1 & 0x2 is 0, so nothing is
        // done.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeImage.setOnClickListener(firstClickListener);
            this.emptyImage.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ShopEventImageListContract.View contractView = mContractView;
        // contractView != null
        boolean contractViewJavaLangObjectNull = false;

        // One null check covers both ids: with no contract a tap does nothing, and an id other
        // than 1 or 2 is ignored.
        contractViewJavaLangObjectNull = (contractView) != (null);
        if (contractViewJavaLangObjectNull) {
            if(sourceId == 1) {
                contractView.close();
            }
            else if(sourceId == 2) {
                contractView.scrollToTop();
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from setContractView, even though executeBindings
            // does no work for it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops a pending 0x1, which loses nothing because
            // executeBindings reads only 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setContractView(ShopEventImageListContract.View ContractView) {
        this.mContractView = ContractView;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observed field exists to report a
        // change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is accepted; a value of another type fails the cast with ClassCastException,
        // and other ids return false.
        if (1 == variableId) {
            setContractView((ShopEventImageListContract.View) variable);
            return true;
        }
        return false;
    }
}
