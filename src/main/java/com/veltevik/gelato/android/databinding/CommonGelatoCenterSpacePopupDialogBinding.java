/*
 * Declares typed handles for a popup with one message and three buttons, plus the slot for the
 * GelatoCenterSpacePopupContract.View that receives button clicks. setContract is abstract, so a
 * subclass stores the contract and rebinds.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.common.contract.GelatoCenterSpacePopupContract;
import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;

public abstract class CommonGelatoCenterSpacePopupDialogBinding extends ViewDataBinding {
  public final NotoSansTextView messageText;

  public final NotoSansMediumTextView confirmButton;

  public final NotoSansMediumTextView cancelButton;

  public final NotoSansMediumTextView closeButton;

  protected GelatoCenterSpacePopupContract.View contract;

  /**
   * Fields follow position, not name: closeButton becomes confirmButton, closeButton2 becomes
   * cancelButton, and copyCouponCancelButton becomes closeButton.
   */
  protected CommonGelatoCenterSpacePopupDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NotoSansTextView messageText,
      NotoSansMediumTextView closeButton, NotoSansMediumTextView closeButton2,
      NotoSansMediumTextView copyCouponCancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.confirmButton = closeButton;
    this.cancelButton = closeButton2;
    this.closeButton = copyCouponCancelButton;
  }

  public abstract void setContract(GelatoCenterSpacePopupContract.View contract);
}
