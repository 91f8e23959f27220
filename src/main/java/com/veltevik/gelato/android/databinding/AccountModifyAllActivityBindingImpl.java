/*
 * Binds the password-change layout to its fields and routes its two clicks to the contract view.
 * The constructor maps the inflated tree into a slot array, hands typed slots to the base class,
 * creates one OnClickListener per clickable view and calls invalidateAll. That schedules
 * executeBindings, which clears dirtyFlags and, on a full rebind, attaches both listeners; each
 * listener then calls onViewClick with its own id.
 */
package com.veltevik.gelato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.common.view.font.NotoSansEditText;
import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;
import com.veltevik.gelato.android.generated.callback.OnClickListener;
import com.veltevik.gelato.android.ui.settings.account.modify.all.AccountModifyAllContract;

public class AccountModifyAllActivityBindingImpl extends AccountModifyAllActivityBinding
	implements OnClickListener.Listener {
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	// view id -> index in the bindings array
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	private final RelativeLayout mboundView0;
	private final View.OnClickListener submitClickListener;
	private final View.OnClickListener backClickListener;
	/**
	 * Bit 1 marks a view change from setView and bit 2 a full invalidation; zero means nothing is
	 * pending.
	 */
	private long dirtyFlags;

	public AccountModifyAllActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Ten slots are filled. The static block maps ids into slots 3 through 9, and the private
		// constructor reads slot 0 as the root layout, 1 as the back button and 2 as the submit
		// button.
		this(bindingComponent, root,
			ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
	}

	private AccountModifyAllActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView) bindings[1], (NotoSansEditText) bindings[4],
			(NotoSansTextView) bindings[5], (LinearLayout) bindings[3], (NotoSansEditText) bindings[8],
			(NotoSansTextView) bindings[9], (NotoSansEditText) bindings[6], (NotoSansTextView) bindings[7],
			(NotoSansMediumTextView) bindings[2]);
		this.dirtyFlags = -1L;
		this.backButton.setTag(null);
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.submitButton.setTag(null);
		this.setRootTag(root);
		// The second argument is the sourceId that onViewClick branches on: 2
		// submits, 1 cancels.
		this.submitClickListener = new OnClickListener(this, 2);
		this.backClickListener = new OnClickListener(this, 1);
		this.invalidateAll();
	}

	@Override
	public void setView(AccountModifyAllContract.View view) {
		this.view = view;
		synchronized (this) {
			// Only bit 1 is set here, and executeBindings acts on bit 2 alone, so swapping the
			// view does not reattach listeners. The new view still takes effect because
			// onViewClick reads this.view at click time.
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
		// Reading and clearing under the same lock means a setView that lands during execution
		// sets a fresh bit for the next pass instead of being cleared unseen.
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// click listeners are attached only on a full rebind
		if ((flags & 2L) != 0L) {
			this.backButton.setOnClickListener(this.backClickListener);
			this.submitButton.setOnClickListener(this.submitClickListener);
		}

	}

	@Override
	public final void onViewClick(int sourceId, View callbackView) {
		// Id 1 calls onCancel and id 2 calls onSubmitRequested; any other id, or a null view, does
		// nothing.
		if (sourceId != 1) {
			if (sourceId == 2) {
				AccountModifyAllContract.View contractView = this.view;
				if (contractView != null) {
					contractView.onSubmitRequested();
				}
			}
		} else {
			AccountModifyAllContract.View contractView = this.view;
			if (contractView != null) {
				contractView.onCancel();
			}
		}
	}

	static {
		// By the constructor's casts, slot 3 is the layout, 4 and 5 the current-password edit and
		// label, 6 and 7 the confirm pair, and 8 and 9 the new-password pair.
		viewsWithIds.put(2131296684, 3);
		viewsWithIds.put(2131296483, 4);
		viewsWithIds.put(2131296484, 5);
		viewsWithIds.put(2131296693, 6);
		viewsWithIds.put(2131296694, 7);
		viewsWithIds.put(2131296691, 8);
		viewsWithIds.put(2131296692, 9);
	}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every variable id, so the view can only be supplied by calling setView
     * directly.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
