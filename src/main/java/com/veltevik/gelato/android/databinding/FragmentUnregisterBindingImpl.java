/*
 * Binds the unregister screen's layout to a UnregisterContract.View. It splits the inflated views
 * into typed fields, fills two text views with fixed Korean text, and sends clicks on the back
 * button and the warning text to the contract. The public constructor maps the views into a
 * nine-slot array and passes it to the private constructor. That constructor stores the fields,
 * builds two click callbacks with source ids 1 and 2, and calls invalidateAll. mDirtyFlags is
 * guarded by synchronized(this) and records what must be rebound; executeBindings consumes it.
 * onViewClick reads the contract at click time, so clicks do nothing until setContract has run.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import com.veltevik.gelato.android.ui.settings.unregister.UnregisterContract;

public class FragmentUnregisterBindingImpl extends FragmentUnregisterBinding implements com.veltevik.gelato.android.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 8 of the bindings array. The nine slots requested below also
     * include slots 0 to 4, which mapBindings fills without an entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296551, 5);
        sViewsWithIds.put(2131296397, 6);
        sViewsWithIds.put(2131296398, 7);
        sViewsWithIds.put(2131297028, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView mboundView2;
    private final com.veltevik.gelato.android.common.view.font.NotoSansTextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public FragmentUnregisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the slot count, indexes 0 to 8. The casts in the private constructor give each
        // slot's view type, for example slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUnregisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.veltevik.gelato.android.common.view.font.NotoSansDemiLightEditText) bindings[6]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[7]
            , (com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[4]
            );
        // Clears the tag on each view this binding reads directly; setRootTag then ties the root
        // view to this binding.
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.warningText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, because the rebind it requests attaches them. It also
        // replaces the all-ones start value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    /**
     * Assigns 0x2 outright rather than OR-ing it in, so a pending 0x1 is dropped. executeBindings
     * never tests 0x1, so nothing is lost.
     */
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Stores the contract, sets flag 0x1, notifies property 1 (the id setVariable accepts) and
     * requests a rebind. No view depends on 0x1; the new contract takes effect because onViewClick
     * reads mContract on each click.
     */
    @Override
    public void setContract(UnregisterContract.View Contract) {
        this.mContract = Contract;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a flag set while binding is kept for the
     * next pass. Only 0x2 does work: it wires both listeners and sets both texts. A pass with only
     * 0x1 set, as after setContract alone, changes nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mCallback5);
            // Each text goes through StringUtil.normalizeSpaces before
            // TextViewBindingAdapter.setText. It is set only on 0x2 passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.veltevik.gelato.android.common.utils.StringUtil.normalizeSpaces("아래의 코드를 입력 후 회원탈퇴 버튼을 누르시면, 즉시 탈퇴처리가 완료됩니다. 탈퇴한 이메일 주소로는 3개월 이내에 재가입이 불가능합니다."));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, com.veltevik.gelato.android.common.utils.StringUtil.normalizeSpaces("위 안내사항을 모두 확인하였으며, 이에 동의합니다."));
            this.warningText.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // contract
        UnregisterContract.View contract = mContract;
        // contract != null
        boolean contractJavaLangObjectNull = false;



        // mContract is copied into a local first, so the null check and the call see the same
        // object; with no contract the click does nothing. Id 1 (backButton) calls navigateBack,
        // id 2 (warningText) calls submitUnregister, and any other id does nothing.
        switch(sourceId) {
            case 1: {

                contractJavaLangObjectNull = (contract) != (null);
                if (contractJavaLangObjectNull) {




                    contract.navigateBack();
                }
                break;
            }
            case 2: {

                contractJavaLangObjectNull = (contract) != (null);
                if (contractJavaLangObjectNull) {




                    contract.submitUnregister();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contract
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field to report a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 1, cast to UnregisterContract.View; a value of another type
        // throws ClassCastException. Any other id returns false.
        if (1 == variableId) {
            setContract((UnregisterContract.View) variable);
            return true;
        }
        return false;
    }
}
