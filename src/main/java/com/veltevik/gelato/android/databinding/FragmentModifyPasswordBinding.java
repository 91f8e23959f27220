/*
 * Declares the typed view fields and the contract-view slot for the password-change screen's
 * binding. FragmentModifyPasswordBindingImpl passes in the inflated views and implements
 * setContractView. The public final fields expose the root layout, the image view, the title view,
 * and the current, new and confirm password fields with two hints.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.common.view.font.NotoSansEditText;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;
import com.veltevik.gelato.android.ui.settings.account.modify.password.ModifyPasswordContract;

public abstract class FragmentModifyPasswordBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final NotoSansEditText confirmPasswordEdit;

  public final NotoSansTextView confirmPasswordHint;

  public final NotoSansEditText currentPasswordEdit;

  public final NotoSansEditText newPasswordEdit;

  public final NotoSansTextView newPasswordHint;

  public final LinearLayout rootLayout;

  public final NotoSansTextView titleView;

  /**
   * Null until setContractView runs; the implementation reads it each time a click arrives.
   */
  protected ModifyPasswordContract.View mContractView;

  /**
   * Views arrive by position from the implementation's super call. The third argument is stored as
   * titleView, which the implementation later makes clickable.
   */
  protected FragmentModifyPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, ImageView imageView,
      NotoSansTextView currentPasswordHint, NotoSansEditText currentPasswordEdit,
      NotoSansEditText newPasswordEdit, NotoSansTextView newPasswordHint,
      NotoSansEditText confirmPasswordEdit, NotoSansTextView confirmPasswordHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.titleView = currentPasswordHint;
    this.currentPasswordEdit = currentPasswordEdit;
    this.newPasswordEdit = newPasswordEdit;
    this.newPasswordHint = newPasswordHint;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.confirmPasswordHint = confirmPasswordHint;
  }

  public abstract void setContractView(ModifyPasswordContract.View contractView);
}
