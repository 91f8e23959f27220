/*
 * Declares the view fields of a password-change screen: three edit texts with their labels, back
 * and submit controls, and the contract view that a subclass forwards clicks to. Subclasses supply
 * the inflated views to the constructor and implement setView.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.common.view.font.NotoSansEditText;
import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;
import com.veltevik.gelato.android.ui.settings.account.modify.all.AccountModifyAllContract;

public abstract class AccountModifyAllActivityBinding extends ViewDataBinding {
	public final ImageView backButton;
	public final NotoSansEditText passwordEdit;
	public final NotoSansTextView passwordLabel;
	public final NotoSansEditText newPasswordEdit;
	public final NotoSansTextView newPasswordLabel;
	public final NotoSansEditText confirmPasswordEdit;
	public final NotoSansTextView confirmPasswordLabel;
	public final NotoSansMediumTextView submitButton;
	/**
	 * Null until setView runs; the implementation checks it at click time and ignores clicks while
	 * it is null.
	 */
	protected AccountModifyAllContract.View view;

	/**
	 * The layout argument is accepted but kept in no field, so that container cannot be reached
	 * through this binding.
	 */
	protected AccountModifyAllActivityBinding(
		Object bindingComponent, View root, int localFieldCount, ImageView backButton, NotoSansEditText passwordEdit,
		NotoSansTextView passwordLabel, LinearLayout layout, NotoSansEditText newPasswordEdit,
		NotoSansTextView newPasswordLabel, NotoSansEditText confirmPasswordEdit, NotoSansTextView confirmPasswordLabel,
		NotoSansMediumTextView submitButton
	) {
		super(bindingComponent, root, localFieldCount);
		this.backButton = backButton;
		this.passwordEdit = passwordEdit;
		this.passwordLabel = passwordLabel;
		this.newPasswordEdit = newPasswordEdit;
		this.newPasswordLabel = newPasswordLabel;
		this.confirmPasswordEdit = confirmPasswordEdit;
		this.confirmPasswordLabel = confirmPasswordLabel;
		this.submitButton = submitButton;
	}

	public abstract void setView(AccountModifyAllContract.View view);
}
