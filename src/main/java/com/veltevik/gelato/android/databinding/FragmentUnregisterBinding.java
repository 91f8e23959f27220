/*
 * Holds the unregister screen's views and its UnregisterContract.View for a data-binding subclass
 * to fill. The constructor stores each of the six views it receives in a public final field.
 * setContract is left abstract, so the subclass decides how mContract is set.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansDemiLightEditText;
import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;
import com.veltevik.gelato.android.ui.settings.unregister.UnregisterContract;

public abstract class FragmentUnregisterBinding extends ViewDataBinding {
    // variables
    protected UnregisterContract.View mContract;
    // View fields
    public final AppCompatCheckBox agreeCheckBox;
    public final ImageView backButton;
    public final NotoSansTextView descriptionText;
    public final NotoSansDemiLightEditText reasonInput;
    public final NotoSansBoldTextView unregisterButton;
    public final NotoSansMediumTextView warningText;

    protected FragmentUnregisterBinding(Object bindingComponent, View root_, int localFieldCount, ImageView backButton, NotoSansDemiLightEditText reasonInput, NotoSansTextView descriptionText, NotoSansBoldTextView unregisterButton, AppCompatCheckBox agreeCheckBox, NotoSansMediumTextView warningText) {
        // localFieldCount is the number of observed fields the subclass tracks, passed straight to
        // ViewDataBinding.
        super(bindingComponent, root_, localFieldCount);
            this.backButton = backButton;
            this.reasonInput = reasonInput;
            this.descriptionText = descriptionText;
            this.unregisterButton = unregisterButton;
            this.agreeCheckBox = agreeCheckBox;
            this.warningText = warningText;
        }

    public abstract void setContract(UnregisterContract.View contract);
}
