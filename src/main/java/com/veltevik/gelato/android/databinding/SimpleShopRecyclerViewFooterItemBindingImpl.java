/*
 * Binds a footer item layout that has no variables. It finds the root RelativeLayout and one view
 * by id, hands that view to the parent, and tracks only whether a rebind is pending. A rebind has
 * nothing to update, so executeBindings just clears the flag.
 */
package com.veltevik.gelato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleShopRecyclerViewFooterItemBindingImpl extends SimpleShopRecyclerViewFooterItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(2131296560, 1);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set. invalidateAll in the constructor sets it to 1 and each
     * executeBindings resets it to 0, which is the value hasPendingBindings tests against.
     */
    private long dirtyFlags = -1L;

    public SimpleShopRecyclerViewFooterItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Array length 2: index 0 is the root, found by its tag, and index 1 is the view in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SimpleShopRecyclerViewFooterItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so any attempt to set a variable is reported as not applying
        // to this binding.
        return false;
    }
}
