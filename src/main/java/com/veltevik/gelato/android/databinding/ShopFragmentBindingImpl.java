/*
 * Connects the shop screen layout to a ShopContract.View by giving fourteen views click wrappers
 * and forwarding each click to one contract method. Construction runs mapBindings into
 * thirty-seven slots, passes thirty-five of them to the superclass, and keeps the root and the
 * image button here. It then creates the wrappers and calls invalidateAll, which sets the listener
 * bit, so the first executeBindings attaches all fourteen wrappers. Later setContract calls only
 * swap the contract, which each handler reads when the click arrives. Which contract method runs
 * is chosen by callback id, not by the view's field name.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.shop.contract.ShopContract;

public class ShopFragmentBindingImpl extends ShopFragmentBinding implements com.veltevik.gelato.android.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 15 to 36; slots 0 to 14 (the root and the fourteen clickable views)
     * have no entry, are located by tag, and have their tags cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296688, 15);
        sViewsWithIds.put(2131296684, 16);
        sViewsWithIds.put(2131296327, 17);
        sViewsWithIds.put(2131296687, 18);
        sViewsWithIds.put(2131296805, 19);
        sViewsWithIds.put(2131296884, 20);
        sViewsWithIds.put(2131296479, 21);
        sViewsWithIds.put(2131296872, 22);
        sViewsWithIds.put(2131296923, 23);
        sViewsWithIds.put(2131296922, 24);
        sViewsWithIds.put(2131296911, 25);
        sViewsWithIds.put(2131296702, 26);
        sViewsWithIds.put(2131296339, 27);
        sViewsWithIds.put(2131296920, 28);
        sViewsWithIds.put(2131296925, 29);
        sViewsWithIds.put(2131296924, 30);
        sViewsWithIds.put(2131296909, 31);
        sViewsWithIds.put(2131296843, 32);
        sViewsWithIds.put(2131296822, 33);
        sViewsWithIds.put(2131296823, 34);
        sViewsWithIds.put(2131296761, 35);
        sViewsWithIds.put(2131296698, 36);
    }
    // bit 0x1: contract changed, bit 0x2: listeners not yet attached
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Slot 10; kept here rather than in the superclass, and its click calls
     * contract.onSearchClick().
     */
    private final android.widget.ImageView imageButton;
    // listeners
    private final android.view.View.OnClickListener imageButtonClickListener;
    private final android.view.View.OnClickListener topLayoutClickListener;
    private final android.view.View.OnClickListener loadingViewClickListener;
    private final android.view.View.OnClickListener closeButtonClickListener;
    private final android.view.View.OnClickListener sortLayoutClickListener;
    private final android.view.View.OnClickListener shareButtonClickListener;
    private final android.view.View.OnClickListener locationButtonClickListener;
    private final android.view.View.OnClickListener filterLayoutClickListener;
    private final android.view.View.OnClickListener overlayViewClickListener;
    private final android.view.View.OnClickListener doneLabelClickListener;
    private final android.view.View.OnClickListener couponLayoutClickListener;
    private final android.view.View.OnClickListener mapButtonClickListener;
    private final android.view.View.OnClickListener backButtonClickListener;
    private final android.view.View.OnClickListener reviewLayoutClickListener;

    public ShopFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 37 is the slot count, one more than the highest slot index, 36, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast positionally to the superclass parameters, so this cast list must stay in the
     * same order as the parameters of ShopFragmentBinding.
     */
    private ShopFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[17]
            , (android.view.View) bindings[27]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[36]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[35]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[4]
            , (com.veltevik.gelato.android.common.view.font.NotoSansEditText) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[33]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[34]
            , (com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView) bindings[32]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[22]
            , (com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView) bindings[20]
            , (android.view.View) bindings[31]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[30]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.ImageView) bindings[9]
            );
        // The views whose tags are cleared here are exactly the fourteen that later receive click
        // wrappers, plus the root layout.
        this.backButton.setTag(null);
        this.overlayView.setTag(null);
        this.shareButton.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageButton = (android.widget.ImageView) bindings[10];
        this.imageButton.setTag(null);
        this.doneLabel.setTag(null);
        this.locationButton.setTag(null);
        this.loadingView.setTag(null);
        this.filterLayout.setTag(null);
        this.sortLayout.setTag(null);
        this.reviewLayout.setTag(null);
        this.couponLayout.setTag(null);
        this.topLayout.setTag(null);
        this.mapButton.setTag(null);
        // Stores this binding on the root view so the binding can be found from that view later.
        setRootTag(root);
        // listeners
        imageButtonClickListener = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 10);
        topLayoutClickListener = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 6);
        loadingViewClickListener = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 14);
        closeButtonClickListener = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 1);
        sortLayoutClickListener = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 13);
        shareButtonClickListener = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 7);
        locationButtonClickListener = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 3);
        filterLayoutClickListener = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 2);
        overlayViewClickListener = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 8);
        doneLabelClickListener = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 4);
        couponLayoutClickListener = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 11);
        mapButtonClickListener = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 9);
        backButtonClickListener = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 5);
        reviewLayoutClickListener = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 12);
        // Must come after the wrappers exist, because the pass it requests attaches them.
        invalidateAll();
    }

    /**
     * requestRebind only arranges the pass; no listener is attached until executeBindings runs.
     */
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only 0x2 replaces any pending 0x1; that loses nothing, because
                // executeBindings never reads 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including the 0x1 left by setContract, so a contract change keeps
        // this true until the next pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setContract(com.veltevik.gelato.android.shop.contract.ShopContract.View Contract) {
        // Replacing the contract needs no listener work: handlers read mContract on each click, so
        // the new contract, or null, takes effect on the next click.
        this.mContract = Contract;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the variable id accepted by setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a bit set while the listeners are being
            // attached is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the listener bit triggers work; a pass caused by setContract alone finds 0x2 clear
        // and returns without touching any view.
        if ((dirtyFlags & 0x2L) != 0) {
            // After another invalidateAll the same wrapper objects are set again, so each view
            // just gets its listener replaced with itself.
            this.backButton.setOnClickListener(backButtonClickListener);
            this.overlayView.setOnClickListener(overlayViewClickListener);
            this.shareButton.setOnClickListener(shareButtonClickListener);
            this.closeButton.setOnClickListener(closeButtonClickListener);
            this.imageButton.setOnClickListener(imageButtonClickListener);
            this.doneLabel.setOnClickListener(doneLabelClickListener);
            this.locationButton.setOnClickListener(locationButtonClickListener);
            this.loadingView.setOnClickListener(loadingViewClickListener);
            this.filterLayout.setOnClickListener(filterLayoutClickListener);
            this.sortLayout.setOnClickListener(sortLayoutClickListener);
            this.reviewLayout.setOnClickListener(reviewLayoutClickListener);
            this.couponLayout.setOnClickListener(couponLayoutClickListener);
            this.topLayout.setOnClickListener(topLayoutClickListener);
            this.mapButton.setOnClickListener(mapButtonClickListener);
        }
    }

    @Override
    public final void onViewClick(int callbackId, android.view.View view) {
            // Each case copies mContract into a local before the null check, so the object checked
            // is the object called; with no contract the click is dropped. Ids that match no case
            // fall through the switch and do nothing.
            switch(callbackId) {
                // Id 10, the wrapper on the image button in slot 10.
                case 10: {
                    ShopContract.View contract = mContract;
                    if (contract != null) {
                        contract.onSearchClick();
                    }
                    break;
                }
                // Id 6, the wrapper on topLayout.
                case 6: {
                    ShopContract.View contract = mContract;
                    if (contract != null) {
                        contract.onBottomPanelOpen();
                    }
                    break;
                }
                // Id 14, the wrapper on loadingView.
                case 14: {
                    ShopContract.View contract = mContract;
                    if (contract != null) {
                        contract.onSearchDismiss();
                    }
                    break;
                }
                // Id 1, the wrapper on closeButton from slot 1.
                case 1: {
                    ShopContract.View contract = mContract;
                    if (contract != null) {
                        contract.onMyLocationClick();
                    }
                    break;
                }
                // Id 13, the wrapper on sortLayout.
                case 13: {
                    ShopContract.View contract = mContract;
                    if (contract != null) {
                        contract.onDistanceSortClick();
                    }
                    break;
                }
                // Id 7, the wrapper on shareButton from slot 7.
                case 7: {
                    ShopContract.View contract = mContract;
                    if (contract != null) {
                        contract.onScrollToTop();
                    }
                    break;
                }
                // Id 3, the wrapper on locationButton.
                case 3: {
                    ShopContract.View contract = mContract;
                    if (contract != null) {
                        contract.onLocationRefresh();
                    }
                    break;
                }
                // Id 2, the wrapper on filterLayout.
                case 2: {
                    ShopContract.View contract = mContract;
                    if (contract != null) {
                        contract.onAreaClick();
                    }
                    break;
                }
                // Id 8, the wrapper on overlayView.
                case 8: {
                    ShopContract.View contract = mContract;
                    if (contract != null) {
                        contract.onCloseBottomPanel();
                    }
                    break;
                }
                // Id 4, the wrapper on doneLabel.
                case 4: {
                    ShopContract.View contract = mContract;
                    if (contract != null) {
                        contract.onSearchClose();
                    }
                    break;
                }
                // Id 11, the wrapper on couponLayout.
                case 11: {
                    ShopContract.View contract = mContract;
                    if (contract != null) {
                        contract.onRecommendSortClick();
                    }
                    break;
                }
                // Id 9, the wrapper on mapButton.
                case 9: {
                    ShopContract.View contract = mContract;
                    if (contract != null) {
                        contract.onMapClick();
                    }
                    break;
                }
                // Id 5, the wrapper on backButton from slot 5.
                case 5: {
                    ShopContract.View contract = mContract;
                    if (contract != null) {
                        contract.clearSearchText();
                    }
                    break;
                }
                // Id 12, the wrapper on reviewLayout.
                case 12: {
                    ShopContract.View contract = mContract;
                    if (contract != null) {
                        contract.onPriceSortClick();
                    }
                    break;
                }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is built with zero local fields, so no observable is registered and this
        // never has to request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only variable this layout accepts; any other id returns false so the caller
        // knows it was not applied. A value of the wrong type fails the cast with
        // ClassCastException.
        if (1 == variableId) {
            setContract((com.veltevik.gelato.android.shop.contract.ShopContract.View) variable);
            return true;
        }
        return false;
    }
}
