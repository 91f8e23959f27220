/*
 * Declares the typed view fields for the password-search screen's binding: the root layout, image
 * view, search edit field, and the result title and hint. FragmentSearchPasswordBindingImpl
 * supplies the views by position through the constructor and implements setContractView. This base
 * keeps no contract-view field.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.common.view.font.NotoSansEditText;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;
import com.veltevik.gelato.android.ui.settings.account.search.SearchPasswordContract;

public abstract class FragmentSearchPasswordBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final NotoSansEditText searchEdit;

  public final NotoSansTextView resultHint;

  public final NotoSansTextView resultTitle;

  public final RelativeLayout rootLayout;

  /**
   * Parameter order matters because the implementation passes views by position from its bindings
   * array.
   */
  protected FragmentSearchPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, ImageView imageView, View delete,
      NotoSansEditText searchEdit, NotoSansTextView resultHint, RelativeLayout searchLayout,
      NotoSansTextView resultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.searchEdit = searchEdit;
    this.resultHint = resultHint;
    this.resultTitle = resultTitle;
  }

  public abstract void setContractView(SearchPasswordContract.View contractView);
}
