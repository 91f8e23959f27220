/*
 * Binds the email change screen. Three buttons get click forwarders numbered 1 to 3, which send
 * clicks through onViewClick to the contract stored by setContract. The constructor looks up eight
 * views, creates the forwarders and calls invalidateAll, so the first executeBindings pass
 * attaches them. mDirtyFlags is read and written only under this object's lock and carries two
 * bits: 0x2 to attach listeners and 0x1 for the contract. setContract and invalidateAll set bits
 * and request a rebind, executeBindings takes and clears them, and hasPendingBindings reports
 * whether any remain.
 */
package com.veltevik.gelato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.generated.callback.OnClickListener;
import com.veltevik.gelato.android.ui.settings.account.modify.email.AccountModifyEmailContract;

public class FragmentAccountModifyEmailBindingImpl extends FragmentAccountModifyEmailBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys go to slots 4 to 7. Slots 1 to 3, the three buttons, have no key; mapBindings finds
     * them by tag, and the constructor then clears those tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296684, 4);
        sViewsWithIds.put(2131296659, 5);
        sViewsWithIds.put(2131296483, 6);
        sViewsWithIds.put(2131296484, 7);
    }
    private final android.widget.RelativeLayout rootLayout;
    private final android.view.View.OnClickListener submitClickListener;
    private final android.view.View.OnClickListener clearEmailClickListener;
    private final android.view.View.OnClickListener clearClickListener;

    public FragmentAccountModifyEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0, the buttons at 1 to 3, and the keyed views at 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAccountModifyEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: emailInput comes from slot 6, titleText from 7
        // and submitButton from 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (com.veltevik.gelato.android.common.view.font.NotoSansEditText) bindings[6]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[7]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[3]
            );
        this.clearEmailButton.setTag(null);
        this.clearButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // The id given to each forwarder is what onViewClick switches on. As wired in
        // executeBindings, 1 is clearEmailButton, 2 is clearButton and 3 is submitButton.
        submitClickListener = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 3);
        clearEmailClickListener = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 1);
        clearClickListener = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only an invalidateAll pass (0x2) wires the listeners. A pass caused only by setContract
        // clears the flags and leaves the views unchanged, because clicks read mContract at click
        // time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clearEmailButton.setOnClickListener(clearEmailClickListener);
            this.clearButton.setOnClickListener(clearClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
    }

    @Override
    public void setContract(AccountModifyEmailContract.View Contract) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mContract = Contract;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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

    public void invalidateAll() {
        synchronized(this) {
            // This is the only bit executeBindings() acts on; the 0x1 contract bit stays clear until setContract
            // runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // source 1: clearEmailButton, source 2: clearButton, source 3: submitButton
    @Override
    public final void onViewClick(int mSourceId, android.view.View view) {
        // Each branch copies mContract once, so the null check and the call see the same value.
        // submitButton (id 3) leads to onSubmitRequested.
        if (mSourceId == 3) {
            AccountModifyEmailContract.View contract1 = mContract;
            boolean contractJavaLangObjectNull1 = (contract1) != (null);
            if (contractJavaLangObjectNull1) {
                contract1.onSubmitRequested();
            }
        }
        else if (mSourceId == 2) {
            // clearButton (id 2) leads to clearEmail.
            AccountModifyEmailContract.View contract2 = mContract;
            boolean contractJavaLangObjectNull2 = (contract2) != (null);
            if (contractJavaLangObjectNull2) {
                contract2.clearEmail();
            }
        }
        else if (mSourceId == 1) {
            // clearEmailButton (id 1) leads to goBack. If no contract is set, a click on any of
            // the three buttons is ignored.
            AccountModifyEmailContract.View contract = mContract;
            boolean contractJavaLangObjectNull = (contract) != (null);
            if (contractJavaLangObjectNull) {
                contract.goBack();
            }
        }
    }
    // 0x1L: contract changed, 0x2L: all bindings invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields whose changes could be
        // reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the contract, and an object of another type throws ClassCastException at the
        // cast. Unknown ids return false.
        if (1 == variableId) {
            setContract((AccountModifyEmailContract.View) variable);
            return true;
        }
        return false;
    }
}
