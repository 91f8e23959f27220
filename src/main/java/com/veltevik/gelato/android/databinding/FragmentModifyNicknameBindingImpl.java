/*
 * Binds the nickname-editing layout to an AccountModifyNicknameContract.View by routing three
 * clicks through one listener. The back button, the image view and the submit button each get a
 * forwarder with its own id, and onViewClick maps that id to goBack, clearNickname or
 * submitNickname. The constructor builds the forwarders and calls invalidateAll, after which
 * executeBindings attaches them on the next rebind. The contract view is read at click time, so
 * replacing it takes effect on the next click without rebinding. mDirtyFlags, guarded by
 * synchronized(this), records whether a rebind is pending.
 */
package com.veltevik.gelato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentModifyNicknameBindingImpl extends FragmentModifyNicknameBinding implements com.veltevik.gelato.android.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 are located by view id. Slots 0 to 3 come from tagged views, whose tags the
        // constructor then clears.
        sViewsWithIds.put(2131296684, 4);
        sViewsWithIds.put(2131296659, 5);
        sViewsWithIds.put(2131296697, 6);
        sViewsWithIds.put(2131296696, 7);
        sViewsWithIds.put(2131296695, 8);
    }

    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.view.View.OnClickListener mCallback88;
    private final android.view.View.OnClickListener mCallback87;
    private final android.view.View.OnClickListener mCallback89;
    private long mDirtyFlags = -1L;

    public FragmentModifyNicknameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 to 8, are collected from the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentModifyNicknameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes backButton, 2 imageView, 3 submitButton, 8 nicknameLabel, 7 nicknameEdit
        // and 6 nicknameHint. Slots 4 and 5 are handed to the base constructor as well.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[8]
            , (com.veltevik.gelato.android.common.view.font.NotoSansEditText) bindings[7]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[6]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[3]
            );
        this.backButton.setTag(null);
        this.imageView.setTag(null);
        // The root RelativeLayout in slot 0 is kept only in this private field, and its tag is
        // cleared like those of the other tagged views.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback88 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 3);
        // Each id here is matched in onViewClick: 1 for the back button, 2 for the image view and
        // 3 (mCallback88 above) for the submit button. For example, a submit tap arrives as
        // sourceId 3 and calls submitNickname.
        mCallback87 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 1);
        mCallback89 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 2 clears any pending bit 1, which executeBindings ignores, and leaves
                // bit 2 as the trigger for attaching listeners.
                mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the contract view variable
        if (1 == variableId) {
            setContractView((com.veltevik.gelato.android.ui.settings.account.modify.nickname.AccountModifyNicknameContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContractView(com.veltevik.gelato.android.ui.settings.account.modify.nickname.AccountModifyNicknameContract.View ContractView) {
        this.mContractView = ContractView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a bit set by another thread
            // during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bit 2 is set by invalidateAll()
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback87);
            this.imageView.setOnClickListener(mCallback89);
            this.submitButton.setOnClickListener(mCallback88);
        }
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        if (sourceId == 1) {
            // localize variables for thread safety
            com.veltevik.gelato.android.ui.settings.account.modify.nickname.AccountModifyNicknameContract.View contractView = mContractView;
            if (contractView != null) {
                contractView.goBack();
            }
        } else if (sourceId == 2) {
            com.veltevik.gelato.android.ui.settings.account.modify.nickname.AccountModifyNicknameContract.View contractView = mContractView;
            if (contractView != null) {
                contractView.clearNickname();
            }
        } else if (sourceId == 3) {
            com.veltevik.gelato.android.ui.settings.account.modify.nickname.AccountModifyNicknameContract.View contractView = mContractView;
            if (contractView != null) {
                contractView.submitNickname();
            }
        }
    }
}
