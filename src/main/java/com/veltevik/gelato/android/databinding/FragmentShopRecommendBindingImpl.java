/*
 * Wires seven tappable views of the shop-group screen to a ShopGroupContract.View. Construction
 * maps the layout into a 14-slot array, passes the slots to the base class, keeps the root
 * RelativeLayout itself and clears the binding tags. It then creates click listeners with ids 1 to
 * 7 and calls invalidateAll. That sets bit 0x2, on which executeBindings attaches the listeners;
 * setContract only flags 0x1, because onViewClick reads the contract at tap time and maps each id
 * to one contract call.
 */
package com.veltevik.gelato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.generated.callback.OnClickListener;
import com.veltevik.gelato.android.shop.recommend.contract.ShopGroupContract;
import com.veltevik.gelato.android.widget.ShareView;

public class FragmentShopRecommendBindingImpl extends FragmentShopRecommendBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEW_ID_INDEXES;
    static {
        // Slots 8 to 13 are looked up by these ids and slots 0 to 7 by binding tags; the size 14
        // passed to mapBindings must stay above the top slot, 13.
        VIEW_ID_INDEXES = new SparseIntArray();
        VIEW_ID_INDEXES.put(R.id.more_menu_list, 8);
        VIEW_ID_INDEXES.put(R.id.toolbar_shadow, 9);
        VIEW_ID_INDEXES.put(R.id.top_overlay, 10);
        VIEW_ID_INDEXES.put(R.id.dim_view, 11);
        VIEW_ID_INDEXES.put(R.id.toolbar_title, 12);
        VIEW_ID_INDEXES.put(R.id.share_view, 13);
    }
    /**
     * -1 leaves every bit set until the constructor's invalidateAll replaces the mask with 0x2.
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener m2BackButtonAndroidViewViewOnClickListener;
    /**
     * Slot 0, the root, has no field in the base class and is kept here.
     */
    private final RelativeLayout rootLayout;
    private final View.OnClickListener m2BookmarkButtonAndroidViewViewOnClickListener;
    private final View.OnClickListener m2RefreshButtonAndroidViewViewOnClickListener;
    private final View.OnClickListener m2CloseButtonAndroidViewViewOnClickListener;
    private final View.OnClickListener m2MapButtonAndroidViewViewOnClickListener;
    private final View.OnClickListener m2ShareButtonAndroidViewViewOnClickListener;
    /**
     * Listener with id 7, attached to menuView in executeBindings.
     */
    private final View.OnClickListener mCallback1;

    public FragmentShopRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDED_LAYOUTS, VIEW_ID_INDEXES));
    }
    private FragmentShopRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (View) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[10]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ShareView) bindings[13]
            , (ObservableRecyclerView) bindings[8]
            , (View) bindings[11]
            , (NotoSansMediumTextView) bindings[12]
            , (ImageView) bindings[5]
            );
        // The eight views cleared here are exactly the tag-found slots 0 to 7; setRootTag then
        // ties the root view to this binding.
        this.backButton.setTag(null);
        this.bookmarkButton.setTag(null);
        this.menuView.setTag(null);
        this.shareButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dismissButton.setTag(null);
        this.refreshButton.setTag(null);
        this.mapButton.setTag(null);

        setRootTag(root);
        // listeners
        m2BackButtonAndroidViewViewOnClickListener = new OnClickListener(this, 1);
        m2BookmarkButtonAndroidViewViewOnClickListener = new OnClickListener(this, 2);
        m2RefreshButtonAndroidViewViewOnClickListener = new OnClickListener(this, 3);
        m2CloseButtonAndroidViewViewOnClickListener = new OnClickListener(this, 4);
        m2MapButtonAndroidViewViewOnClickListener = new OnClickListener(this, 5);
        m2ShareButtonAndroidViewViewOnClickListener = new OnClickListener(this, 6);
        mCallback1 = new OnClickListener(this, 7);
        // Comes after all seven listeners are assigned, so the first pass attaches real listeners.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock keeps any bit set during the pass for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After invalidateAll the mask is 0x2, and 0x2 & 0x2 is nonzero, so all seven listeners
        // are set; 0x1 from setContract gives 0 and changes no view. dismissButton gets the
        // listener with id 4, and menuView gets the one with id 7.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(m2BackButtonAndroidViewViewOnClickListener);
            this.bookmarkButton.setOnClickListener(m2BookmarkButtonAndroidViewViewOnClickListener);
            this.dismissButton.setOnClickListener(m2CloseButtonAndroidViewViewOnClickListener);
            this.mapButton.setOnClickListener(m2MapButtonAndroidViewViewOnClickListener);
            this.menuView.setOnClickListener(mCallback1);
            this.refreshButton.setOnClickListener(m2RefreshButtonAndroidViewViewOnClickListener);
            this.shareButton.setOnClickListener(m2ShareButtonAndroidViewViewOnClickListener);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ShopGroupContract.View contract = this.contract;
        // contract != null
        boolean contractJavaLangObjectNull = false;

        // Ids 1 and 2 both call hideLoading, ids 3 and 4 both call scrollToTop, 5 (map) calls clearShops, 6
        // (share) calls showShareView, and 7 calls notifyDataChanged.
        if (sourceId == 1) {
            // The contract is checked inside each branch: when it is null the tap is dropped, and
            // an id outside 1 to 7 matches no branch and is dropped too.
            contractJavaLangObjectNull = (contract) != (null);
            if (contractJavaLangObjectNull) {
                contract.hideLoading();
            }
        }
        else if (sourceId == 2) {
            // Id 2 is bookmarkButton, which reaches the same call as backButton's id 1.
            contractJavaLangObjectNull = (contract) != (null);
            if (contractJavaLangObjectNull) {
                contract.hideLoading();
            }
        }
        else if (sourceId == 3) {
            contractJavaLangObjectNull = (contract) != (null);
            if (contractJavaLangObjectNull) {
                contract.scrollToTop();
            }
        }
        else if (sourceId == 4) {
            // Id 4 is dismissButton, which shares scrollToTop with refreshButton's id 3.
            contractJavaLangObjectNull = (contract) != (null);
            if (contractJavaLangObjectNull) {
                contract.scrollToTop();
            }
        }
        else if (sourceId == 5) {
            contractJavaLangObjectNull = (contract) != (null);
            if (contractJavaLangObjectNull) {
                contract.clearShops();
            }
        }
        else if (sourceId == 6) {
            contractJavaLangObjectNull = (contract) != (null);
            if (contractJavaLangObjectNull) {
                contract.showShareView();
            }
        }
        else if (sourceId == 7) {
            contractJavaLangObjectNull = (contract) != (null);
            if (contractJavaLangObjectNull) {
                // Id 7 comes from menuView through mCallback1.
                contract.notifyDataChanged();
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including 0x1 alone, for which executeBindings does no view
            // work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops a pending 0x1, which loses nothing because executeBindings reads
            // only 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setContract(ShopGroupContract.View Contract) {
        // Later taps use this value directly; setting null makes every tap do nothing.
        this.contract = Contract;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to report a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the contract, the same id notified in setContract; a value of another type
        // throws ClassCastException, and other ids return false.
        if (1 == variableId) {
            setContract((ShopGroupContract.View) variable);
            return true;
        }
        return false;
    }
}
