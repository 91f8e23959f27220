/*
 * Binds the insert-password layout to an InsertPasswordContract.View. The constructor collects the
 * views, hands them to the base fields and creates two click forwarders, and executeBindings later
 * attaches those forwarders to imageView and titleView. Clicks come back through onViewClick,
 * which reads the contract view at click time, so it can be set before or after the first bind.
 * mDirtyFlags is guarded by synchronized(this); setContractView adds bit 1 and executeBindings
 * takes and clears all bits in one step.
 */
package com.veltevik.gelato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentInsertPasswordBindingImpl extends FragmentInsertPasswordBinding implements com.veltevik.gelato.android.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array. Slots 3 to 6 are found by id, while
        // slots 0 to 2 are tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296693, 3);
        sViewsWithIds.put(2131296694, 4);
        sViewsWithIds.put(2131296691, 5);
        sViewsWithIds.put(2131296692, 6);
    }

    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback60;
    private final android.view.View.OnClickListener mCallback61;
    private long mDirtyFlags = -1L;

    public FragmentInsertPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, 0 to 6, are collected: the root layout in 0, imageView in 1, titleView in 2
        // and the four id-mapped views in 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentInsertPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes passwordEdit, 6 passwordHint, 3 confirmEdit and 4 confirmHint. A local
        // field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[2]
                , (com.veltevik.gelato.android.common.view.font.NotoSansEditText) bindings[5]
                , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[6]
                , (com.veltevik.gelato.android.common.view.font.NotoSansEditText) bindings[3]
                , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[4]
                );
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 given here come back as sourceId in onViewClick, which turns 1 into
        // goBack and 2 into onSubmit.
        mCallback61 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 2);
        // Replaces the initial -1 with bit 2 so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending bit 1 is replaced; executeBindings acts
                // only on bit 2.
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
            setContractView((com.veltevik.gelato.android.ui.settings.account.insert.InsertPasswordContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContractView(com.veltevik.gelato.android.ui.settings.account.insert.InsertPasswordContract.View ContractView) {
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
            // Copying and clearing under the lock keeps a bit set by another thread during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bit 2 is set by invalidateAll()
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(mCallback60);
            this.titleView.setOnClickListener(mCallback61);
        }
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        if (sourceId == 1) {
            // localize variables for thread safety
            com.veltevik.gelato.android.ui.settings.account.insert.InsertPasswordContract.View contractView = mContractView;
            if (contractView != null) {
                contractView.goBack();
            }
        } else if (sourceId == 2) {
            com.veltevik.gelato.android.ui.settings.account.insert.InsertPasswordContract.View contractView = mContractView;
            if (contractView != null) {
                contractView.onSubmit();
            }
        }
    }
}
