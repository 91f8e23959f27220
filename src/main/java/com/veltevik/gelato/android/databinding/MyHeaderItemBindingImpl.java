/*
 * Wires a header item's three tappable layouts to a MyHeaderViewHolder.EventListener. Each layout
 * gets a click callback with its own source id, and onViewClick maps that id to onDesignTabClick,
 * onShopTabClick or onInfoClick on the current listener. The public constructor collects ten views
 * with mapBindings. The private constructor stores them, creates the callbacks and calls
 * invalidateAll, so the first binding pass attaches them. mDirtyFlags, guarded by
 * synchronized(this), drives that pass; setEventListener changes no view and only redirects later
 * clicks.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

public class MyHeaderItemBindingImpl extends MyHeaderItemBinding implements com.veltevik.gelato.android.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 9 come from these id mappings; slots 0 to 3 are the views whose tags are cleared
     * below, for ten in all.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297008, 4);
        sViewsWithIds.put(2131296786, 5);
        sViewsWithIds.put(2131296788, 6);
        sViewsWithIds.put(2131296705, 7);
        sViewsWithIds.put(2131297023, 8);
        sViewsWithIds.put(2131296486, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback28;

    public MyHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots: the outer LinearLayout 0, firstLayout 1, secondLayout 2, rootLayout 3,
        // dateText 4, countText 5, priceText 6, infoButton 7, octopusButton 8, titleText 9. This
        // follows the casts and MyHeaderItemBinding's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MyHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView) bindings[5]
            , (com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView) bindings[6]
            , (com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            );
        // Slot 0, the outer root, is kept here because the base class has no field for it;
        // rootLayout is slot 3, a different view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 2);
        mCallback29 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 3);
        // Runs after the callbacks are built, so the pass it schedules can attach them. It also
        // replaces the all-ones start value with 0x2.
        invalidateAll();
    }

    /**
     * Assigns 0x2 outright; executeBindings acts only on that bit.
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

    @Override
    public void setEventListener(com.veltevik.gelato.android.my.view.MyHeaderViewHolder.EventListener EventListener) {
        // Stores the listener, then sets 0x1, notifies property 5 (the id setVariable accepts) and
        // requests a rebind. No view depends on 0x1; the new listener simply serves the next
        // click.
        this.mEventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a listener set during a pass is kept for
        // the next one. With 0x2 set, all three layouts get their listeners.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(mCallback28);
            this.firstLayout.setOnClickListener(mCallback29);
            this.secondLayout.setOnClickListener(mCallback27);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // eventListener
        com.veltevik.gelato.android.my.view.MyHeaderViewHolder.EventListener eventListener = mEventListener;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;



        // The listener is read once, so the null check and the call use the same object; a click
        // with no listener does nothing. Id 2 (secondLayout) calls onShopTabClick, 3 (rootLayout)
        // calls onInfoClick, and 1 (firstLayout) calls onDesignTabClick.
        switch(sourceId) {
            case 2: {

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.onShopTabClick();
                }
                break;
            }
            case 3: {

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.onInfoClick();
                }
                break;
            }
            case 1: {

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.onDesignTabClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventListener
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field to report a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 5, cast to the EventListener type; other ids return false.
        if (5 == variableId) {
            setEventListener((com.veltevik.gelato.android.my.view.MyHeaderViewHolder.EventListener) variable);
            return true;
        }
        return false;
    }
}
