/*
 * Binds the entry layout and routes four clicks to the contract view. The constructor maps eight
 * slots, passes them typed to the base class, creates four OnClickListener objects and calls
 * invalidateAll. executeBindings then attaches the listeners on a full rebind. A click calls
 * onViewClick with the listener's id, which selects one contract method using the view held at
 * that moment.
 */
package com.veltevik.gelato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.auth.contract.AuthBridgeContract;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;
import com.veltevik.gelato.android.generated.callback.OnClickListener;

public class AuthMainActivityBindingImpl extends AuthMainActivityBinding implements OnClickListener.Listener {
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	// view id -> index in the bindings array
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	private final View.OnClickListener mCallback2;
	private final View.OnClickListener mCallback3;
	private final View.OnClickListener mCallback1;
	private final View.OnClickListener mCallback4;
	private long dirtyFlags;

	public AuthMainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Slot 0 is the root layout, 1 kakaoIcon, 2 signUpText, 3 loginText and 4 closeButton; the
		// static block supplies 5 and 6 (naverIcon and facebookIcon) and 7 (linearLayout).
		this(bindingComponent, root,
			ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
	}

	private AuthMainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (LinearLayout) bindings[7], (RelativeLayout) bindings[0],
			(ImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[6], (ImageButton) bindings[4],
			(NotoSansTextView) bindings[2], (NotoSansTextView) bindings[3]);
		this.dirtyFlags = -1L;
		this.rootLayout.setTag(null);
		this.kakaoIcon.setTag(null);
		this.closeButton.setTag(null);
		this.signUpText.setTag(null);
		this.loginText.setTag(null);
		this.setRootTag(root);
		// The number in each field name differs from the id it carries; onViewClick
		// dispatches on the id, not the field name.
		this.mCallback2 = new OnClickListener(this, 3);
		this.mCallback3 = new OnClickListener(this, 4);
		this.mCallback1 = new OnClickListener(this, 1);
		this.mCallback4 = new OnClickListener(this, 2);
		this.invalidateAll();
	}

	@Override
	public void setView(AuthBridgeContract.View view) {
		this.view = view;
		synchronized (this) {
			// Sets only bit 1, which executeBindings does not act on. Listeners stay attached, and
			// onViewClick picks up the new view on the next click.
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
		synchronized (this) {
			// Reset under the lock, so changes arriving mid-execution schedule another pass
			// instead of being lost.
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// click listeners are attached only on a full rebind
		if ((flags & 2L) != 0L) {
			// Traced through ids: kakaoIcon gets id 1 and calls close, closeButton gets id 4 and
			// calls openFacebookConnect, signUpText gets id 2 and calls openSignIn, and loginText
			// gets id 3 and calls openSignUp. naverIcon and facebookIcon get no listener.
			this.kakaoIcon.setOnClickListener(this.mCallback1);
			this.closeButton.setOnClickListener(this.mCallback3);
			this.signUpText.setOnClickListener(this.mCallback4);
			this.loginText.setOnClickListener(this.mCallback2);
		}

	}

	@Override
	public final void onViewClick(int sourceId, View callbackView) {
		// Ids other than 1 to 4, and a null view, both lead to no call.
		if (sourceId != 1) {
			if (sourceId != 2) {
				if (sourceId != 3) {
					if (sourceId == 4) {
						AuthBridgeContract.View contractView = this.view;
						if (contractView != null) {
							contractView.openFacebookConnect();
						}
					}
				} else {
					AuthBridgeContract.View contractView = this.view;
					if (contractView != null) {
						contractView.openSignUp();
					}
				}
			} else {
				AuthBridgeContract.View contractView = this.view;
				if (contractView != null) {
					contractView.openSignIn();
				}
			}
		} else {
			AuthBridgeContract.View contractView = this.view;
			if (contractView != null) {
				contractView.close();
			}
		}
	}

	static {
		viewsWithIds.put(2131296340, 5);
		viewsWithIds.put(2131296342, 6);
		viewsWithIds.put(2131296330, 7);
	}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Rejects every id; setView is the only way to supply the view.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
