/*
 * Connects the map screen's views to a ShopMapContract.View. The public constructor has
 * mapBindings walk the layout into a 13-slot array. The private constructor casts the slots into
 * the base-class fields, keeps the root RelativeLayout itself, builds three click listeners and
 * requests a first pass with invalidateAll. executeBindings attaches the listeners when bit 0x2 is
 * pending, and onViewClick reads the contract when a tap arrives, so setContract only stores it
 * and flags bit 0x1.
 */
package com.veltevik.gelato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.generated.callback.OnClickListener;
import com.veltevik.gelato.android.shop.map.contract.ShopMapContract;

/**
 * Routes taps on closeButton (leave), routeText (load more) and shareButton (my location) to the
 * contract as source ids 1, 2 and 3.
 */
public class FragmentShopMapBindingImpl extends FragmentShopMapBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEW_ID_INDEXES;
    static {
        VIEW_ID_INDEXES = new SparseIntArray();
        // Indexes 4 to 12 are views found by id, and 0 to 3 are found by tag. The array size of 13
        // passed below must exceed 12.
        VIEW_ID_INDEXES.put(R.id.divider, 4);
        VIEW_ID_INDEXES.put(R.id.content, 5);
        VIEW_ID_INDEXES.put(R.id.zoom_in_button, 6);
        VIEW_ID_INDEXES.put(R.id.zoom_out_button, 7);
        VIEW_ID_INDEXES.put(R.id.toolbar_title, 8);
        VIEW_ID_INDEXES.put(R.id.info_layout, 9);
        VIEW_ID_INDEXES.put(R.id.title_text, 10);
        VIEW_ID_INDEXES.put(R.id.progress_bar, 11);
        VIEW_ID_INDEXES.put(R.id.spacer, 12);
    }
    /**
     * -1 marks every bit; invalidateAll at the end of the constructor replaces it with exactly
     * 0x2.
     */
    private long dirtyFlags = -1;
    /**
     * Slot 0, the root, has no field in the base class, so it is held here.
     */
    private final RelativeLayout rootLayout;
    private final View.OnClickListener shareClickListener;
    private final View.OnClickListener routeClickListener;
    private final View.OnClickListener closeClickListener;

    public FragmentShopMapBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDED_LAYOUTS, VIEW_ID_INDEXES));
    }
    private FragmentShopMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (View) bindings[4]
            , (NotoSansMediumTextView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[9]
            , (ConstraintLayout) bindings[5]
            , (RecyclerView) bindings[10]
            , (NotoSansMediumTextView) bindings[8]
            , (View) bindings[11]
            , (View) bindings[12]
            );
        // The four views cleared here are the tag-found slots 0 to 3; setRootTag then ties the
        // root view to this binding.
        this.routeText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareButton.setTag(null);
        this.closeButton.setTag(null);

        setRootTag(root);
        // listeners
        shareClickListener = new OnClickListener(this, 3);
        routeClickListener = new OnClickListener(this, 2);
        closeClickListener = new OnClickListener(this, 1);
        // Called after the three listeners exist, so the pass it schedules attaches real
        // listeners.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask together under the lock keeps a bit set mid-pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With 0x2 from invalidateAll, 0x2 & 0x2 is nonzero and all three listeners are attached;
        // 0x1 from setContract gives 0 and skips the block, since the listeners never depend on
        // the contract value.
        if ((dirtyFlags & 0x2L) != 0) {
            this.routeText.setOnClickListener(routeClickListener);
            this.shareButton.setOnClickListener(shareClickListener);
            this.closeButton.setOnClickListener(closeClickListener);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ShopMapContract.View contract = this.contract;
        // contract != null
        boolean contractJavaLangObjectNull = false;

        // One null check covers all three ids; a tap with no contract set, or with an id outside 1
        // to 3, has no effect.
        contractJavaLangObjectNull = (contract) != (null);
        if (contractJavaLangObjectNull) {
            // closeButton calls onBackPressed, routeText calls loadMoreShops, and shareButton calls
            // onMyLocationClick.
            if(sourceId == 1) {
                contract.onBackPressed();
            }
            else if(sourceId == 2) {
                contract.loadMoreShops();
            }
            else if(sourceId == 3) {
                contract.onMyLocationClick();
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops a pending 0x1; executeBindings checks only 0x2,
            // so nothing is lost.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setContract(ShopMapContract.View Contract) {
        // Taps after this line use the new value, since the listeners read the field on each
        // click; null makes every tap do nothing.
        this.contract = Contract;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the contract, the same id notified in setContract; a value of the wrong type
        // throws ClassCastException, and any other id returns false.
        if (1 == variableId) {
            setContract((ShopMapContract.View) variable);
            return true;
        }
        return false;
    }
}
