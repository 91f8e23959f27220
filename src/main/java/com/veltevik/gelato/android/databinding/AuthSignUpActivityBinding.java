/*
 * Declares typed handles for the sign-up screen: the id and password inputs, six check boxes,
 * their labels, the hint and status texts, and the form layout. It also holds a slot for the
 * AuthSignUpContract.View that receives their clicks. A subclass supplies the located views to the
 * constructor, which keeps all but one as fields under names that mostly differ from the parameter
 * names. setView is abstract, so the subclass stores the contract and requests a rebind.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.auth.contract.AuthSignUpContract;
import com.veltevik.gelato.android.common.view.font.NotoSansDemiLightTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansEditText;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;

public abstract class AuthSignUpActivityBinding extends ViewDataBinding {
  public final ImageView closeButton;

  public final NotoSansEditText idInput;

  public final NotoSansTextView idStatusText;

  public final ImageButton backButton;

  public final AppCompatCheckBox termsCheckBox;

  public final NotoSansDemiLightTextView termsLabel;

  public final AppCompatCheckBox smsCheckBox;

  public final NotoSansDemiLightTextView smsLabel;

  public final AppCompatCheckBox emailCheckBox;

  public final NotoSansDemiLightTextView emailLabel;

  public final NotoSansEditText passwordInput;

  public final NotoSansTextView passwordHintText;

  public final NotoSansEditText passwordConfirmInput;

  public final AppCompatCheckBox nameCheckBox;

  public final NotoSansTextView nameLabel;

  public final RelativeLayout formLayout;

  public final ScrollView scrollView;

  public final NotoSansTextView nameHintText;

  public final AppCompatCheckBox privacyCheckBox;

  public final AppCompatCheckBox allAgreeCheckBox;

  protected AuthSignUpContract.View contract;

  /**
   * Views are stored by position, not by name. privacyAgreementCheckBox becomes allAgreeCheckBox,
   * purchaseAgreementCheckBox becomes privacyCheckBox and marketingAgreementCheckBox becomes
   * smsCheckBox. label becomes nameLabel, suMainLayout becomes formLayout, and textView98 and
   * textView96 become passwordInput and passwordConfirmInput. Only ll2 is received without being
   * kept.
   */
  protected AuthSignUpActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, NotoSansEditText idInput, NotoSansTextView label,
      ImageButton backButton, AppCompatCheckBox privacyAgreementCheckBox, LinearLayout ll2,
      AppCompatCheckBox marketingAgreementCheckBox, NotoSansDemiLightTextView textView81,
      AppCompatCheckBox purchaseAgreementCheckBox, NotoSansEditText textView98,
      NotoSansEditText textView96, NotoSansTextView textView97,
      AppCompatCheckBox textView80, NotoSansTextView textView74, RelativeLayout suMainLayout,
      ScrollView scrollView, NotoSansTextView textView77, AppCompatCheckBox textView79,
      NotoSansDemiLightTextView emailLabel, AppCompatCheckBox textView75,
      NotoSansDemiLightTextView textView78) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.idInput = idInput;
    // textView74, textView75, textView77, textView78, textView79, textView80 and textView81 feed
    // idStatusText, termsCheckBox, nameHintText, termsLabel, nameCheckBox, emailCheckBox and
    // smsLabel respectively. So a check box can arrive under a text-view parameter name.
    this.idStatusText = textView74;
    this.backButton = backButton;
    this.termsCheckBox = textView75;
    this.termsLabel = textView78;
    this.smsCheckBox = marketingAgreementCheckBox;
    this.smsLabel = textView81;
    this.emailCheckBox = textView80;
    this.emailLabel = emailLabel;
    this.passwordInput = textView98;
    this.passwordHintText = textView97;
    this.passwordConfirmInput = textView96;
    this.nameCheckBox = textView79;
    this.nameLabel = label;
    this.formLayout = suMainLayout;
    this.scrollView = scrollView;
    this.nameHintText = textView77;
    this.privacyCheckBox = purchaseAgreementCheckBox;
    this.allAgreeCheckBox = privacyAgreementCheckBox;
  }

  public abstract void setView(AuthSignUpContract.View view);
}
