/*
 * Binds the story fragment layout, which has no variables. It locates the root RelativeLayout and
 * four views by id and passes them to the parent in its parameter order. It keeps a dirty flag so
 * hasPendingBindings can report a pending rebind, and executeBindings has no view work beyond
 * clearing that flag.
 */
package com.veltevik.gelato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.common.view.web.GelatoWebView;

public class StoryFragmentBindingImpl extends StoryFragmentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(2131296683, 1);
        sViewsWithIds.put(2131297021, 2);
        sViewsWithIds.put(2131296946, 3);
        sViewsWithIds.put(2131297019, 4);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public StoryFragmentBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Array length 5: index 0 is the root, and indices 1 to 4 are the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StoryFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Parameter order differs from index order: index 3 is the SwipeRefreshLayout, 4 the web
        // view and 2 the title text. A mismatched cast throws ClassCastException here.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (SwipeRefreshLayout) bindings[3]
                , (GelatoWebView) bindings[4]
                , (NotoSansMediumTextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a rebind as pending, and the next executeBindings clears it.
            dirtyFlags = 2;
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
        // Returns false for every id, because this binding has no variables to set.
        return false;
    }
}
