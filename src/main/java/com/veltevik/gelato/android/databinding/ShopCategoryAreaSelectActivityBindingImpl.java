/*
 * Builds the category and area selection binding and routes two taps to the contract view handler.
 * The constructor fills ten slots, clears the tags on slots 0 to 2, creates listeners 1 and 2, and
 * requests a full rebind. executeBindings attaches listener 1 to imageView1 and listener 2 to
 * textView02. onViewClick then calls close for sourceId 1 and selectMyLocation for sourceId 2 on
 * whatever handler setView last stored.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ShopCategoryAreaSelectActivityBindingImpl extends ShopCategoryAreaSelectActivityBinding implements com.veltevik.gelato.android.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Values 3 to 9 are slots read by the private constructor. Slots 0 to 2, holding linearLayout,
     * imageView1 and textView02, are filled by mapBindings without this table.
     */
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(2131296686, 3);
        viewIdMap.put(2131296988, 4);
        viewIdMap.put(2131296672, 5);
        viewIdMap.put(2131296559, 6);
        viewIdMap.put(2131296674, 7);
        viewIdMap.put(2131296364, 8);
        viewIdMap.put(2131296325, 9);
    }
    /**
     * mCallback1 and mCallback2 carry sourceIds 1 and 2.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bit 0x1 means the handler changed and 0x2 means a full rebind.
     */
    private  long mDirtyFlags = -1L;

    public ShopCategoryAreaSelectActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root, two tagged views and seven entries from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    private ShopCategoryAreaSelectActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: linearLayout 0, recyclerView1 9, imageView1 1, recyclerView2 8, textView00
        // 6, textView01 5, textView02 2, textView03 7, textView04 3, textView05 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView) bindings[4]
            );
        // These three views hold the layout tags that mapBindings used, so their tags are cleared
        // here.
        this.linearLayout.setTag(null);
        this.imageView1.setTag(null);
        this.textView02.setTag(null);
        setRootTag(root);
        // The listener numbers are the sourceId values handled in onViewClick.
        mCallback1 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 2);
        // Called after both listeners exist, so the first rebind attaches non-null listeners.
        invalidateAll();
    }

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
     * Setting the handler never reattaches listeners, because onViewClick reads mView at tap time.
     * Bit 0x1 only causes another rebind pass.
     */
    @Override
    public void setView(com.veltevik.gelato.android.shop.location.contract.ShopCategoryAreaSelectContract.View Variable) {
        this.mView = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a flag set during the pass triggers a new
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView1.setOnClickListener(mCallback1);
            this.textView02.setOnClickListener(mCallback2);
        }
    }

    /**
     * For example, a tap on imageView1 fires mCallback1, which arrives here as sourceId 1 and
     * calls close on the handler.
     */
    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        // Reads mView once per tap. A null handler or an unknown sourceId leaves the tap with no
        // effect.
        com.veltevik.gelato.android.shop.location.contract.ShopCategoryAreaSelectContract.View view = mView;
        boolean viewJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.selectMyLocation();
                }
                break;
            }
            case 1: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.close();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Id 1 goes to setView and returns true. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setView((com.veltevik.gelato.android.shop.location.contract.ShopCategoryAreaSelectContract.View) variable);
            return true;
        }
        return false;
    }
}
