/*
 * Locates the sign-up screen's views, hands them to AuthSignUpActivityBinding, and routes thirteen
 * clickable views to the current AuthSignUpContract.View. mapBindings fills a 21-slot array, and
 * the constructor casts each slot into the base constructor. The constructor then clears the tags
 * it used, builds one OnClickListener per callback id, and calls invalidateAll. The first
 * executeBindings attaches those listeners. Each click then returns through onViewClick, which
 * switches on the callback id and calls one contract method. mDirtyFlags, guarded by synchronizing
 * on this, is the only state shared between the setters and executeBindings.
 */
package com.veltevik.gelato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.auth.contract.AuthSignUpContract;
import com.veltevik.gelato.android.common.view.font.NotoSansDemiLightTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansEditText;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;
import com.veltevik.gelato.android.generated.callback.OnClickListener;

public class AuthSignUpActivityBindingImpl extends AuthSignUpActivityBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Seven keyed ids fill slots 14 to 20: ll2, scrollView, passwordInput, idInput, nameLabel,
     * passwordConfirmInput and passwordHintText. Slots 0 to 13 are located by tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296612, 14);
        sViewsWithIds.put(2131296794, 15);
        sViewsWithIds.put(2131296681, 16);
        sViewsWithIds.put(2131296483, 17);
        sViewsWithIds.put(2131296488, 18);
        sViewsWithIds.put(2131296730, 19);
        sViewsWithIds.put(2131296731, 20);
    }
    // click listeners, numbered by callback id
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback12;

    public AuthSignUpActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 21 covers indices 0 to 20, the highest slot cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludedLayouts, sViewsWithIds));
    }
    private AuthSignUpActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root RelativeLayout in slot 0 is passed as suMainLayout and kept as formLayout, so
        // no separate root field is held.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (NotoSansEditText) bindings[17]
            , (NotoSansTextView) bindings[18]
            , (ImageButton) bindings[2]
            , (AppCompatCheckBox) bindings[11]
            , (LinearLayout) bindings[14]
            , (AppCompatCheckBox) bindings[8]
            , (NotoSansDemiLightTextView) bindings[9]
            , (AppCompatCheckBox) bindings[10]
            , (NotoSansEditText) bindings[16]
            , (NotoSansEditText) bindings[19]
            , (NotoSansTextView) bindings[20]
            , (AppCompatCheckBox) bindings[6]
            , (NotoSansTextView) bindings[12]
            , (RelativeLayout) bindings[0]
            , (ScrollView) bindings[15]
            , (NotoSansTextView) bindings[13]
            , (AppCompatCheckBox) bindings[3]
            , (NotoSansDemiLightTextView) bindings[7]
            , (AppCompatCheckBox) bindings[4]
            , (NotoSansDemiLightTextView) bindings[5]
            );
        // Clears the tags of the fourteen views in slots 0 to 13, which mapBindings located by
        // tag.
        this.closeButton.setTag(null);
        this.backButton.setTag(null);
        this.allAgreeCheckBox.setTag(null);
        this.smsCheckBox.setTag(null);
        this.smsLabel.setTag(null);
        this.privacyCheckBox.setTag(null);
        this.emailCheckBox.setTag(null);
        this.idStatusText.setTag(null);
        this.formLayout.setTag(null);
        this.nameHintText.setTag(null);
        this.nameCheckBox.setTag(null);
        this.emailLabel.setTag(null);
        this.termsCheckBox.setTag(null);
        this.termsLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 10);
        mCallback8 = new OnClickListener(this, 8);
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback13 = new OnClickListener(this, 13);
        mCallback3 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 11);
        mCallback1 = new OnClickListener(this, 1);
        mCallback9 = new OnClickListener(this, 9);
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback12 = new OnClickListener(this, 12);
        // Runs after every listener is assigned. It overwrites the all-ones initial mDirtyFlags
        // with 0x2, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings ignores
                // that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setView(AuthSignUpContract.View view) {
        // Raises only 0x1, which triggers no view update. onViewClick reads this.contract on each
        // click, so swapping the contract needs no re-attached listeners.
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
        // Only a full invalidation attaches listeners. passwordInput, passwordConfirmInput, passwordHintText
        // and nameLabel never get one.
        if ((dirtyFlags & 0x2L) != 0) {
            // Callback ids by view: 1 close, 2 back, 3 nameCheckBox, 4 termsCheckBox, 5
            // termsLabel, 6 emailCheckBox, 7 emailLabel, 8 smsCheckBox, 9 smsLabel, 10
            // privacyCheckBox, 11 allAgreeCheckBox, 12 idStatusText and 13 nameHintText.
            this.closeButton.setOnClickListener(mCallback1);
            this.backButton.setOnClickListener(mCallback2);
            this.allAgreeCheckBox.setOnClickListener(mCallback11);
            this.smsCheckBox.setOnClickListener(mCallback8);
            this.smsLabel.setOnClickListener(mCallback9);
            this.privacyCheckBox.setOnClickListener(mCallback10);
            this.emailCheckBox.setOnClickListener(mCallback6);
            this.idStatusText.setOnClickListener(mCallback12);
            this.nameHintText.setOnClickListener(mCallback13);
            this.nameCheckBox.setOnClickListener(mCallback3);
            this.emailLabel.setOnClickListener(mCallback7);
            this.termsCheckBox.setOnClickListener(mCallback4);
            this.termsLabel.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // localize variables for thread safety
        AuthSignUpContract.View contract = this.contract;
        boolean contractNotNull = false;

        // Clicks are dropped while the contract is null, and any id outside 1 to 13 matches no
        // case.
        contractNotNull = (contract) != (null);
        if (contractNotNull) {

            switch(sourceId) {
                case 1: {

                    contract.closeScreen();
                    break;
                }
                case 2: {

                    // backButton, callback 2, calls goToFacebookConnect.
                    contract.goToFacebookConnect();
                    break;
                }
                case 3: {

                    contract.onNameCheckBoxClick();
                    break;
                }
                case 4: {

                    contract.onTermsCheckBoxClick();
                    break;
                }
                case 5: {

                    // termsLabel, callback 5, opens the usage agreement terms; its check box
                    // beside it reports through onTermsCheckBoxClick.
                    contract.showUsageAgreementTerms();
                    break;
                }
                case 6: {

                    contract.onEmailCheckBoxClick();
                    break;
                }
                case 7: {

                    // emailLabel, callback 7, opens the use terms rather than toggling
                    // emailCheckBox.
                    contract.showUseTerms();
                    break;
                }
                case 8: {

                    contract.onSmsCheckBoxClick();
                    break;
                }
                case 9: {

                    // smsLabel, callback 9, opens the location terms.
                    contract.showLocationTerms();
                    break;
                }
                case 10: {

                    // privacyCheckBox, callback 10, calls onTotalAgreeToggled, while
                    // allAgreeCheckBox, callback 11, calls onAllAgreeCheckBoxClick.
                    contract.onTotalAgreeToggled();
                    break;
                }
                case 11: {

                    contract.onAllAgreeCheckBoxClick();
                    break;
                }
                case 12: {

                    // idStatusText, callback 12, goes to sign-in, and nameHintText, callback 13,
                    // triggers onSignUpClick.
                    contract.goToSignIn();
                    break;
                }
                case 13: {

                    contract.onSignUpClick();
                    break;
                }
            }
        }
    }
    // 0x1: view variable changed, 0x2: all bindings invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can report a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted; other ids return false, and a wrong type throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setView((AuthSignUpContract.View) variable);
            return true;
        }
        return false;
    }
}
