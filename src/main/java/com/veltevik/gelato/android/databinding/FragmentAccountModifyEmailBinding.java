/*
 * Declares the binding for the email change screen. The implementing class passes in the views it
 * looked up, and the ones callers use are kept in public final fields. setContract is abstract, so
 * the subclass can store the contract and trigger a rebind.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.ui.settings.account.modify.email.AccountModifyEmailContract;

public abstract class FragmentAccountModifyEmailBinding extends ViewDataBinding {
    public final ImageView clearEmailButton;
    public final ImageView clearButton;
    public final com.veltevik.gelato.android.common.view.font.NotoSansEditText emailInput;
    public final com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView titleText;
    public final com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView submitButton;
    /**
     * Contract stored by setContract. The subclass reads it on each button click and skips the
     * call while it is null.
     */
    protected AccountModifyEmailContract.View mContract;

    protected FragmentAccountModifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView clearEmailButton
        , ImageView clearButton
        , com.veltevik.gelato.android.common.view.font.NotoSansEditText emailInput
        , com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView titleText
        , com.veltevik.gelato.android.common.view.font.NotoSansTextView emailAddressText
        , android.widget.LinearLayout container
        , com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearEmailButton = clearEmailButton;
        this.clearButton = clearButton;
        this.emailInput = emailInput;
        this.titleText = titleText;
        this.submitButton = submitButton;
    }
    /**
     * The implementation stores the value in mContract, sets a dirty bit and requests a rebind.
     */
    public abstract void setContract(AccountModifyEmailContract.View Contract);

}
