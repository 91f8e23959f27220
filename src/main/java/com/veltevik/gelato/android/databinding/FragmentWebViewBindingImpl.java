/*
 * Connects the web view screen's layout to a WebViewContract.View. The back, forward, home and
 * reload buttons each get a click callback with its own source id, and onViewClick turns that id
 * into a call on the current view. The public constructor gathers eleven views into slots with
 * mapBindings. The private constructor stores them, creates the callbacks and calls invalidateAll,
 * which schedules the first binding pass that attaches them. mDirtyFlags, read and written under
 * synchronized(this), tracks pending work. setView changes no view; it only decides which object
 * later clicks reach.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import com.veltevik.gelato.android.main.contract.WebViewContract;

public class FragmentWebViewBindingImpl extends FragmentWebViewBinding implements com.veltevik.gelato.android.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 10 come from these id mappings; slots 0 to 4 are filled without one.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296683, 5);
        sViewsWithIds.put(2131297020, 6);
        sViewsWithIds.put(2131297021, 7);
        sViewsWithIds.put(2131297017, 8);
        sViewsWithIds.put(2131296946, 9);
        sViewsWithIds.put(2131297019, 10);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;

    public FragmentWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots: rootLayout 0, backButton 1, forwardButton 2, homeButton 3, reloadButton 4,
        // firstLayout 5, closeButton 6, titleText 7, toolbarLayout 8, swipeRefreshLayout 9,
        // webView 10. This matches the casts below and the parameter order of
        // FragmentWebViewBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.veltevik.gelato.android.common.view.web.GelatoWebView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[7]
            );
        // The five views whose tags are cleared are exactly slots 0 to 4, the ones with no id
        // mapping.
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.forwardButton.setTag(null);
        this.homeButton.setTag(null);
        this.reloadButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 3);
        // Runs last, so the callbacks exist before the first pass attaches them. It also replaces
        // the all-ones start value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    /**
     * Assigns 0x2, the only bit that makes executeBindings attach the four listeners.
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
     * Stores the view, sets 0x1, notifies property 1 and requests a rebind. executeBindings
     * ignores 0x1, so the only effect is that later clicks reach the new view.
     */
    @Override
    public void setView(WebViewContract.View View) {
        this.mView = View;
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
        // Flags are copied and cleared under the lock above, so a setView during binding is kept
        // for the next pass. closeButton and titleText get no listener here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mCallback11);
            this.forwardButton.setOnClickListener(mCallback14);
            this.homeButton.setOnClickListener(mCallback12);
            this.reloadButton.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // view
        WebViewContract.View view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;



        // mView is read once into a local, so the null check and the call use the same object;
        // with no view the click does nothing. Id 1 calls onBack, 2 calls goForward, 3
        // (homeButton) calls goBack and 4 calls reload.
        switch(sourceId) {
            case 1: {

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onBack();
                }
                break;
            }
            case 2: {

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.goForward();
                }
                break;
            }
            case 3: {

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.goBack();
                }
                break;
            }
            case 4: {

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.reload();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field to report a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 1, cast to WebViewContract.View. Other ids return false, and a
        // value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setView((WebViewContract.View) variable);
            return true;
        }
        return false;
    }
}
