/*
 * Implements the shop detail binding on top of FragmentDetailShopBinding. The constructor maps the
 * inflated layout into 63 slots and hands them to the base class. It also keeps two text views
 * that have no public field, clears the tags of slots 0 to 31, and creates eleven click callbacks
 * before calling invalidateAll. setShop, setPresenter and invalidateAll change the dirty-flag word
 * and request a rebind. executeBindings later takes and clears that word under the lock, copies
 * every display value out of the Shop when the shop bit or the initial bit is set, and attaches
 * listeners only on the initial pass. Clicks return through onViewClick, which looks up the
 * presenter at that moment.
 */
package com.veltevik.gelato.android.databinding;

import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentDetailShopBindingImpl extends FragmentDetailShopBinding implements com.veltevik.gelato.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is paired with a slot from 32 to 62. Slots 0 to 31 are not listed, and they are
        // exactly the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296794, 32);
        sViewsWithIds.put(2131297013, 33);
        sViewsWithIds.put(2131296986, 34);
        sViewsWithIds.put(2131296503, 35);
        sViewsWithIds.put(2131296465, 36);
        sViewsWithIds.put(2131296466, 37);
        sViewsWithIds.put(2131296746, 38);
        sViewsWithIds.put(2131296747, 39);
        sViewsWithIds.put(2131296745, 40);
        sViewsWithIds.put(2131296743, 41);
        sViewsWithIds.put(2131296501, 42);
        sViewsWithIds.put(2131296661, 43);
        sViewsWithIds.put(2131296660, 44);
        sViewsWithIds.put(2131296462, 45);
        sViewsWithIds.put(2131296461, 46);
        sViewsWithIds.put(2131296665, 47);
        sViewsWithIds.put(2131296664, 48);
        sViewsWithIds.put(2131296885, 49);
        sViewsWithIds.put(2131296317, 50);
        sViewsWithIds.put(2131296629, 51);
        sViewsWithIds.put(2131296580, 52);
        sViewsWithIds.put(2131296316, 53);
        sViewsWithIds.put(2131296964, 54);
        sViewsWithIds.put(2131296344, 55);
        sViewsWithIds.put(2131296346, 56);
        sViewsWithIds.put(2131296512, 57);
        sViewsWithIds.put(2131296758, 58);
        sViewsWithIds.put(2131296469, 59);
        sViewsWithIds.put(2131296463, 60);
        sViewsWithIds.put(2131296468, 61);
        sViewsWithIds.put(2131296869, 62);
    }
    // dirty flags: 0x1 shop, 0x2 presenter, 0x4 listeners
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.veltevik.gelato.android.common.view.font.NotoSansTextView mboundView20;
    /**
     * This view and mboundView20 have no base-class field; they are kept here only to receive
     * getAddressText and getAddrRest during binding.
     */
    @NonNull
    private final com.veltevik.gelato.android.common.view.font.NotoSansTextView mboundView21;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each callback carries an id from 1 to 11 that selects the matching case in
     * onViewClick. Renumbering one means changing both places.
     */
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Each of the eleven callbacks is attached to exactly one view in executeBindings.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public FragmentDetailShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 63 is one more than the highest slot in sViewsWithIds, which is 62.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private FragmentDetailShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each cast has to match what sits in that slot, or construction fails with
        // ClassCastException. The argument order follows the base constructor's parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[50]
            , (com.veltevik.gelato.android.common.view.font.NotoSansDemiLightTextView) bindings[26]
            , (com.veltevik.gelato.android.common.view.font.NotoSansDemiLightTextView) bindings[55]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[56]
            , (android.view.View) bindings[31]
            , (com.veltevik.gelato.android.shop.detail.module.ExpandableLinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView) bindings[30]
            , (android.widget.ImageView) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (com.veltevik.gelato.android.common.view.font.NotoSansDemiLightTextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[42]
            , (com.veltevik.gelato.android.common.view.font.NotoSansDemiLightTextView) bindings[8]
            , (com.veltevik.gelato.android.common.view.tag.WordBreakView) bindings[35]
            , (com.veltevik.gelato.android.shop.detail.module.ExpandableLinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[27]
            , (com.veltevik.gelato.android.common.view.tag.WordBreakView) bindings[57]
            , (com.veltevik.gelato.android.common.view.font.NotoSansDemiLightTextView) bindings[7]
            , (android.widget.ImageView) bindings[52]
            , (com.veltevik.gelato.android.common.view.font.NotoSansDemiLightTextView) bindings[29]
            , (android.widget.ImageView) bindings[51]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[44]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[43]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[48]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[47]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (com.veltevik.gelato.android.common.view.font.NotoSansDemiLightTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[38]
            , (com.veltevik.gelato.android.common.view.font.NotoSansDemiLightTextView) bindings[39]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[58]
            , (android.widget.LinearLayout) bindings[28]
            , (com.veltevik.gelato.android.common.view.font.NotoSansDemiLightTextView) bindings[24]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[32]
            , (com.veltevik.gelato.android.widget.ShareView) bindings[62]
            , (android.widget.LinearLayout) bindings[49]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[3]
            , (android.view.View) bindings[22]
            , (com.veltevik.gelato.android.common.view.font.NotoSansDemiLightTextView) bindings[54]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (com.veltevik.gelato.android.common.view.font.NotoSansDemiLightTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[34]
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[1]
            , (android.widget.RelativeLayout) bindings[33]
            );
        this.rootLayout.setTag(null);
        this.bizHourMemoText.setTag(null);
        this.bizHourLayout.setTag(null);
        this.clickableSpace.setTag(null);
        this.callButton.setTag(null);
        this.nameText.setTag(null);
        this.eventCountText.setTag(null);
        this.eventArrowImage.setTag(null);
        this.eventMoreText.setTag(null);
        this.eventNameText.setTag(null);
        this.eventLayout.setTag(null);
        this.amenityLayout.setTag(null);
        this.eventTitleText.setTag(null);
        this.lastUpdateText.setTag(null);
        // Slots 20 and 21 have no base-class field, so they are cast and kept here.
        this.mboundView20 = (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.menuDivider.setTag(null);
        this.menuWrapper.setTag(null);
        this.moreEventButton.setTag(null);
        this.moreMenuDivider.setTag(null);
        this.moreMenuButton.setTag(null);
        this.notJoinedImage.setTag(null);
        this.portfolioCountText.setTag(null);
        this.actionLayout.setTag(null);
        this.gelatoSafeTelText.setTag(null);
        this.headerButton.setTag(null);
        this.titleNameText.setTag(null);
        this.addressClickArea.setTag(null);
        this.telText.setTag(null);
        this.titlePriceLayout.setTag(null);
        this.titlePriceText.setTag(null);
        this.interiorBanner.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback1 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 9);
        mCallback2 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 10);
        mCallback7 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 7);
        mCallback11 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 11);
        mCallback8 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 8);
        mCallback5 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 4);
        // This replaces the field's initial -1 with 0x4, so the first pass starts from a known
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but executeBindings tests 0x5 for Shop values. This one bit
                // therefore makes the next pass rewrite every Shop-driven view and attach all
                // listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true even when only 0x2 is set, although that pass changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setShop(@Nullable com.veltevik.gelato.android.shop.dto.Shop Shop) {
        // A Shop set before the first bind merges with 0x4. Either way, the next pass reads
        // whatever mShop holds at that time.
        this.mShop = Shop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 is the id that setVariable maps to setShop.
        notifyPropertyChanged(2);
        // The views change when executeBindings runs, not inside this setter.
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable com.veltevik.gelato.android.shop.detail.module.ShopDetailContract.View Presenter) {
        // Views do not read the presenter during binding, so the 0x2 bit alone triggers no view
        // update; onViewClick picks up the new value on the next click.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during binding sets its
            // bit for a new pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mShop is read once, after the flags; a Shop set after this point is handled by the pass
        // its own setter requests.
        com.veltevik.gelato.android.shop.dto.Shop shop = mShop;
        // These null and 0 defaults are what the views receive when mShop is null. For example,
        // setShop(null) followed by a pass clears every bound text and sets visibility 0, which is
        // View.VISIBLE, on every bound view.
        String shopBizHourMemo = null;
        int shopBizHourMemoVisibility = 0;
        int shopBizHourVisibility = 0;
        String shopPortfolioCountText = null;
        int shopInteriorVisibility = 0;
        int shopMenuDividerVisibility = 0;
        int shopNotJoinedImageVisibility = 0;
        int shopMoreEventButtonVisibility = 0;
        int shopMenuWrapperVisibility = 0;
        String shopTel = null;
        String shopLastUpdateText = null;
        int shopTitlePriceVisibility = 0;
        String shopEventName = null;
        SpannableStringBuilder shopTitlePriceText = null;
        int shopGelatoSafeTelVisibility = 0;
        String shopEventCountText = null;
        int shopEventVisibility = 0;
        int shopAmenityVisibility = 0;
        String shopName = null;
        String shopAddressText = null;
        String shopAddrRest = null;
        int shopMoreMenuButtonVisibility = 0;

        // Mask 0x5 is the shop bit or the initial bit. For example, flags 0x2 from setPresenter
        // give 0x2 & 0x5 = 0, so no getter runs.
        if ((dirtyFlags & 0x5) != 0 && shop != null) {
                // Every getter is called on each Shop pass, even if only one of its values
                // changed.
                shopAmenityVisibility = shop.getAmenityVisibility();
                shopPortfolioCountText = shop.getPortfolioCountText();
                shopBizHourVisibility = shop.getBizHourVisibility();
                shopInteriorVisibility = shop.getInteriorVisibility();
                shopMenuDividerVisibility = shop.getMenuDividerVisibility();
                shopBizHourMemo = shop.getBizHourMemo();
                shopMoreMenuButtonVisibility = shop.getMoreMenuButtonVisibility();
                shopNotJoinedImageVisibility = shop.getNotJoinedImageVisibility();
                shopMoreEventButtonVisibility = shop.getMoreEventButtonVisibility();
                shopMenuWrapperVisibility = shop.getMenuWrapperVisibility();
                shopTel = shop.getTel();
                shopLastUpdateText = shop.getLastUpdateText();
                shopBizHourMemoVisibility = shop.getBizHourMemoVisibility();
                shopTitlePriceVisibility = shop.getTitlePriceVisibility();
                shopEventName = shop.getEventName();
                shopName = shop.getName();
                shopTitlePriceText = shop.getTitlePriceText();
                shopGelatoSafeTelVisibility = shop.getGelatoSafeTelVisibility();
                shopEventCountText = shop.getEventCountText();
                shopAddressText = shop.getAddressText();
                shopAddrRest = shop.getAddrRest();
                shopEventVisibility = shop.getEventVisibility();
        }
        // This block runs even when shop is null, which is how a cleared Shop resets the views to
        // the defaults above.
        if ((dirtyFlags & 0x5) != 0) {
            TextViewBindingAdapter.setText(this.bizHourMemoText, shopBizHourMemo);
            this.bizHourMemoText.setVisibility(shopBizHourMemoVisibility);
            this.bizHourLayout.setVisibility(shopBizHourVisibility);
            TextViewBindingAdapter.setText(this.nameText, shopName);
            TextViewBindingAdapter.setText(this.eventCountText, shopEventCountText);
            TextViewBindingAdapter.setText(this.eventNameText, shopEventName);
            this.eventLayout.setVisibility(shopEventVisibility);
            this.amenityLayout.setVisibility(shopAmenityVisibility);
            TextViewBindingAdapter.setText(this.lastUpdateText, shopLastUpdateText);
            TextViewBindingAdapter.setText(this.mboundView20, shopAddressText);
            TextViewBindingAdapter.setText(this.mboundView21, shopAddrRest);
            this.menuDivider.setVisibility(shopMenuDividerVisibility);
            this.menuWrapper.setVisibility(shopMenuWrapperVisibility);
            this.moreEventButton.setVisibility(shopMoreEventButtonVisibility);
            // moreMenuDivider and moreMenuButton share one visibility value.
            this.moreMenuDivider.setVisibility(shopMoreMenuButtonVisibility);
            this.moreMenuButton.setVisibility(shopMoreMenuButtonVisibility);
            this.notJoinedImage.setVisibility(shopNotJoinedImageVisibility);
            TextViewBindingAdapter.setText(this.portfolioCountText, shopPortfolioCountText);
            this.gelatoSafeTelText.setVisibility(shopGelatoSafeTelVisibility);
            // titleNameText shows the same name as nameText.
            TextViewBindingAdapter.setText(this.titleNameText, shopName);
            TextViewBindingAdapter.setText(this.telText, shopTel);
            this.titlePriceLayout.setVisibility(shopTitlePriceVisibility);
            // Passing the SpannableStringBuilder keeps any spans the Shop built into the price
            // text.
            TextViewBindingAdapter.setText(this.titlePriceText, shopTitlePriceText);
            this.interiorBanner.setVisibility(shopInteriorVisibility);
        }
        // Listeners are attached only on the 0x4 pass from invalidateAll; because they read the
        // presenter at click time, they never need reattaching.
        if ((dirtyFlags & 0x4) != 0) {
            this.clickableSpace.setOnClickListener(mCallback11);
            // callButton (1) and telText (9) both end in onCallClick. eventArrowImage (4) and
            // eventMoreText (5) both end in onEventInfoClick.
            this.callButton.setOnClickListener(mCallback1);
            this.eventArrowImage.setOnClickListener(mCallback4);
            this.eventMoreText.setOnClickListener(mCallback5);
            this.eventTitleText.setOnClickListener(mCallback3);
            this.moreEventButton.setOnClickListener(mCallback6);
            this.moreMenuButton.setOnClickListener(mCallback7);
            this.actionLayout.setOnClickListener(mCallback10);
            this.headerButton.setOnClickListener(mCallback2);
            this.addressClickArea.setOnClickListener(mCallback8);
            // telText both shows getTel and answers clicks through callback 9.
            this.telText.setOnClickListener(mCallback9);
        }
    }

    /**
     * Receives the id each callback was built with; the clicked view argument is not used.
     */
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once, so each case's null test and call use the same reference.
        com.veltevik.gelato.android.shop.detail.module.ShopDetailContract.View presenter = mPresenter;

        // An id outside 1 to 11 falls to default and does nothing, and a null presenter turns
        // every case into a no-op.
        switch(sourceId) {
            case 1: {
                boolean presenterJavaLangObjectNull_ = (presenter) != (null);
                if (presenterJavaLangObjectNull_) {
                    // Callback 1 is attached to callButton.
                    presenter.onCallClick();
                }
                break;
            }
            case 2: {
                boolean presenterJavaLangObjectNull_ = (presenter) != (null);
                if (presenterJavaLangObjectNull_) {
                    // This case is reached from headerButton.
                    presenter.toggleScrap();
                }
                break;
            }
            case 3: {
                boolean presenterJavaLangObjectNull_ = (presenter) != (null);
                if (presenterJavaLangObjectNull_) {
                    // This case is reached from eventTitleText.
                    presenter.onPortfolioClick();
                }
                break;
            }
            case 4: {
                boolean presenterJavaLangObjectNull_ = (presenter) != (null);
                if (presenterJavaLangObjectNull_) {
                    presenter.onEventInfoClick();
                }
                break;
            }
            case 5: {
                boolean presenterJavaLangObjectNull_ = (presenter) != (null);
                if (presenterJavaLangObjectNull_) {
                    presenter.onEventInfoClick();
                }
                break;
            }
            case 6: {
                boolean presenterJavaLangObjectNull_ = (presenter) != (null);
                if (presenterJavaLangObjectNull_) {
                    // This case is reached from moreEventButton, whose visibility is bound to the
                    // Shop, so a hidden button produces no clicks.
                    presenter.onMoreEventsClick();
                }
                break;
            }
            case 7: {
                boolean presenterJavaLangObjectNull_ = (presenter) != (null);
                if (presenterJavaLangObjectNull_) {
                    // This case is reached from moreMenuButton.
                    presenter.onMoreMenuClick();
                }
                break;
            }
            case 8: {
                boolean presenterJavaLangObjectNull_ = (presenter) != (null);
                if (presenterJavaLangObjectNull_) {
                    // This case is reached from addressClickArea.
                    presenter.onAddressClick();
                }
                break;
            }
            case 9: {
                boolean presenterJavaLangObjectNull_ = (presenter) != (null);
                if (presenterJavaLangObjectNull_) {
                    presenter.onCallClick();
                }
                break;
            }
            case 10: {
                boolean presenterJavaLangObjectNull_ = (presenter) != (null);
                if (presenterJavaLangObjectNull_) {
                    // This case is reached from actionLayout.
                    presenter.onRequestInfoClick();
                }
                break;
            }
            case 11: {
                boolean presenterJavaLangObjectNull_ = (presenter) != (null);
                if (presenterJavaLangObjectNull_) {
                    // This case is reached from clickableSpace.
                    presenter.onBackClick();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is never
        // a change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 2 and 1 match the ids passed to notifyPropertyChanged in setShop and setPresenter.
        // Any other id returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (2 == variableId) {
            setShop((com.veltevik.gelato.android.shop.dto.Shop) variable);
            return true;
        }
        if (1 == variableId) {
            setPresenter((com.veltevik.gelato.android.shop.detail.module.ShopDetailContract.View) variable);
            return true;
        }
        return false;
    }
}
