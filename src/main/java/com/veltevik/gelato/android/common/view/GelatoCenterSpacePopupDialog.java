/*
 * Builds a popup with two bottom buttons from a shared GelatoPopupBuilder. It inflates the layout,
 * binds it with itself as the contract for button clicks, and fills texts and visibility from
 * builder fields. When builder.termsType is set, part of the message becomes a link that opens a
 * web view. The click handlers dismiss first and run the builder callback afterwards. Confirm
 * dismisses only when dimBackground is true, while cancel dismisses whenever the dialog is
 * showing.
 */
package com.veltevik.gelato.android.common.view;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.contract.GelatoCenterSpacePopupContract;
import com.veltevik.gelato.android.common.module.dialog.GelatoPopupBuilder;
import com.veltevik.gelato.android.common.view.span.CustomClickableSpan;
import com.veltevik.gelato.android.databinding.CommonGelatoCenterSpacePopupDialogBinding;
import com.veltevik.gelato.android.ui.container.FragmentContainerActivity;

import timber.log.Timber;

/**
 * 하단 버튼 두 개 있는 디자인
 */
public class GelatoCenterSpacePopupDialog extends GelatoPopupDialog implements GelatoCenterSpacePopupContract.View {

    private CommonGelatoCenterSpacePopupDialogBinding binding;

    public GelatoCenterSpacePopupDialog(Context context, GelatoPopupBuilder builder) {
        super(context, builder);
        initContent(builder);
    }

    /**
     * builder.linkStart and builder.linkEnd are the start and end character offsets of the link in the
     * message text. For example, 5 and 10 make characters 5 to 9 clickable. Both -1 means no link.
     * Offsets outside the text make setSpan throw.
     */
    private void applyClickableSpan() {
        final CustomClickableSpan clickableSpan = new CustomClickableSpan(0xFF0099CC, 0xFF0099CC, 0xFFFFFFFF) {
            @Override
            public void onClick(View widget) {
                // termsType is never null here, because applyClickableSpan is only reached from
                // the termsType check in initContent.
                FragmentContainerActivity.Companion.startWebViewActivity(context, builder.termsType.getUrl(), "");
            }
        };
        // The span is built over whatever messageText already holds, so this must run after
        // initContent has set that text.
        String text = binding.messageText.getText().toString();

        if (builder.linkStart == -1 && builder.linkEnd == -1) {
            return;
        }

        Spannable result = Spannable.Factory.getInstance().newSpannable(text);
        result.setSpan(clickableSpan, builder.linkStart, builder.linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.messageText.setText(result);
        binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    protected void initContent(GelatoPopupBuilder builder) {
        // The cast requires the context to be an AppCompatActivity; any other Context throws
        // ClassCastException during construction.
        View view = ((AppCompatActivity) context).getLayoutInflater().inflate(R.layout.common_gelato_center_space_popup_dialog, null);

        binding = DataBindingUtil.bind(view);
        binding.setContract(this);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        
        
        // builder.title fills closeButton and builder.phone fills messageText. The text fields are
        // assigned to the views as they stand, so keep these pairings in step with the layout.
        binding.closeButton.setText(builder.title);
        binding.messageText.setText(builder.phone);

        binding.cancelButton.setText(builder.confirmText);
        binding.confirmButton.setText(builder.cancelText);

        setCancelable(builder.cancelable);

        // A null, empty or whitespace-only title hides closeButton; the text set above stays on
        // the hidden view.
        if (builder.title == null || "".equals(builder.title.trim())) {
            binding.closeButton.setVisibility(View.GONE);
        }
        // Each flag hides one button. showCloseButton controls cancelButton and showButtons
        // controls confirmButton, so each can be hidden independently.
        if (!builder.showCloseButton) {
            binding.cancelButton.setVisibility(View.GONE);
        }
        if(!builder.showButtons) {
            binding.confirmButton.setVisibility(View.GONE);
        }

        // Runs last so the link is laid over the final message text. It replaces that text with a
        // Spannable copy.
        if(builder.termsType != null) {
            applyClickableSpan();
        }
    }

    @Override
    public void onConfirmClick() {
        // When dimBackground is false, the dialog stays open after the confirm callback runs.
        if (builder.dimBackground && isShowing()) {
            dismiss();
        }

        GelatoPopupBuilder.ButtonCallback callback = builder.confirmCallback;
        if (callback != null) {
            callback.onClick();
        }
    }

    @Override
    public void onCancelClick() {
        Timber.d("cancel click");
        // Unlike onConfirmClick, this always dismisses, and does so before running the callback.
        if (isShowing()) {
            dismiss();
        }
        Timber.d("after dismiss");

        GelatoPopupBuilder.ButtonCallback callback = builder.cancelCallback;
        if (callback != null) {
            callback.onClick();
        }
    }
}
