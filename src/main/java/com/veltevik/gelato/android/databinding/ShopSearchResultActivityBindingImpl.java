/*
 * Implements the search result screen binding. It finds the screen's views from the inflated root,
 * wires click listeners to ten of them, and routes each click to the current contract view. Its
 * state is a dirty-flag word guarded by this object's monitor. Bit 0x2 means a full rebind and is
 * set by invalidateAll, while bit 0x1 means the contract view changed. executeBindings takes and
 * clears the flags and attaches the listeners only when 0x2 is present. Each listener is created
 * once in the constructor with an index, and onViewClick switches on that index to call the
 * matching contract view method.
 */
package com.veltevik.gelato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;
import com.veltevik.gelato.android.generated.callback.OnClickListener;
import com.veltevik.gelato.android.shop.search.contract.ShopSearchResultContract;

public class ShopSearchResultActivityBindingImpl extends ShopSearchResultActivityBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(2131296682, 11);
        sViewsWithIds.put(2131296824, 12);
        sViewsWithIds.put(2131296479, 13);
        sViewsWithIds.put(2131296921, 14);
        sViewsWithIds.put(2131296872, 15);
        sViewsWithIds.put(2131296922, 16);
        sViewsWithIds.put(2131296919, 17);
        sViewsWithIds.put(2131296894, 18);
        sViewsWithIds.put(2131296702, 19);
        sViewsWithIds.put(2131296703, 20);
        sViewsWithIds.put(2131296698, 21);
        sViewsWithIds.put(2131296920, 22);
        sViewsWithIds.put(2131296925, 23);
        sViewsWithIds.put(2131296924, 24);
        sViewsWithIds.put(2131296917, 25);
        sViewsWithIds.put(2131296913, 26);
    }

    /**
     * The one mapped view the parent class does not expose. It is kept here so its tag can be
     * cleared and it can receive a click listener.
     */
    @NonNull
    private final ImageView backgroundImage;
    /**
     * Each listener is built once in the constructor and reused on every full rebind. The
     * constructor assigns all ten, despite the annotation.
     */
    @Nullable
    private final View.OnClickListener dividerViewClickListener;
    @Nullable
    private final View.OnClickListener headerLayoutClickListener;
    @Nullable
    private final View.OnClickListener footerLayoutClickListener;
    @Nullable
    private final View.OnClickListener emptyLayoutClickListener;
    @Nullable
    private final View.OnClickListener backgroundImageClickListener;
    @Nullable
    private final View.OnClickListener closeImageClickListener;
    @Nullable
    private final View.OnClickListener topImageClickListener;
    @Nullable
    private final View.OnClickListener backImageClickListener;
    @Nullable
    private final View.OnClickListener filterLayoutClickListener;
    @Nullable
    private final View.OnClickListener sortLayoutClickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 2 before
     * any bind runs.
     */
    private long dirtyFlags = -1L;

    public ShopSearchResultActivityBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 27 is the bindings array length. Indices 0 to 10 are views found through their binding
        // tags, and 11 to 26 are the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ShopSearchResultActivityBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Views are passed in the parent's parameter order, not index order; for example, index 6
        // goes to dividerView and index 13 to the fourth parameter. Changing an index here changes
        // which view a field refers to, and a mismatched cast throws ClassCastException at
        // construction.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[1]
                , (View) bindings[6]
                , (View) bindings[13]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[11]
                , (NotoSansTextView) bindings[21]
                , (LinearLayout) bindings[19]
                , (NotoSansTextView) bindings[20]
                , (RelativeLayout) bindings[4]
                , (NotoSansBoldTextView) bindings[12]
                , (NotoSansMediumTextView) bindings[15]
                , (ObservableRecyclerView) bindings[18]
                , (View) bindings[26]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[8]
                , (View) bindings[25]
                , (LinearLayout) bindings[9]
                , (View) bindings[17]
                , (RelativeLayout) bindings[22]
                , (RelativeLayout) bindings[14]
                , (NotoSansMediumTextView) bindings[16]
                , (LinearLayout) bindings[2]
                , (View) bindings[24]
                , (RelativeLayout) bindings[23]
                , (ImageView) bindings[3]
        );
        // Clears the tags of the tag-located views, indices 0 to 10, so those tags are free for
        // other use. setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.backImage.setTag(null);
        this.backgroundImage = (ImageView) bindings[7];
        this.backgroundImage.setTag(null);
        this.dividerView.setTag(null);
        this.closeImage.setTag(null);
        this.emptyLayout.setTag(null);
        this.filterLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.sortLayout.setTag(null);
        this.topImage.setTag(null);
        setRootTag(root);
        // The second argument is the index that onViewClick switches on. It must match the case
        // that calls the intended method; for example, 6 reaches onDividerViewClick.
        dividerViewClickListener = new OnClickListener(this, 6);
        headerLayoutClickListener = new OnClickListener(this, 4);
        footerLayoutClickListener = new OnClickListener(this, 2);
        emptyLayoutClickListener = new OnClickListener(this, 9);
        backgroundImageClickListener = new OnClickListener(this, 7);
        closeImageClickListener = new OnClickListener(this, 5);
        topImageClickListener = new OnClickListener(this, 3);
        backImageClickListener = new OnClickListener(this, 1);
        filterLayoutClickListener = new OnClickListener(this, 10);
        sortLayoutClickListener = new OnClickListener(this, 8);
        // Sets the full-rebind bit so that the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void setContractView(@Nullable final ShopSearchResultContract.View contractView) {
        // The 0x1 bit set below causes no view work, because executeBindings acts only on 0x2. The
        // new value takes effect because onViewClick reads this field on each click.
        this.mContractView = contractView;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable accepts for this variable, so
        // property-change callbacks registered on this binding hear of the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so a pending 0x1 bit is replaced by 0x2. executeBindings
            // acts only on 0x2, so the outcome is the same.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter
            // or invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, then works on the local copy outside it.
        // A setter called meanwhile sets fresh bits and requests another rebind, so its change is
        // not wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the click listeners are attached once, on the full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // For example, after construction the flags are 2 and 2 & 0x2 is 2, so all ten
            // listeners are set. A later setContractView leaves the flags at 1, 1 & 0x2 is 0, and
            // nothing is reattached.
            this.backImage.setOnClickListener(backImageClickListener);
            this.dividerView.setOnClickListener(dividerViewClickListener);
            this.closeImage.setOnClickListener(closeImageClickListener);
            this.backgroundImage.setOnClickListener(backgroundImageClickListener);
            this.headerLayout.setOnClickListener(headerLayoutClickListener);
            this.filterLayout.setOnClickListener(filterLayoutClickListener);
            this.sortLayout.setOnClickListener(sortLayoutClickListener);
            this.emptyLayout.setOnClickListener(emptyLayoutClickListener);
            this.footerLayout.setOnClickListener(footerLayoutClickListener);
            this.topImage.setOnClickListener(topImageClickListener);
        }
    }

    // callback impls
    @Override
    public final void onViewClick(final int index, final View view) {
        // Each case copies the field into a local before the null check, so the value checked is
        // the value called. An index outside 1 to 10 matches no case and does nothing.
        switch(index) {
            case 1: {
                final ShopSearchResultContract.View contractView = mContractView;
                final boolean contractViewJavaLangObjectNull = (contractView) != (null);

                if (contractViewJavaLangObjectNull) {
                    contractView.onBackImageClick();
                }
                break;
            }
            case 2: {
                final ShopSearchResultContract.View contractView = mContractView;
                final boolean contractViewJavaLangObjectNull = (contractView) != (null);

                if (contractViewJavaLangObjectNull) {
                    contractView.onFooterLayoutClick();
                }
                break;
            }
            case 3: {
                final ShopSearchResultContract.View contractView = mContractView;
                final boolean contractViewJavaLangObjectNull = (contractView) != (null);

                if (contractViewJavaLangObjectNull) {
                    contractView.onTopImageClick();
                }
                break;
            }
            case 4: {
                final ShopSearchResultContract.View contractView = mContractView;
                final boolean contractViewJavaLangObjectNull = (contractView) != (null);

                if (contractViewJavaLangObjectNull) {
                    contractView.onHeaderLayoutClick();
                }
                break;
            }
            case 5: {
                final ShopSearchResultContract.View contractView = mContractView;
                final boolean contractViewJavaLangObjectNull = (contractView) != (null);

                if (contractViewJavaLangObjectNull) {
                    contractView.onCloseImageClick();
                }
                break;
            }
            case 6: {
                final ShopSearchResultContract.View contractView = mContractView;
                final boolean contractViewJavaLangObjectNull = (contractView) != (null);

                if (contractViewJavaLangObjectNull) {
                    contractView.onDividerViewClick();
                }
                break;
            }
            case 7: {
                final ShopSearchResultContract.View contractView = mContractView;
                final boolean contractViewJavaLangObjectNull = (contractView) != (null);

                if (contractViewJavaLangObjectNull) {
                    contractView.onBackgroundImageClick();
                }
                break;
            }
            case 8: {
                final ShopSearchResultContract.View contractView = mContractView;
                final boolean contractViewJavaLangObjectNull = (contractView) != (null);

                if (contractViewJavaLangObjectNull) {
                    contractView.onSortLayoutClick();
                }
                break;
            }
            case 9: {
                final ShopSearchResultContract.View contractView = mContractView;
                final boolean contractViewJavaLangObjectNull = (contractView) != (null);

                if (contractViewJavaLangObjectNull) {
                    contractView.onEmptyLayoutClick();
                }
                break;
            }
            case 10: {
                final ShopSearchResultContract.View contractView = mContractView;
                final boolean contractViewJavaLangObjectNull = (contractView) != (null);

                if (contractViewJavaLangObjectNull) {
                    contractView.onFilterLayoutClick();
                }
                break;
            }
        }
    }

    /**
     * Reports no change for any field; this binding was built with a local field count of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is accepted and forwarded to setContractView. Any other id returns false,
        // telling the caller the variable does not apply here, and a value of the wrong type
        // throws ClassCastException.
        if (1 == variableId) {
            setContractView((ShopSearchResultContract.View) variable);
            return true;
        }
        return false;
    }
}
