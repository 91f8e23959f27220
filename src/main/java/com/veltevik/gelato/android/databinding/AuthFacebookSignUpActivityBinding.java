/*
 * Declares the view fields of a sign-up consent screen and the contract view that a subclass
 * forwards clicks to. These are a back button, an all-agree check box, separate consent check
 * boxes and tappable terms texts. Subclasses pass the inflated views in and implement setView.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.auth.contract.AuthFacebookSignUpContract;
import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;

public abstract class AuthFacebookSignUpActivityBinding extends ViewDataBinding {
	public final ImageView backButton;
	public final AppCompatCheckBox smsAgreeCheckBox;
	public final AppCompatCheckBox emailAgreeCheckBox;
	public final NotoSansTextView smsAgreeText;
	/**
	 * A separate view from privacyCheckBox; the implementation attaches no click listener to this
	 * one.
	 */
	public final AppCompatCheckBox privacyAgreeCheckBox;
	public final AppCompatCheckBox pushAgreeCheckBox;
	public final NotoSansMediumTextView pushAgreeText;
	/**
	 * Refers to the root of the layout; the implementation passes slot 0 here.
	 */
	public final RelativeLayout rootLayout;
	public final AppCompatCheckBox totalAgreeCheckBox;
	public final NotoSansTextView termsText;
	public final AppCompatCheckBox privacyCheckBox;
	public final NotoSansTextView privacyText;
	/**
	 * Null until setView runs; click handling in the implementation does nothing while it is null.
	 */
	protected AuthFacebookSignUpContract.View view;

	/**
	 * checkboxLayout is accepted but not stored, so that container cannot be reached through this
	 * binding.
	 */
	protected AuthFacebookSignUpActivityBinding(
		Object bindingComponent, View root, int localFieldCount, ImageView backButton,
		AppCompatCheckBox smsAgreeCheckBox, LinearLayout checkboxLayout, AppCompatCheckBox emailAgreeCheckBox,
		NotoSansTextView smsAgreeText, AppCompatCheckBox privacyAgreeCheckBox, AppCompatCheckBox pushAgreeCheckBox,
		NotoSansMediumTextView pushAgreeText, RelativeLayout rootLayout, AppCompatCheckBox totalAgreeCheckBox,
		NotoSansTextView termsText, AppCompatCheckBox privacyCheckBox, NotoSansTextView privacyText
	) {
		super(bindingComponent, root, localFieldCount);
		this.backButton = backButton;
		this.smsAgreeCheckBox = smsAgreeCheckBox;
		this.emailAgreeCheckBox = emailAgreeCheckBox;
		this.smsAgreeText = smsAgreeText;
		this.privacyAgreeCheckBox = privacyAgreeCheckBox;
		this.pushAgreeCheckBox = pushAgreeCheckBox;
		this.pushAgreeText = pushAgreeText;
		this.rootLayout = rootLayout;
		this.totalAgreeCheckBox = totalAgreeCheckBox;
		this.termsText = termsText;
		this.privacyCheckBox = privacyCheckBox;
		this.privacyText = privacyText;
	}

	public abstract void setView(AuthFacebookSignUpContract.View view);
}
