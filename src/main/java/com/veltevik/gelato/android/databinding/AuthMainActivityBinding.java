/*
 * Declares the view fields of an entry screen: three sign-in icons, a close button, sign-up and
 * login texts, and the contract view that a subclass forwards clicks to.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.auth.contract.AuthBridgeContract;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;

public abstract class AuthMainActivityBinding extends ViewDataBinding {
	public final RelativeLayout rootLayout;
	public final ImageView kakaoIcon;
	public final ImageView naverIcon;
	public final ImageView facebookIcon;
	public final ImageButton closeButton;
	public final NotoSansTextView signUpText;
	public final NotoSansTextView loginText;
	/**
	 * Null until setView runs; the implementation ignores clicks while it is null.
	 */
	protected AuthBridgeContract.View view;

	/**
	 * linearLayout is accepted but not stored, so it cannot be reached through this binding.
	 */
	protected AuthMainActivityBinding(
		Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout, RelativeLayout rootLayout,
		ImageView kakaoIcon, ImageView naverIcon, ImageView facebookIcon, ImageButton closeButton,
		NotoSansTextView signUpText, NotoSansTextView loginText
	) {
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
		this.kakaoIcon = kakaoIcon;
		this.naverIcon = naverIcon;
		this.facebookIcon = facebookIcon;
		this.closeButton = closeButton;
		this.signUpText = signUpText;
		this.loginText = loginText;
	}

	/**
	 * Implemented by the subclass, which records the view for click dispatch.
	 */
	public abstract void setView(AuthBridgeContract.View view);
}
