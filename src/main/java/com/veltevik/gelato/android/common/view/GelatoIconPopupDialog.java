/*
 * Shows a popup with an image and one line of text, with no buttons and no click handling. The
 * binding gets no contract, and only the builder's imageResId, phone text and cancelable flag
 * shape the content.
 */
package com.veltevik.gelato.android.common.view;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.module.dialog.GelatoPopupBuilder;
import com.veltevik.gelato.android.databinding.CommonGelatoIconPopupDialogBinding;

public class GelatoIconPopupDialog extends GelatoPopupDialog {

    private CommonGelatoIconPopupDialogBinding binding;

    public GelatoIconPopupDialog(Context context, GelatoPopupBuilder builder) {
        super(context, builder);
        initContent(builder);
    }

    protected void initContent(GelatoPopupBuilder builder) {
        // The cast requires an AppCompatActivity context.
        View view = ((AppCompatActivity) context).getLayoutInflater().inflate(R.layout.common_gelato_icon_popup_dialog, null);
        binding = DataBindingUtil.bind(view);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);

        // A builder.imageResId of 0 keeps the image from the layout.
        if(builder.imageResId != 0) {
            binding.iconImage.setImageResource(builder.imageResId);
        }
        // builder.phone fills titleText; builder.title is not read by this dialog.
        binding.titleText.setText(builder.phone);
        setCancelable(builder.cancelable);
    }
}
