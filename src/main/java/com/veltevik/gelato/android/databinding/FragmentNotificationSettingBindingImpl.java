/*
 * Connects the notification-settings layout to a NotificationSettingContract.View through one
 * OnClickListener.Listener implementation. The constructor makes two forwarders with ids 1 and 2,
 * and invalidateAll marks bit 2 dirty so the scheduled executeBindings attaches them. onViewClick
 * reads mContractView when a click arrives, so the contract view can be set or replaced without
 * reattaching listeners. After construction, mDirtyFlags is read and written inside
 * synchronized(this).
 */
package com.veltevik.gelato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Wires two clicks to the contract view: imageView calls close (closes the screen) and
 * settingRow calls showNotificationSettingsDialog (the go-to-settings dialog). The switches get
 * no listeners here.
 */
public class FragmentNotificationSettingBindingImpl extends FragmentNotificationSettingBinding implements com.veltevik.gelato.android.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 are located by view id. Slots 0 to 2 are the tagged root, imageView and
        // settingRow.
        sViewsWithIds.put(2131296712, 3);
        sViewsWithIds.put(2131296710, 4);
        sViewsWithIds.put(2131296711, 5);
        sViewsWithIds.put(2131296657, 6);
        sViewsWithIds.put(2131296709, 7);
        sViewsWithIds.put(2131296656, 8);
    }

    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback103;
    private final android.view.View.OnClickListener mCallback104;
    private long mDirtyFlags = -1L;

    public FragmentNotificationSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 to 8, are filled from the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentNotificationSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 becomes firstSwitch, 5 secondSwitch, 7 firstDescription, 4 secondDescription, 6
        // titleView and 3 sectionTitle.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.Switch) bindings[8]
                , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[6]
                , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[7]
                , (com.veltevik.gelato.android.common.view.font.NotoSansTextView) bindings[4]
                , (android.widget.Switch) bindings[5]
                , (com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView) bindings[3]
                );
        this.imageView.setTag(null);
        this.settingRow.setTag(null);
        // The root LinearLayout in slot 0 is held privately and, like the other tagged views, has
        // its tag reset to null.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback103 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 1);
        // For example, a settingRow tap fires mCallback104, created with id 2, which onViewClick
        // receives as sourceId 2.
        mCallback104 = new com.veltevik.gelato.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 2 outright, so the initial -1 and any pending bit 1 are replaced by the
                // single bit executeBindings checks.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bit 1 from setContractView, even though
            // executeBindings acts only on bit 2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the contract view variable
        if (1 == variableId) {
            setContractView((com.veltevik.gelato.android.my.settings.notification.contract.NotificationSettingContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContractView(com.veltevik.gelato.android.my.settings.notification.contract.NotificationSettingContract.View ContractView) {
        this.mContractView = ContractView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 1 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock keeps bits set by another thread during this
            // pass for the following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bit 2 is set by invalidateAll()
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(mCallback103);
            this.settingRow.setOnClickListener(mCallback104);
        }
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // Id 1 calls close and id 2 calls showNotificationSettingsDialog. Both do nothing while the
        // contract view is null.
        if (sourceId == 1) {
            // localize variables for thread safety
            com.veltevik.gelato.android.my.settings.notification.contract.NotificationSettingContract.View contractView = mContractView;
            if (contractView != null) {
                contractView.close();
            }
        } else if (sourceId == 2) {
            com.veltevik.gelato.android.my.settings.notification.contract.NotificationSettingContract.View contractView = mContractView;
            if (contractView != null) {
                contractView.showNotificationSettingsDialog();
            }
        }
    }
}
