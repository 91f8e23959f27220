/*
 * Declares the full-screen popup binding. The implementing class passes in the views it looked up,
 * and they are kept in public final fields for callers to reach. setContract is left abstract, so
 * the subclass stores the contract and schedules a rebind.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.common.contract.GelatoFullScreenPopupContract;

public abstract class CommonGelatoFullScreenPopupDialogBinding extends ViewDataBinding {
    public final com.veltevik.gelato.android.common.view.font.NotoSansTextView headerText;
    public final com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView primaryButton;
    public final com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView secondaryButton;
    public final ImageView iconImage;
    public final com.veltevik.gelato.android.common.view.font.NotoSansTextView footerText;
    /**
     * Holds the contract set through setContract. The implementing class reads it on each click
     * and does nothing while it is null.
     */
    protected GelatoFullScreenPopupContract.View mContract;

    protected CommonGelatoFullScreenPopupDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.veltevik.gelato.android.common.view.font.NotoSansTextView headerText
        , com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView primaryButton
        , com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView secondaryButton
        , ImageView iconImage
        , com.veltevik.gelato.android.common.view.font.NotoSansTextView footerText
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.footerText = footerText;
    }
    public abstract void setContract(GelatoFullScreenPopupContract.View Contract);

}
