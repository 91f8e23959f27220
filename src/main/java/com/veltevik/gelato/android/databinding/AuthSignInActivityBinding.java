/*
 * Declares typed handles for the views of the sign-in screen, plus a slot for the
 * AuthSignInContract.View that receives its clicks. A subclass passes every view it located into
 * the constructor. The constructor keeps nine of those views as fields and drops the layouts and
 * labels. setView is abstract, so the subclass stores the contract and schedules a rebind.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.auth.contract.AuthSignInContract;
import com.veltevik.gelato.android.common.view.font.NotoSansEditText;
import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;

public abstract class AuthSignInActivityBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final NotoSansEditText idInput;

  public final NotoSansTextView findIdButton;

  public final NotoSansTextView findPasswordButton;

  public final NotoSansEditText passwordInput;

  public final NotoSansMediumTextView signInButton;

  public final ScrollView scrollView;

  public final ImageButton passwordToggleButton;

  public final NotoSansTextView titleText;

  protected AuthSignInContract.View contract;

  /**
   * Arguments are stored by position, not by name. titleText and titleText2 become findIdButton
   * and findPasswordButton, textView89 becomes passwordInput, and textView93 becomes titleText.
   * findIdPasswordButton, inputLayout, label, snsLayout, super_1, textView90, textView91 and txt
   * are accepted but never stored.
   */
  protected AuthSignInActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, NotoSansTextView textView93, RelativeLayout findIdPasswordButton,
      NotoSansEditText idInput, LinearLayout inputLayout, NotoSansTextView label,
      ImageButton passwordToggleButton, NotoSansMediumTextView signInButton,
      LinearLayout snsLayout, LinearLayout super_1, NotoSansTextView textView90,
      NotoSansEditText textView89, NotoSansTextView textView91, LinearLayout txt,
      ScrollView scrollView, NotoSansTextView titleText, NotoSansTextView titleText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.idInput = idInput;
    this.findIdButton = titleText;
    this.findPasswordButton = titleText2;
    this.passwordInput = textView89;
    this.signInButton = signInButton;
    this.scrollView = scrollView;
    this.passwordToggleButton = passwordToggleButton;
    this.titleText = textView93;
  }

  public abstract void setView(AuthSignInContract.View view);
}
