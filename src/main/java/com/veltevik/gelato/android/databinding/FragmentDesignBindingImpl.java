/*
 * Connects the design fragment layout to a DesignContract.View. The constructor maps a 14-slot
 * view array into the base class and creates a single click callback, and the first bind pass
 * attaches that callback to footerImageView. setContract only stores the contract and marks it
 * dirty, because no view reads it while binding. The contract is read only when a click arrives,
 * so a click before setContract, or after setting null, does nothing.
 */
package com.veltevik.gelato.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the design fragment layout. Its only bound behaviour is one click listener on footerImageView,
 * which forwards to the contract.
 */
public class FragmentDesignBindingImpl extends FragmentDesignBinding implements com.veltevik.gelato.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each key is paired with a slot from 2 to 13 in the array that mapBindings builds; slots
        // 0 and 1 are not listed here.
        sViewsWithIds.put(2131296436, 2);
        sViewsWithIds.put(2131296434, 3);
        sViewsWithIds.put(2131296427, 4);
        sViewsWithIds.put(2131296425, 5);
        sViewsWithIds.put(2131296426, 6);
        sViewsWithIds.put(2131296417, 7);
        sViewsWithIds.put(2131296437, 8);
        sViewsWithIds.put(2131296424, 9);
        sViewsWithIds.put(2131296435, 10);
        sViewsWithIds.put(2131296490, 11);
        sViewsWithIds.put(2131296491, 12);
        sViewsWithIds.put(2131296429, 13);
    }
    // dirty flags: 0x1 contract, 0x2 listeners
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * The 14 passed to mapBindings has to cover the highest slot in sViewsWithIds, which is 13.
     */
    public FragmentDesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means the binding observes no fields, which is why onFieldChange can always return
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[13]
            , (com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.veltevik.gelato.android.view.CustomSwipeRefreshLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            );
        this.contentLayout.setTag(null);
        this.footerImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 1);
        // This runs after mCallback1 is assigned, so the 0x2 pass it requests has a real listener
        // to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of OR-ing them, so a pending 0x1 is dropped;
                // executeBindings tests only 0x2.
                mDirtyFlags = 0x2L;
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
    public void setContract(@Nullable com.veltevik.gelato.android.design.contract.DesignContract.View Contract) {
        // No view depends on the contract at bind time, and onViewClick reads this field on each
        // click, so a new contract takes effect at once.
        this.mContract = Contract;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means flags set while binding wait for the next
            // pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 pass requested by invalidateAll attaches the listener; a contract change
        // alone skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.footerImageView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once so the null test and the call see the same contract; sourceId is
        // ignored because callback 1 is the only one.
        com.veltevik.gelato.android.design.contract.DesignContract.View contract = mContract;
        boolean contractJavaLangObjectNull = false;



        contractJavaLangObjectNull = (contract) != (null);
        if (contractJavaLangObjectNull) {


            contract.onTopButtonClick();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (1 == variableId) {
            setContract((com.veltevik.gelato.android.design.contract.DesignContract.View) variable);
            return true;
        }
        return false;
    }
}
