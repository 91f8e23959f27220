/*
 * Wires the portfolio screen's back, favorite, close and menu views to a
 * ShopPortfolioContract.View. The public constructor fills a 9-slot array with mapBindings. The
 * private constructor hands the slots to the base class, clears the binding tags, creates click
 * listeners with ids 1 to 4 and calls invalidateAll. That sets bit 0x4, the only bit
 * executeBindings acts on; setContract sets bit 0x1 and needs no view work, because onViewClick
 * fetches the contract on every tap.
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
import com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView;
import com.veltevik.gelato.android.generated.callback.OnClickListener;
import com.veltevik.gelato.android.shop.detail.design.contract.ShopPortfolioContract;
import com.veltevik.gelato.android.widget.ShareView;

public class FragmentShopPortfolioBindingImpl extends FragmentShopPortfolioBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEW_ID_INDEXES;
    static {
        // Slots 5 to 8 are found by these ids and slots 0 to 4 by binding tags; the size 9 passed
        // to mapBindings must stay above the top slot, 8.
        VIEW_ID_INDEXES = new SparseIntArray();
        VIEW_ID_INDEXES.put(R.id.top_overlay, 5);
        VIEW_ID_INDEXES.put(R.id.toolbar_title, 6);
        VIEW_ID_INDEXES.put(R.id.portfolio_list, 7);
        VIEW_ID_INDEXES.put(R.id.share_view, 8);
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll replaces the mask with 0x4.
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener m2BackButtonAndroidViewViewOnClickListener;
    private final View.OnClickListener m2FavoriteButtonAndroidViewViewOnClickListener;
    private final View.OnClickListener m2MenuButtonAndroidViewViewOnClickListener;
    private final View.OnClickListener m2CloseButtonAndroidViewViewOnClickListener;

    public FragmentShopPortfolioBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDED_LAYOUTS, VIEW_ID_INDEXES));
    }
    private FragmentShopPortfolioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[1]
            , (View) bindings[4]
            , (RelativeLayout) bindings[5]
            , (ObservableRecyclerView) bindings[7]
            , (ImageView) bindings[2]
            , (ShareView) bindings[8]
            , (NotoSansBoldTextView) bindings[6]
            , (ImageView) bindings[3]
            );
        // These five views are the tag-found slots 0 to 4, and their tags are cleared once found;
        // setRootTag then ties the root view to this binding.
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.menuButton.setTag(null);
        this.rootLayout.setTag(null);
        this.favoriteButton.setTag(null);

        setRootTag(root);
        // listeners
        m2BackButtonAndroidViewViewOnClickListener = new OnClickListener(this, 1);
        m2FavoriteButtonAndroidViewViewOnClickListener = new OnClickListener(this, 2);
        m2MenuButtonAndroidViewViewOnClickListener = new OnClickListener(this, 4);
        m2CloseButtonAndroidViewViewOnClickListener = new OnClickListener(this, 3);
        // Runs after all four listeners are assigned, so the first pass attaches real listeners.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step keeps a bit set while the pass runs for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The full-rebind bit here is 0x4, not 0x2: after invalidateAll the mask is 0x4 and 0x4 &
        // 0x4 is nonzero, while 0x1 from setContract gives 0 and attaches nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(m2BackButtonAndroidViewViewOnClickListener);
            this.closeButton.setOnClickListener(m2CloseButtonAndroidViewViewOnClickListener);
            this.favoriteButton.setOnClickListener(m2FavoriteButtonAndroidViewViewOnClickListener);
            this.menuButton.setOnClickListener(m2MenuButtonAndroidViewViewOnClickListener);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ShopPortfolioContract.View contract = this.contract;
        // contract != null
        boolean contractJavaLangObjectNull = false;

        // Id 1 (back) calls goBack, 2 (favorite) calls showShareMenu, 3 (close) calls
        // scrollToTop, and 4 (menu) calls onPortfolioMenuRequested. Each branch checks for null
        // separately.
        if (sourceId == 1) {
            contractJavaLangObjectNull = (contract) != (null);
            if (contractJavaLangObjectNull) {
                contract.goBack();
            }
        }
        else if (sourceId == 2) {
            contractJavaLangObjectNull = (contract) != (null);
            if (contractJavaLangObjectNull) {
                contract.showShareMenu();
            }
        }
        else if (sourceId == 3) {
            contractJavaLangObjectNull = (contract) != (null);
            if (contractJavaLangObjectNull) {
                contract.scrollToTop();
            }
        }
        else if (sourceId == 4) {
            // Id 4 is the last case; any other id matches no branch and the tap does nothing.
            contractJavaLangObjectNull = (contract) != (null);
            if (contractJavaLangObjectNull) {
                contract.onPortfolioMenuRequested();
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including 0x1 alone, for which executeBindings does
            // nothing.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assignment discards a pending 0x1, which is harmless because executeBindings reads
            // only 0x4.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setContract(ShopPortfolioContract.View Contract) {
        // Later taps use this value directly, since the listeners read the field per click; a null
        // value makes every tap do nothing.
        this.contract = Contract;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can report a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only variable; the cast throws ClassCastException for a value of another
        // type, and other ids return false.
        if (1 == variableId) {
            setContract((ShopPortfolioContract.View) variable);
            return true;
        }
        return false;
    }
}
