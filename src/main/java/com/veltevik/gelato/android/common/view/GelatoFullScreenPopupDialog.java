/*
 * Builds a popup that uses R.style.FullScreenTheme, with a large image, header and footer texts
 * and two buttons. The image is decoded from builder.iconResId against the screen size. Two
 * optional spans can then be added: a tappable part of headerText that runs dismissCallback, and a
 * NotoSans Medium part of footerText. Confirm dismisses only when dimBackground is true before its
 * callback, while cancel only runs its callback.
 */
package com.veltevik.gelato.android.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.contract.GelatoFullScreenPopupContract;
import com.veltevik.gelato.android.common.module.dialog.GelatoPopupBuilder;
import com.veltevik.gelato.android.common.module.font.FontCache;
import com.veltevik.gelato.android.common.utils.BitmapUtil;
import com.veltevik.gelato.android.common.view.span.CustomClickableSpan;
import com.veltevik.gelato.android.common.view.span.CustomTypefaceSpan;
import com.veltevik.gelato.android.databinding.CommonGelatoFullScreenPopupDialogBinding;
import com.veltevik.gelato.android.utils.ScreenUtils;

public class GelatoFullScreenPopupDialog extends GelatoPopupDialog implements GelatoFullScreenPopupContract.View {

    private CommonGelatoFullScreenPopupDialogBinding binding;

    public GelatoFullScreenPopupDialog(Context context, GelatoPopupBuilder builder) {
        // The three-argument base constructor applies the full-screen theme before initContent
        // builds the content.
        super(context, builder, R.style.FullScreenTheme);
        initContent(builder);
    }

    /**
     * builder.mediumTypefaceStart and builder.mediumTypefaceEnd are the start and end character offsets of the
     * typeface span in footerText. For example, 0 and 4 set the first four characters in NotoSans
     * Medium. Offsets must lie within the text.
     */
    private void applyTypefaceSpan() {
        // The font file is loaded through FontCache from the fonts asset path on each call.
        final CustomTypefaceSpan typefaceSpan =  new CustomTypefaceSpan("NotoSans-Medium.otf", FontCache.loadTypeface("fonts/NotoSans-Medium.otf", context));
        String text = binding.footerText.getText().toString();
        Spannable result = Spannable.Factory.getInstance().newSpannable(text);
        result.setSpan(typefaceSpan, builder.mediumTypefaceStart, builder.mediumTypefaceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.footerText.setText(result);
    }

    /**
     * builder.linkStart and builder.linkEnd are the start and end offsets of the tappable part of
     * headerText. A tap only runs dismissCallback; the span itself never dismisses the dialog.
     */
    private void applyClickableSpan() {
        final CustomClickableSpan clickableSpan = new CustomClickableSpan(0xFFB8B8B8, 0xFFB8B8B8, 0xFFFFFFFF, FontCache.loadTypeface("fonts/NotoSans-Medium.otf", context)) {
            @Override
            public void onClick(View widget) {
                // dismissCallback is optional; when none is set, a tap on the link does nothing.
                if(builder.dismissCallback != null) {
                    builder.dismissCallback.onClick();
                }
            }
        };
        String text = binding.headerText.getText().toString();

        // The caller only checks that linkEnd is non-zero, so the -1/-1 case reaches this point and
        // is skipped here.
        if (builder.linkStart == -1 && builder.linkEnd == -1) {
            return;
        }

        Spannable result = Spannable.Factory.getInstance().newSpannable(text);
        result.setSpan(clickableSpan, builder.linkStart, builder.linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.headerText.setText(result);
        binding.headerText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    protected void initContent(GelatoPopupBuilder builder) {
        // The context must be an AppCompatActivity, or this cast throws during construction.
        View view = ((AppCompatActivity) context).getLayoutInflater().inflate(R.layout.common_gelato_full_screen_popup_dialog, null);

        binding = DataBindingUtil.bind(view);
        binding.setContract(this);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        
        // builder.title fills footerText and builder.phone fills headerText. confirmText goes to
        // secondaryButton and cancelText goes to primaryButton.
        binding.footerText.setText(builder.title);
        binding.headerText.setText(builder.phone);
        binding.secondaryButton.setText(builder.confirmText);
        binding.primaryButton.setText(builder.cancelText);

        setCancelable(builder.cancelable);

        //이미지 처리
        Bitmap bitmap = BitmapUtil.decodeSampledResource(context.getResources(), builder.iconResId, ScreenUtils.INSTANCE.getScreenWidth(), ScreenUtils.INSTANCE.getScreenHeight());
        // The image view gets the bitmap decoded on the line above, which was passed the screen
        // width and height together with builder.iconResId.
        binding.iconImage.setImageBitmap(bitmap);

        // A null or blank title hides footerText. showCloseButton controls secondaryButton, and
        // showButtons controls primaryButton.
        if (builder.title == null || "".equals(builder.title.trim())) {
            binding.footerText.setVisibility(View.GONE);
        }
        if (!builder.showCloseButton) {
            binding.secondaryButton.setVisibility(View.GONE);
        }
        if(!builder.showButtons) {
            binding.primaryButton.setVisibility(View.GONE);
        }

        // A linkEnd of 0 means no link. The two spans touch different views, headerText and
        // footerText, so their order here does not matter.
        if(builder.linkEnd != 0) {
            applyClickableSpan();
        }
        // This span is built over footerText as set from builder.title, so it must follow that
        // setText. It is still applied when the footer has been hidden for a blank title.
        if(builder.mediumTypefaceEnd != 0) {
            applyTypefaceSpan();
        }
    }

    @Override
    public void onConfirmClick() {
        // The dialog is dismissed before the callback, and only when dimBackground is true.
        if (builder.dimBackground && isShowing()) {
            dismiss();
        }

        GelatoPopupBuilder.ButtonCallback confirmCallback = builder.confirmCallback;
        if (confirmCallback != null) {
            confirmCallback.onClick();
        }
    }

    @Override
    public void onCancelClick() {
        // The dialog stays open unless the callback closes it.
        GelatoPopupBuilder.ButtonCallback cancelCallback = builder.cancelCallback;
        if (cancelCallback != null) {
            cancelCallback.onClick();
        }
    }
}
