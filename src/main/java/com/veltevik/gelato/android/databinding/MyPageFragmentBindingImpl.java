/*
 * Connects the my-page layout's views to a MyPageContract.View handler, and sends taps on five of
 * those views to methods on that handler. The constructor maps the inflated layout into sixteen
 * slots and passes the typed views to the superclass. It then clears the tags on the bound views,
 * creates five click listeners numbered 1 to 5, and requests a full rebind. executeBindings
 * attaches the listeners once. onViewClick then reads the current handler on every tap, so
 * replacing the handler through setView never needs the listeners to be attached again.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MyPageFragmentBindingImpl extends MyPageFragmentBinding  implements com.veltevik.gelato.android.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * mapBindings uses this table to put views found under the root into slots of the bindings
     * array. Each value is the slot index that the private constructor reads, here 6 through 15.
     */
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(2131296763, 6);
        viewIdMap.put(2131296677, 7);
        viewIdMap.put(2131296679, 8);
        viewIdMap.put(2131296676, 9);
        viewIdMap.put(2131296492, 10);
        viewIdMap.put(2131296678, 11);
        viewIdMap.put(2131296493, 12);
        viewIdMap.put(2131296764, 13);
        viewIdMap.put(2131296670, 14);
        viewIdMap.put(2131296968, 15);
    }
    /**
     * The root LinearLayout from slot 0, kept so its tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bit 0x1 means the handler changed and 0x2 means a full rebind. The starting value of -1 is
     * replaced by 0x2 in the constructor's invalidateAll call.
     */
    private  long mDirtyFlags = -1L;

    public MyPageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks the root into a sixteen-slot array, then hands that array to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }
    private MyPageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. Each cast throws
        // ClassCastException if the view in that slot has a different type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[4]
            , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the layout tags that mapBindings used to find these views, which frees each
        // view's tag for other use.
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileImage.setTag(null);
        this.nicknameText.setTag(null);
        this.gradeText.setTag(null);
        this.settingsButton.setTag(null);
        // Links this binding to its root view so that the binding can be looked up from the view
        // later.
        setRootTag(root);
        // The number given to each listener is the sourceId passed to onViewClick
        // when that view is clicked.
        mCallback1 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 2);
        // Runs after the listeners exist, so the first executeBindings attaches non-null
        // listeners.
        invalidateAll();
    }

    /**
     * Assigns the flags instead of ORing them, so a pending 0x1 is replaced. Only 0x2 changes
     * anything in executeBindings.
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
     * The 0x1 bit only triggers a rebind pass, because listeners read mViewHandler at tap time.
     * notifyPropertyChanged uses id 1, the same id that setVariable routes here.
     */
    @Override
    public void setView(com.veltevik.gelato.android.my.module.MyPageContract.View Variable) {
        this.mViewHandler = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock, so a flag set during the bind work
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(mCallback3);
            this.profileImage.setOnClickListener(mCallback1);
            this.nicknameText.setOnClickListener(mCallback4);
            this.gradeText.setOnClickListener(mCallback5);
            this.settingsButton.setOnClickListener(mCallback2);
        }
    }

    /**
     * Numbers map to handler methods as follows: 1 openSettings, 2 onTopClick, 3
     * openFacebookConnect, 4 openSignIn, 5 openSignUp. For example, a tap on gradeText fires
     * mCallback5, which arrives here as sourceId 5 and calls openSignUp.
     */
    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        // Reads the field once so the null check and the call use the same handler. While no
        // handler is set, taps are ignored.
        com.veltevik.gelato.android.my.module.MyPageContract.View viewHandler = mViewHandler;
        boolean viewHandlerJavaLangObjectNull = false;

        switch(sourceId) {
            case 5: {
                viewHandlerJavaLangObjectNull = (viewHandler) != (null);
                if (viewHandlerJavaLangObjectNull) {
                    viewHandler.openSignUp();
                }
                break;
            }
            case 4: {
                viewHandlerJavaLangObjectNull = (viewHandler) != (null);
                if (viewHandlerJavaLangObjectNull) {
                    viewHandler.openSignIn();
                }
                break;
            }
            case 3: {
                viewHandlerJavaLangObjectNull = (viewHandler) != (null);
                if (viewHandlerJavaLangObjectNull) {
                    viewHandler.openFacebookConnect();
                }
                break;
            }
            case 2: {
                viewHandlerJavaLangObjectNull = (viewHandler) != (null);
                if (viewHandlerJavaLangObjectNull) {
                    viewHandler.onTopClick();
                }
                break;
            }
            case 1: {
                viewHandlerJavaLangObjectNull = (viewHandler) != (null);
                if (viewHandlerJavaLangObjectNull) {
                    viewHandler.openSettings();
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
     * Only id 1 is accepted. Other ids return false, and a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setView((com.veltevik.gelato.android.my.module.MyPageContract.View) variable);
            return true;
        }
        return false;
    }
}
