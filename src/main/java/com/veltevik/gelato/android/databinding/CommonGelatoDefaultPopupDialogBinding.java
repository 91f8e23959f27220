/*
 * Declares typed handles for a popup with one message and three buttons, plus mContract, the slot
 * for the GelatoDefaultPopupContract.View that handles it. setContract is left abstract for a
 * subclass to implement.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.common.contract.GelatoDefaultPopupContract;
import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;

public abstract class CommonGelatoDefaultPopupDialogBinding extends ViewDataBinding {
  public final NotoSansTextView messageText;

  public final NotoSansMediumTextView confirmButton;

  public final NotoSansMediumTextView cancelButton;

  public final NotoSansMediumTextView closeButton;

  /**
   * Protected so the subclass implementing setContract can store and read it.
   */
  protected GelatoDefaultPopupContract.View mContract;

  /**
   * Parameters are stored by position: closeButton as confirmButton, closeButton2 as cancelButton,
   * and copyCouponCancelButton as closeButton.
   */
  protected CommonGelatoDefaultPopupDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NotoSansTextView messageText,
      NotoSansMediumTextView closeButton, NotoSansMediumTextView closeButton2,
      NotoSansMediumTextView copyCouponCancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.confirmButton = closeButton;
    this.cancelButton = closeButton2;
    this.closeButton = copyCouponCancelButton;
  }

  public abstract void setContract(GelatoDefaultPopupContract.View contract);
}
