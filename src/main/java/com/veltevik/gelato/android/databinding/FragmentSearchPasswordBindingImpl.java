/*
 * Holds the password-search layout's views without wiring any click behaviour: no listeners are
 * created, and executeBindings only clears the dirty flags. The constructor collects seven views,
 * passes them to the base constructor and schedules one rebind through invalidateAll.
 */
package com.veltevik.gelato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentSearchPasswordBindingImpl extends FragmentSearchPasswordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are found by view id; only slot 0, the root, is located by tag.
        sViewsWithIds.put(2131296565, 1);
        sViewsWithIds.put(2131296334, 2);
        sViewsWithIds.put(2131296479, 3);
        sViewsWithIds.put(2131296483, 4);
        sViewsWithIds.put(2131296488, 5);
        sViewsWithIds.put(2131296854, 6);
    }

    private long mDirtyFlags = -1L;

    public FragmentSearchPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentSearchPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes rootLayout, 2 imageView, 4 searchEdit, 5 resultHint and 6 resultTitle.
        // Slots 1 and 3 are passed to the base constructor too.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[3]
                , (com.veltevik.gelato.android.common.view.font.NotoSansEditText) bindings[4]
                , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[6]
                );
        // Only the root has a tag to clear, since every other slot was found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 2 so hasPendingBindings reports true until executeBindings runs and
                // zeroes the flags.
                mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setContractView(com.veltevik.gelato.android.ui.settings.account.search.SearchPasswordContract.View ContractView) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass just marks the binding clean so hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
