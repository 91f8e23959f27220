/*
 * Collects popup settings in public fields through chainable setters, then build hands this
 * builder itself to one of four dialog classes chosen by dialogType. Callers get an instance, set
 * text, callbacks, link and typeface ranges, and then call build and show on the result. The
 * dialog classes read these fields directly. Fields with no setter, such as showCloseButton or
 * showIcon, keep their defaults unless they are written directly.
 */
package com.veltevik.gelato.android.common.module.dialog;

import android.content.Context;

import com.veltevik.gelato.android.common.view.GelatoCenterSpacePopupDialog;
import com.veltevik.gelato.android.common.view.GelatoDefaultPopupDialog;
import com.veltevik.gelato.android.common.view.GelatoFullScreenPopupDialog;
import com.veltevik.gelato.android.common.view.GelatoIconPopupDialog;
import com.veltevik.gelato.android.common.view.GelatoPopupDialog;

public class GelatoPopupBuilder {
    public boolean showCloseButton;
    public boolean showButtons;
    public boolean cancelable;
    public boolean dimBackground;
    /**
     * This is the only flag with a field initializer, and the constructor leaves it alone, so it
     * stays true unless setCanceledOnTouchOutside changes it.
     */
    public boolean canceledOnTouchOutside = true;
    public boolean showIcon;

    public GelatoDialogType dialogType = GelatoDialogType.DEFAULT;
    /**
     * Holds the dialog's body text: the call popup stores a telephone number here, while the
     * location terms popup stores a permission message.
     */
    public String phone;
    public int iconResId;
    public String title;

    public String confirmText;
    public String cancelText;
    public GelatoPopupBuilder.ButtonCallback confirmCallback;
    public ButtonCallback cancelCallback;
    public ButtonCallback dismissCallback;

    /**
     * Range set by setLinkRange; both offsets stay 0 when it is never called.
     */
    public int linkStart;
    public int linkEnd;

    public int imageResId;

    public TermsType termsType;
    /**
     * Kept private and passed to whichever dialog build creates.
     */
    private Context context;

    public int mediumTypefaceStart;
    public int mediumTypefaceEnd;

    /**
     * The context is stored without a check and is reused as the dialog's context in build.
     */
    public GelatoPopupBuilder(Context context) {
        this.context = context;

        // 기본적으로 닫기 아이콘, 버튼, 터치로 닫기는 활성화
        showCloseButton = true;
        showButtons = true;
        cancelable = true;
        dimBackground = true;
    }

    public GelatoPopupBuilder setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public GelatoPopupBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public GelatoPopupBuilder setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public GelatoPopupBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public GelatoPopupBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public GelatoPopupBuilder setConfirmCallback(ButtonCallback callback) {
        this.confirmCallback = callback;
        return this;
    }

    public GelatoPopupBuilder setShowButtons(boolean showButtons) {
        this.showButtons = showButtons;
        return this;
    }

    public GelatoPopupBuilder setDialogType(GelatoDialogType type) {
        this.dialogType = type;
        return this;
    }

    public GelatoPopupBuilder setDimBackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
        return this;
    }

    public GelatoPopupBuilder setDismissCallback(ButtonCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
        return this;
    }

    public GelatoPopupBuilder setCancelCallback(ButtonCallback callback) {
        this.cancelCallback = callback;
        return this;
    }

    public GelatoPopupBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public GelatoPopupBuilder setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    /**
     * Compares dialogType against ICON, CENTER_SPACE and FULL_SCREEN in turn. DEFAULT, and a null
     * set through setDialogType, both fall through to GelatoDefaultPopupDialog. Each call creates
     * a new dialog that receives this same builder.
     */
    public GelatoPopupDialog build() {
        if (dialogType == GelatoDialogType.ICON) {
            return new GelatoIconPopupDialog(context, this);
        } else if (dialogType == GelatoDialogType.CENTER_SPACE) {
            return new GelatoCenterSpacePopupDialog(context, this);
        } else if (dialogType == GelatoDialogType.FULL_SCREEN) {
            return new GelatoFullScreenPopupDialog(context, this);
        } else {
            return new GelatoDefaultPopupDialog(context, this);
        }
    }

    /**
     * Stores both offsets as given, with no ordering or bounds check; for example, setLinkRange(5,
     * 12) records 5 and 12 for the dialog to use.
     */
    public GelatoPopupBuilder setLinkRange(int linkStart, int linkEnd) {
        this.linkStart = linkStart;
        this.linkEnd = linkEnd;
        return this;
    }

    public GelatoPopupBuilder setTermsType(TermsType termsType) {
        this.termsType = termsType;
        return this;
    }

    public GelatoPopupBuilder setIconResId(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    /**
     * Start and end character offsets of the NotoSans-Medium span in the full-screen dialog's
     * footer text.
     */
    public GelatoPopupBuilder setMediumTypefaceRange(int mediumTypefaceStart, int mediumTypefaceEnd) {
        this.mediumTypefaceStart = mediumTypefaceStart;
        this.mediumTypefaceEnd = mediumTypefaceEnd;
        return this;
    }

    /**
     * Has a single method, so callers can pass lambdas, as GelatoPopupManager does for confirm and
     * cancel.
     */
    public interface ButtonCallback {
        void onClick();
    }
}
