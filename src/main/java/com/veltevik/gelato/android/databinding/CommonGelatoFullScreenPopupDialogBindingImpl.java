/*
 * Binds the full-screen popup layout. Two click forwarders, numbered 1 and 2, are attached to
 * primaryButton and secondaryButton on the first executeBindings pass, and they route clicks
 * through onViewClick to the stored contract. The constructor maps six slots, clears the tags it
 * used, creates the forwarders and then calls invalidateAll. Under this object's lock, mDirtyFlags
 * carries the 0x2 bit that attaches listeners and the 0x1 bit set by setContract. executeBindings
 * takes and clears both bits, and hasPendingBindings reports any bit left.
 */
package com.veltevik.gelato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.common.contract.GelatoFullScreenPopupContract;
import com.veltevik.gelato.android.generated.callback.OnClickListener;

public class CommonGelatoFullScreenPopupDialogBindingImpl extends CommonGelatoFullScreenPopupDialogBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are mapped to slots 3 to 5. Slots 1 and 2, the two buttons, are found by mapBindings
     * through their tags, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296544, 3);
        sViewsWithIds.put(2131296988, 4);
        sViewsWithIds.put(2131296350, 5);
    }
    private final android.widget.RelativeLayout rootLayout;
    private final android.view.View.OnClickListener secondClickListener;
    private final android.view.View.OnClickListener firstClickListener;

    public CommonGelatoFullScreenPopupDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the buttons at 1 and 2, and three keyed views at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommonGelatoFullScreenPopupDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow field order here: headerText comes from slot 5, iconImage
        // from 3 and footerText from 4.
        super(bindingComponent, root, 0
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[5]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[1]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[2]
            , (ImageView) bindings[3]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[4]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // In executeBindings, source id 1 goes to primaryButton and id 2 to secondaryButton;
        // onViewClick routes clicks by these ids.
        secondClickListener = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 2);
        firstClickListener = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 1);
        // Must run after the listeners are created, because the pass it schedules hands them to
        // the buttons.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are reattached only when the 0x2 bit is set, which happens after
        // invalidateAll. A pass caused only by setContract (0x1) just clears the flags.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(firstClickListener);
            this.secondaryButton.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public void setContract(GelatoFullScreenPopupContract.View Contract) {
        this.mContract = Contract;
        // Flag set under the lock so it cannot interleave with executeBindings() reading and clearing the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told before the rebind is requested.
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
            // Overwrites any pending 0x1 bit. executeBindings acts only on 0x2, so none of its
            // work is lost.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // source 1: primary button, source 2: secondary button
    @Override
    public final void onViewClick(int mSourceId, android.view.View view) {
        if (mSourceId == 1) {
            // Takes a snapshot of mContract so the check and the call use one reference.
            // primaryButton's listener (id 1) reaches onCancelClick.
            GelatoFullScreenPopupContract.View contract1 = mContract;
            boolean contractJavaLangObjectNull1 = (contract1) != (null);
            if (contractJavaLangObjectNull1) {
                contract1.onCancelClick();
            }
        }
        else if (mSourceId == 2) {
            // secondaryButton's listener (id 2) reaches onConfirmClick. If no contract is set, the
            // click is dropped.
            GelatoFullScreenPopupContract.View contract = mContract;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the contract, and a value of the wrong type fails the cast. Other ids
        // return false, which tells the caller nothing was set.
        if (1 == variableId) {
            setContract((GelatoFullScreenPopupContract.View) variable);
            return true;
        }
        return false;
    }
}
