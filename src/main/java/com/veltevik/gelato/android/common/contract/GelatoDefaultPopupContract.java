package com.veltevik.gelato.android.common.contract;

/**
 * Button callbacks of the GelatoDefaultPopupDialog, called by its binding.
 */
public interface GelatoDefaultPopupContract {

    interface View {
        void onCancelClick();

        void onConfirmClick();
    }
}
