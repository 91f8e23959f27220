/*
 * Abstract binding that exposes only a logo image view; the guide view passed to its constructor
 * is kept in no field.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AuthFacebookConnectActivityBinding extends ViewDataBinding {
	public final ImageView facebookLogo;

	protected AuthFacebookConnectActivityBinding(
		Object bindingComponent, View root, int localFieldCount, ImageView facebookLogo, View guideView
	) {
		super(bindingComponent, root, localFieldCount);
		this.facebookLogo = facebookLogo;
	}
}
