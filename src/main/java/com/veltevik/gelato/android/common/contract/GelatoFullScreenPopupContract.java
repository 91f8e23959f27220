package com.veltevik.gelato.android.common.contract;

/**
 * Button callbacks of the GelatoFullScreenPopupDialog, called by its binding.
 */
public interface GelatoFullScreenPopupContract {

    interface View {
        void onCancelClick();

        void onConfirmClick();
    }
}
