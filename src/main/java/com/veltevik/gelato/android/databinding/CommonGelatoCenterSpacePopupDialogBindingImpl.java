/*
 * Locates the popup's four views plus the root, hands them to
 * CommonGelatoCenterSpacePopupDialogBinding, and forwards two button clicks to the current
 * GelatoCenterSpacePopupContract.View. mapBindings fills a five-slot array, and the constructor
 * builds two OnClickListeners and calls invalidateAll. The first executeBindings attaches those
 * listeners. Clicks then return through onViewClick, keyed by callback id. mDirtyFlags,
 * synchronized on this, is the shared state between setContract, invalidateAll and
 * executeBindings.
 */
package com.veltevik.gelato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.common.contract.GelatoCenterSpacePopupContract;
import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;
import com.veltevik.gelato.android.generated.callback.OnClickListener;

public class CommonGelatoCenterSpacePopupDialogBindingImpl extends CommonGelatoCenterSpacePopupDialogBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Two keyed ids fill slot 3, which becomes closeButton, and slot 4, which becomes messageText;
     * slots 0 to 2 are found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296988, 3);
        sViewsWithIds.put(2131296350, 4);
    }
    // views
    private final RelativeLayout rootLayout;
    // click listeners, numbered by callback id
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public CommonGelatoCenterSpacePopupDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 5 covers indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    private CommonGelatoCenterSpacePopupDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NotoSansTextView) bindings[4]
            , (NotoSansMediumTextView) bindings[1]
            , (NotoSansMediumTextView) bindings[2]
            , (NotoSansMediumTextView) bindings[3]
            );
        // Clears the tags through which mapBindings found slots 0 to 2.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones initial mDirtyFlags with 0x2, so the first executeBindings
        // attaches the listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped.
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
    public void setContract(GelatoCenterSpacePopupContract.View contract) {
        // Raises only 0x1, which executeBindings clears without touching a view. The click path
        // reads this.contract each time.
        this.contract = contract;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // closeButton and messageText never receive a listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // localize variables for thread safety
        GelatoCenterSpacePopupContract.View contract = this.contract;
        boolean contractNotNull = false;

        // Clicks are ignored while no contract is set, and ids other than 1 and 2 match no case.
        contractNotNull = (contract) != (null);
        if (contractNotNull) {

            switch(sourceId) {
                case 2: {

                    // Callback 2, on cancelButton, calls onConfirmClick, while callback 1, on
                    // confirmButton, calls onCancelClick. The order of the cases has no effect.
                    contract.onConfirmClick();
                    break;
                }
                case 1: {

                    contract.onCancelClick();
                    break;
                }
            }
        }
    }
    // 0x1: contract variable changed, 0x2: all bindings invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, since the local field count passed up is 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted; a wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setContract((GelatoCenterSpacePopupContract.View) variable);
            return true;
        }
        return false;
    }
}
