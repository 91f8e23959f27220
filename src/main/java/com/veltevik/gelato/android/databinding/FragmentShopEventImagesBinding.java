/*
 * Declares the typed view fields and the contract-view slot for the layout bound to
 * ShopEventImageListContract.View. The fields cover a root layout, a close image, a second image,
 * a RecyclerView and a title. A subclass supplies the views through the constructor and implements
 * setContractView.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView;
import com.veltevik.gelato.android.shop.detail.event.contract.ShopEventImageListContract;

public abstract class FragmentShopEventImagesBinding extends ViewDataBinding {

  public final ImageView closeImage;

  public final ImageView emptyImage;

  public final RecyclerView imageList;

  public final RelativeLayout rootLayout;

  public final NotoSansBoldTextView titleView;

  /**
   * Protected so a subclass can read and assign the contract view; it defaults to null.
   */
  protected ShopEventImageListContract.View mContractView;

  protected FragmentShopEventImagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, ImageView closeImage, View spaceView,
      LinearLayout contentLayout, RecyclerView imageList, NotoSansBoldTextView titleView,
      ImageView emptyImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.imageList = imageList;
    this.titleView = titleView;
    this.emptyImage = emptyImage;
  }

  public abstract void setContractView(ShopEventImageListContract.View contractView);
}
