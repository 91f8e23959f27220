/*
 * Declares the typed view fields and the contract-view slot for the notification-settings screen's
 * binding. FragmentNotificationSettingBindingImpl passes in the inflated views and implements
 * setContractView. Public final fields expose the image view, a clickable setting row, two
 * switches with their descriptions, and two title text views.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;
import com.veltevik.gelato.android.my.settings.notification.contract.NotificationSettingContract;

public abstract class FragmentNotificationSettingBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final Switch firstSwitch;

  public final NotoSansTextView firstDescription;

  public final Switch secondSwitch;

  public final NotoSansTextView secondDescription;

  public final RelativeLayout settingRow;

  public final NotoSansMediumTextView titleView;

  public final NotoSansMediumTextView sectionTitle;

  /**
   * Null until setContractView runs; the implementation ignores clicks while it is null.
   */
  protected NotificationSettingContract.View mContractView;

  /**
   * The implementation supplies these views by position, so the parameter order here must match
   * its super call, which differs from the field declaration order.
   */
  protected FragmentNotificationSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, RelativeLayout settingRow, Switch firstSwitch,
      NotoSansMediumTextView titleView, NotoSansTextView firstDescription,
      NotoSansTextView secondDescription, Switch secondSwitch, NotoSansMediumTextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.settingRow = settingRow;
    this.firstSwitch = firstSwitch;
    this.titleView = titleView;
    this.firstDescription = firstDescription;
    this.secondDescription = secondDescription;
    this.secondSwitch = secondSwitch;
    this.sectionTitle = sectionTitle;
  }

  public abstract void setContractView(NotificationSettingContract.View contractView);
}
