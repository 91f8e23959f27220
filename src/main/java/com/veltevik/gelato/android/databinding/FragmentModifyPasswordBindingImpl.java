/*
 * Binds the password-change layout to a ModifyPasswordContract.View. executeBindings attaches one
 * forwarder to imageView and another to titleView. onViewClick turns their ids into goBack or
 * requestSubmit on whatever contract view is set at click time. mDirtyFlags, guarded by
 * synchronized(this), tracks pending rebinds, and bit 2 is the only bit executeBindings acts on.
 */
package com.veltevik.gelato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentModifyPasswordBindingImpl extends FragmentModifyPasswordBinding implements com.veltevik.gelato.android.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 are found by view id, using the same ids as the insert-password binding.
        // Slots 0 to 2 are located by tag.
        sViewsWithIds.put(2131296407, 3);
        sViewsWithIds.put(2131296693, 4);
        sViewsWithIds.put(2131296694, 5);
        sViewsWithIds.put(2131296691, 6);
        sViewsWithIds.put(2131296692, 7);
    }

    private final android.view.View.OnClickListener mCallback114;
    private final android.view.View.OnClickListener mCallback115;
    private long mDirtyFlags = -1L;

    public FragmentModifyPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots, 0 to 7, are filled from the root view before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentModifyPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes rootLayout, 1 imageView, 2 titleView, 3 currentPasswordEdit, 6
        // newPasswordEdit, 7 newPasswordHint, 4 confirmPasswordEdit and 5 confirmPasswordHint.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[2]
                , (com.veltevik.gelato.android.common.view.font.NotoSansEditText) bindings[3]
                , (com.veltevik.gelato.android.common.view.font.NotoSansEditText) bindings[6]
                , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[7]
                , (com.veltevik.gelato.android.common.view.font.NotoSansEditText) bindings[4]
                , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[5]
                );
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback114 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 2);
        // mCallback115 has id 1 and goes on imageView; mCallback114 has id 2 and goes on
        // titleView. A titleView tap therefore reaches onViewClick as sourceId 2 and calls
        // requestSubmit.
        mCallback115 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting rather than ORing means the constructor's call replaces the initial -1
                // with exactly bit 2.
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
            setContractView((com.veltevik.gelato.android.ui.settings.account.modify.password.ModifyPasswordContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContractView(com.veltevik.gelato.android.ui.settings.account.modify.password.ModifyPasswordContract.View ContractView) {
        this.mContractView = ContractView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Bit 1 set above only keeps hasPendingBindings true until the next pass. executeBindings
        // does not read it, since clicks read mContractView directly.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bit 2 is set by invalidateAll()
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(mCallback115);
            this.titleView.setOnClickListener(mCallback114);
        }
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        if (sourceId == 1) {
            // localize variables for thread safety
            com.veltevik.gelato.android.ui.settings.account.modify.password.ModifyPasswordContract.View contractView = mContractView;
            if (contractView != null) {
                contractView.goBack();
            }
        } else if (sourceId == 2) {
            com.veltevik.gelato.android.ui.settings.account.modify.password.ModifyPasswordContract.View contractView = mContractView;
            if (contractView != null) {
                contractView.requestSubmit();
            }
        }
    }
}
