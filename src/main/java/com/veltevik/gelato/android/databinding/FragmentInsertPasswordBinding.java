/*
 * Declares the typed view fields and the contract-view slot for the insert-password screen's
 * binding. FragmentInsertPasswordBindingImpl fills the fields from the inflated layout through the
 * constructor and supplies setContractView. Callers read the two edit fields, their hints, the
 * title and the image directly through public final fields that keep the views set at
 * construction.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.common.view.font.NotoSansEditText;
import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;
import com.veltevik.gelato.android.ui.settings.account.insert.InsertPasswordContract;

public abstract class FragmentInsertPasswordBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final NotoSansEditText confirmEdit;

  public final NotoSansTextView confirmHint;

  public final NotoSansEditText passwordEdit;

  public final NotoSansTextView passwordHint;

  public final NotoSansMediumTextView titleView;

  /**
   * Holds the contract view that click handling in the implementation calls into; it stays null
   * until setContractView assigns it.
   */
  protected InsertPasswordContract.View mContractView;

  protected FragmentInsertPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, NotoSansMediumTextView titleView,
      NotoSansEditText passwordEdit, NotoSansTextView passwordHint,
      NotoSansEditText confirmEdit, NotoSansTextView confirmHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.passwordEdit = passwordEdit;
    this.passwordHint = passwordHint;
    this.confirmEdit = confirmEdit;
    this.confirmHint = confirmHint;
  }

  public abstract void setContractView(InsertPasswordContract.View contractView);
}
