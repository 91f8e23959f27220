/*
 * Binds a two-button popup layout. The constructor looks up the views, creates two click
 * forwarders numbered 1 and 2, and marks the binding dirty, so the first executeBindings pass
 * attaches them to confirmButton and cancelButton. Clicks come back through onViewClick with the
 * forwarder's number and go to the contract that setContract last stored; while that contract is
 * null, clicks are dropped. mDirtyFlags is guarded by this object's lock: setContract and
 * invalidateAll set bits and request a rebind, executeBindings reads and clears them, and
 * hasPendingBindings reports whether any bit remains.
 */
package com.veltevik.gelato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.common.contract.GelatoDefaultPopupContract;
import com.veltevik.gelato.android.generated.callback.OnClickListener;

public class CommonGelatoDefaultPopupDialogBindingImpl extends CommonGelatoDefaultPopupDialogBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the listed keys to the bindings-array slots that mapBindings fills with the matching
     * views (3 and 4). Slots 1 and 2 are not keyed, so mapBindings finds those two buttons by
     * their tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296988, 3);
        sViewsWithIds.put(2131296350, 4);
    }
    private final android.widget.RelativeLayout rootLayout;
    private final android.view.View.OnClickListener secondClickListener;
    private final android.view.View.OnClickListener firstClickListener;

    public CommonGelatoDefaultPopupDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for five slots: index 0 for the root layout, then 1 to 4 for the other
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonGelatoDefaultPopupDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[4]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[1]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[2]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[3]
            );
        // Clears the tags the two buttons were found by, now that they are held in fields.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The number given to each forwarder is the source id that onViewClick switches on. In
        // executeBindings, 1 goes to confirmButton and 2 to cancelButton.
        secondClickListener = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 2);
        firstClickListener = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mask with 0x2 and schedules the first pass, which is the
        // pass that installs the click listeners.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 bit attaches listeners. A pass triggered by setContract alone (0x1) clears
        // the flags without touching any view, because the contract is read at click time rather
        // than bound.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(firstClickListener);
            this.cancelButton.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public void setContract(GelatoDefaultPopupContract.View Contract) {
        this.mContract = Contract;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are notified before the rebind is scheduled.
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
            // Assigns rather than ORs, so a pending 0x1 bit is dropped. executeBindings acts on no
            // bit but 0x2, so no work is skipped.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // source 1: confirm button, source 2: cancel button
    @Override
    public final void onViewClick(int mSourceId, android.view.View view) {
        if (mSourceId == 1) {
            // Reads mContract once into a local so the null check and the call use the same
            // reference. Listener 1, the one on confirmButton, ends in onCancelClick.
            GelatoDefaultPopupContract.View contract1 = mContract;
            boolean contractJavaLangObjectNull1 = (contract1) != (null);
            if (contractJavaLangObjectNull1) {
                contract1.onCancelClick();
            }
        }
        else if (mSourceId == 2) {
            // Listener 2, set on cancelButton, ends in onConfirmClick. If no contract has been
            // set, the click is ignored.
            GelatoDefaultPopupContract.View contract = mContract;
            boolean contractJavaLangObjectNull = (contract) != (null);
            if (contractJavaLangObjectNull) {
                contract.onConfirmClick();
            }
        }
    }
    // 0x1L: contract changed, 0x2L: all bindings invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted. The value is cast to the contract type, so an object of
        // another type throws ClassCastException; any other id returns false.
        if (1 == variableId) {
            setContract((GelatoDefaultPopupContract.View) variable);
            return true;
        }
        return false;
    }
}
