/*
 * Builds the default two-button popup from a shared GelatoPopupBuilder. It inflates its layout,
 * binds it with itself as the contract for clicks, and sets texts, visibility and cancelability
 * from the builder. Unlike the centered-space variant, both click handlers run the builder
 * callback first and dismiss afterwards, so callbacks see the dialog still showing.
 */
package com.veltevik.gelato.android.common.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.contract.GelatoDefaultPopupContract;
import com.veltevik.gelato.android.common.module.dialog.GelatoPopupBuilder;
import com.veltevik.gelato.android.databinding.CommonGelatoDefaultPopupDialogBinding;

public class GelatoDefaultPopupDialog extends GelatoPopupDialog implements GelatoDefaultPopupContract.View {

    CommonGelatoDefaultPopupDialogBinding binding;

    public GelatoDefaultPopupDialog(Context context, GelatoPopupBuilder builder) {
        super(context, builder);
        initContent(builder);
    }

    protected void initContent(GelatoPopupBuilder builder) {
        // The context must be an AppCompatActivity for this cast to succeed.
        View view = ((AppCompatActivity) context).getLayoutInflater().inflate(R.layout.common_gelato_default_popup_dialog, null);
        binding = DataBindingUtil.bind(view);
        binding.setContract(this);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        binding.closeButton.setText(builder.title);
        binding.messageText.setText(builder.phone);

        binding.cancelButton.setText(builder.confirmText);
        binding.confirmButton.setText(builder.cancelText);

        // showIcon adds no icon here. It only sets the window's soft input mode so the keyboard is
        // requested whenever the window gains focus.
        if(builder.showIcon) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        setCancelable(builder.cancelable);

        // A null or blank title hides closeButton. showCloseButton controls cancelButton, and
        // showButtons controls confirmButton.
        if (builder.title == null || "".equals(builder.title.trim())) {
            binding.closeButton.setVisibility(View.GONE);
        }
        if (!builder.showCloseButton) {
            binding.cancelButton.setVisibility(View.GONE);
        }
        if(!builder.showButtons) {
            binding.confirmButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfirmClick() {

        // The dialog is dismissed after the callback, and only when dimBackground is true;
        // otherwise it stays open.
        GelatoPopupBuilder.ButtonCallback confirmCallback = builder.confirmCallback;
        if (confirmCallback != null) {
            confirmCallback.onClick();
        }

        if (builder.dimBackground && isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onCancelClick() {
        // After the callback, the dialog is dismissed whenever it is showing, whether or not a
        // callback was set.
        GelatoPopupBuilder.ButtonCallback cancelCallback = builder.cancelCallback;
        if (cancelCallback != null) {
            cancelCallback.onClick();
        }

        if (isShowing()) {
            dismiss();
        }
    }
}
