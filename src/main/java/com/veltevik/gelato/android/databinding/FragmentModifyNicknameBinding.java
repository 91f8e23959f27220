/*
 * Declares the typed view fields and the contract-view slot for the nickname-editing screen's
 * binding. FragmentModifyNicknameBindingImpl passes in the inflated views and implements
 * setContractView. The fields are public final, so callers read the label, edit field, hint,
 * submit button and both image views directly.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.common.view.font.NotoSansEditText;
import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;
import com.veltevik.gelato.android.ui.settings.account.modify.nickname.AccountModifyNicknameContract;

public abstract class FragmentModifyNicknameBinding extends ViewDataBinding {

  public final NotoSansMediumTextView nicknameLabel;

  public final NotoSansEditText nicknameEdit;

  public final NotoSansTextView nicknameHint;

  public final NotoSansMediumTextView submitButton;

  public final ImageView backButton;

  public final ImageView imageView;

  /**
   * Read by the implementation's click handling. It stays null until setContractView is called,
   * and clicks are ignored while it is null.
   */
  protected AccountModifyNicknameContract.View mContractView;

  /**
   * The implementation passes views by position from its bindings array, so reordering these
   * parameters means reordering its super call as well.
   */
  protected FragmentModifyNicknameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, ImageView imageView, NotoSansTextView textView,
      LinearLayout rootLayout, NotoSansMediumTextView nicknameLabel,
      NotoSansEditText nicknameEdit, NotoSansTextView nicknameHint,
      NotoSansMediumTextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.imageView = imageView;
    this.nicknameLabel = nicknameLabel;
    this.nicknameEdit = nicknameEdit;
    this.nicknameHint = nicknameHint;
    this.submitButton = submitButton;
  }

  public abstract void setContractView(AccountModifyNicknameContract.View contractView);
}
