/*
 * Locates the sign-in screen's views, hands them to AuthSignInActivityBinding, and routes five
 * button clicks to the current AuthSignInContract.View. mapBindings fills an 18-slot array, and
 * the constructor casts each slot into the base constructor. The constructor then creates one
 * OnClickListener per callback id and calls invalidateAll, whose rebind runs executeBindings to
 * attach the listeners. Each click comes back through onViewClick, which picks the contract method
 * by callback id. mDirtyFlags, read and written while synchronized on this, is the only state
 * shared between the setters and executeBindings.
 */
package com.veltevik.gelato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.auth.contract.AuthSignInContract;
import com.veltevik.gelato.android.common.view.font.NotoSansEditText;
import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;
import com.veltevik.gelato.android.generated.callback.OnClickListener;

public class AuthSignInActivityBindingImpl extends AuthSignInActivityBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Maps each keyed view id to the slot where mapBindings stores that view. Slots 6 to 17 are
     * filled this way, while slots 0 to 5 are found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296612, 6);
        sViewsWithIds.put(2131296794, 7);
        sViewsWithIds.put(2131296508, 8);
        sViewsWithIds.put(2131296479, 9);
        sViewsWithIds.put(2131296489, 10);
        sViewsWithIds.put(2131296483, 11);
        sViewsWithIds.put(2131296701, 12);
        sViewsWithIds.put(2131296732, 13);
        sViewsWithIds.put(2131296730, 14);
        sViewsWithIds.put(2131296731, 15);
        sViewsWithIds.put(2131296336, 16);
        sViewsWithIds.put(2131296542, 17);
    }
    // views
    private final RelativeLayout rootLayout;
    // click listeners, numbered by callback id
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public AuthSignInActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 18 covers indices 0 to 17, the highest slot cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludedLayouts, sViewsWithIds));
    }
    private AuthSignInActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (NotoSansTextView) bindings[16]
            , (RelativeLayout) bindings[9]
            , (NotoSansEditText) bindings[11]
            , (LinearLayout) bindings[10]
            , (NotoSansTextView) bindings[8]
            , (ImageButton) bindings[2]
            , (NotoSansMediumTextView) bindings[3]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[6]
            , (NotoSansTextView) bindings[12]
            , (NotoSansEditText) bindings[14]
            , (NotoSansTextView) bindings[15]
            , (LinearLayout) bindings[13]
            , (ScrollView) bindings[7]
            , (NotoSansTextView) bindings[4]
            , (NotoSansTextView) bindings[5]
            );
        // Clears the tags through which mapBindings located slots 0 to 5.
        this.backButton.setTag(null);
        this.passwordToggleButton.setTag(null);
        this.signInButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.findIdButton.setTag(null);
        this.findPasswordButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs after the fields and listeners are set; it replaces the all-ones initial value of
        // mDirtyFlags with 0x2.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced; executeBindings never
                // acts on 0x1 anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x1 from setView, counts as pending until executeBindings
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setView(AuthSignInContract.View view) {
        // Only 0x1 is raised, and executeBindings clears it without touching a view. The listeners
        // read this.contract at click time, so a new contract takes effect on the next click.
        this.contract = view;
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
        // Only invalidateAll sets this bit; a rebind caused by setView alone skips the block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.passwordToggleButton.setOnClickListener(mCallback2);
            this.signInButton.setOnClickListener(mCallback3);
            this.findIdButton.setOnClickListener(mCallback4);
            this.findPasswordButton.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // localize variables for thread safety
        AuthSignInContract.View contract = this.contract;
        boolean contractNotNull = false;

        // Clicks that arrive before setView, or after it is given null, are dropped, and so is any
        // callback id outside 1 to 5.
        contractNotNull = (contract) != (null);
        if (contractNotNull) {

            switch(sourceId) {
                case 1: {

                    contract.close();
                    break;
                }
                case 2: {

                    // Callback 2 is attached to passwordToggleButton, so tapping the toggle calls
                    // openFacebookConnect.
                    contract.openFacebookConnect();
                    break;
                }
                case 3: {

                    contract.onSignInClick();
                    break;
                }
                case 4: {

                    // Callback 4 sits on findIdButton and calls openSignUp; callback 5 sits on
                    // findPasswordButton.
                    contract.openSignUp();
                    break;
                }
                case 5: {

                    contract.openPasswordSearch();
                    break;
                }
            }
        }
    }
    // 0x1: view variable changed, 0x2: all bindings invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observed field exists and nothing here
        // schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted; any other id returns false and changes nothing. A value
        // of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setView((AuthSignInContract.View) variable);
            return true;
        }
        return false;
    }
}
