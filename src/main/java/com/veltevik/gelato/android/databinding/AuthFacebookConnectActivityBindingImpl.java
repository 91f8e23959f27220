/*
 * Binds a layout with no variables and no click handlers. The constructor fills three slots, keeps
 * the root layout and passes the logo and guide views to the base class. The single dirty bit only
 * records that a rebind was requested, and executeBindings just clears it.
 */
package com.veltevik.gelato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AuthFacebookConnectActivityBindingImpl extends AuthFacebookConnectActivityBinding {
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	// view id -> index in the bindings array
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	private final RelativeLayout mboundView0;
	private long dirtyFlags;

	public AuthFacebookConnectActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Slot 0 is the root layout; the static block places the two mapped ids in slots 1 and 2.
		this(bindingComponent, root,
			ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
	}

	private AuthFacebookConnectActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView) bindings[1], (View) bindings[2]);
		this.dirtyFlags = -1L;
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	/**
	 * hasPendingBindings turns true here and turns false again once executeBindings has run.
	 */
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}

		this.requestRebind();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	static {
		viewsWithIds.put(2131296341, 1);
		viewsWithIds.put(2131297024, 2);
	}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variables exist, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
