package com.veltevik.gelato.android.common.contract;

/**
 * Button callbacks of the GelatoCenterSpacePopupDialog, called by its binding.
 */
public interface GelatoCenterSpacePopupContract {

    interface View {
        void onCancelClick();

        void onConfirmClick();
    }
}
