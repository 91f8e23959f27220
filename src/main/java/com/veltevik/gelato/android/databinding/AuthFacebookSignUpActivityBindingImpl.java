/*
 * Binds the sign-up consent layout and routes ten view clicks to the contract view. The
 * constructor maps the inflated tree into thirteen slots, hands typed slots to the base class,
 * creates ten OnClickListener objects with ids 1 to 10 and calls invalidateAll. executeBindings
 * then attaches those listeners on a full rebind. Each click reaches onViewClick with its
 * listener's id, which picks one contract method using the view held at that moment.
 */
package com.veltevik.gelato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.auth.contract.AuthFacebookSignUpContract;
import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;
import com.veltevik.gelato.android.generated.callback.OnClickListener;

public class AuthFacebookSignUpActivityBindingImpl extends AuthFacebookSignUpActivityBinding
	implements OnClickListener.Listener {
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	// view id -> index in the bindings array
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	/**
	 * The number in each callback field name equals the id it is created with; executeBindings
	 * decides which view each one goes on.
	 */
	private final View.OnClickListener mCallback2;
	private final View.OnClickListener mCallback9;
	private final View.OnClickListener mCallback6;
	private final View.OnClickListener mCallback4;
	private final View.OnClickListener mCallback10;
	private final View.OnClickListener mCallback8;
	private final View.OnClickListener mCallback7;
	private final View.OnClickListener mCallback3;
	private final View.OnClickListener mCallback5;
	private final View.OnClickListener mCallback1;
	private long dirtyFlags;

	public AuthFacebookSignUpActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Thirteen slots are filled. Slot 0 is the root layout, and slots 11 and 12
		// (checkboxLayout and privacyAgreeCheckBox) come from the static id map. For slots 1 to
		// 10, the view in slot N is the one that receives the listener with id N.
		this(bindingComponent, root,
			ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
	}

	private AuthFacebookSignUpActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView) bindings[1], (AppCompatCheckBox) bindings[9],
			(LinearLayout) bindings[11], (AppCompatCheckBox) bindings[7], (NotoSansTextView) bindings[8],
			(AppCompatCheckBox) bindings[12], (AppCompatCheckBox) bindings[5], (NotoSansMediumTextView) bindings[10],
			(RelativeLayout) bindings[0], (AppCompatCheckBox) bindings[2], (NotoSansTextView) bindings[6],
			(AppCompatCheckBox) bindings[3], (NotoSansTextView) bindings[4]);
		this.dirtyFlags = -1L;
		this.backButton.setTag(null);
		this.smsAgreeCheckBox.setTag(null);
		this.emailAgreeCheckBox.setTag(null);
		this.smsAgreeText.setTag(null);
		this.pushAgreeCheckBox.setTag(null);
		this.pushAgreeText.setTag(null);
		this.rootLayout.setTag(null);
		// Unlike the other bound views, whose tags are cleared, this check box keeps the string
		// tag shown, so anything reading its tag gets that value.
		this.totalAgreeCheckBox.setTag("totalAgreeCheckBox");
		this.termsText.setTag(null);
		this.privacyCheckBox.setTag(null);
		this.privacyText.setTag(null);
		this.setRootTag(root);
		// Each number passed here is the sourceId the switch in onViewClick uses; a
		// new listener needs a matching case there.
		this.mCallback9 = new OnClickListener(this, 9);
		this.mCallback6 = new OnClickListener(this, 6);
		this.mCallback4 = new OnClickListener(this, 4);
		this.mCallback2 = new OnClickListener(this, 2);
		this.mCallback10 = new OnClickListener(this, 10);
		this.mCallback8 = new OnClickListener(this, 8);
		this.mCallback7 = new OnClickListener(this, 7);
		this.mCallback5 = new OnClickListener(this, 5);
		this.mCallback3 = new OnClickListener(this, 3);
		this.mCallback1 = new OnClickListener(this, 1);
		this.invalidateAll();
	}

	@Override
	public void setView(AuthFacebookSignUpContract.View view) {
		this.view = view;
		synchronized (this) {
			// Sets only bit 1, which executeBindings ignores, so listeners are not reattached; the
			// new view is used because onViewClick reads it at each click.
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}

		this.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long flags;
		// Flags are read and reset under the lock, so a concurrent setView marks the next pass
		// rather than being cleared unseen.
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// click listeners are attached only on a full rebind
		if ((flags & 2L) != 0L) {
			// privacyAgreeCheckBox from slot 12 is the only check box that gets no click listener
			// here.
			this.backButton.setOnClickListener(this.mCallback1);
			this.smsAgreeCheckBox.setOnClickListener(this.mCallback9);
			this.emailAgreeCheckBox.setOnClickListener(this.mCallback7);
			this.smsAgreeText.setOnClickListener(this.mCallback8);
			this.pushAgreeCheckBox.setOnClickListener(this.mCallback5);
			this.pushAgreeText.setOnClickListener(this.mCallback10);
			this.totalAgreeCheckBox.setOnClickListener(this.mCallback2);
			this.termsText.setOnClickListener(this.mCallback6);
			this.privacyCheckBox.setOnClickListener(this.mCallback3);
			this.privacyText.setOnClickListener(this.mCallback4);
		}

	}

	@Override
	public final void onViewClick(int sourceId, View callbackView) {
		// Mapping by listener id: 1 back button to close, 2 all-agree box to onTotalAgreeToggled,
		// 3 privacyCheckBox, 4 privacyText to showUseTerms, 5 push box, 6 termsText to
		// showUsageAgreementTerms, 7 email box, 8 smsAgreeText to showLocationTerms, 9 SMS box, 10
		// pushAgreeText to onSignUpClick. Unknown ids fall to default and are ignored.
		switch (sourceId) {
			case 1: {
				AuthFacebookSignUpContract.View contractView = this.view;
				// Each case reads the field once into a local and skips the call when no view has
				// been set.
				if (contractView != null) {
					contractView.close();
				}
				break;
			}
			case 2: {
				AuthFacebookSignUpContract.View contractView = this.view;
				if (contractView != null) {
					contractView.onTotalAgreeToggled();
				}
				break;
			}
			case 3: {
				AuthFacebookSignUpContract.View contractView = this.view;
				if (contractView != null) {
					contractView.onPrivacyCheckBoxClick();
				}
				break;
			}
			case 4: {
				AuthFacebookSignUpContract.View contractView = this.view;
				if (contractView != null) {
					contractView.showUseTerms();
				}
				break;
			}
			case 5: {
				AuthFacebookSignUpContract.View contractView = this.view;
				if (contractView != null) {
					contractView.onPushAgreeCheckBoxClick();
				}
				break;
			}
			case 6: {
				AuthFacebookSignUpContract.View contractView = this.view;
				if (contractView != null) {
					contractView.showUsageAgreementTerms();
				}
				break;
			}
			case 7: {
				AuthFacebookSignUpContract.View contractView = this.view;
				if (contractView != null) {
					contractView.onEmailAgreeCheckBoxClick();
				}
				break;
			}
			case 8: {
				AuthFacebookSignUpContract.View contractView = this.view;
				if (contractView != null) {
					contractView.showLocationTerms();
				}
				break;
			}
			case 9: {
				AuthFacebookSignUpContract.View contractView = this.view;
				if (contractView != null) {
					contractView.onSmsAgreeCheckBoxClick();
				}
				break;
			}
			case 10: {
				AuthFacebookSignUpContract.View contractView = this.view;
				if (contractView != null) {
					contractView.onSignUpClick();
				}
				break;
			}
			default:
				break;
		}
	}

	static {
		// These two ids fill slots 11 and 12, the check box layout and privacyAgreeCheckBox.
		viewsWithIds.put(2131296612, 11);
		viewsWithIds.put(2131296658, 12);
	}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every id is rejected, so the view has to be supplied through setView.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
