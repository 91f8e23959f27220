/*
 * Entry screen of the login flow. It offers sign-in, Facebook connect and sign-up, and each one is
 * launched as its own activity after the matching analytics click is logged. onCreate injects
 * dependencies before super, binds the layout with this activity as its view handler, loads the
 * background and logo, and adds the activity to AuthManager.activityStack. onDestroy recycles the
 * decoded background bitmap, and onResume logs the screen view.
 */
package com.veltevik.gelato.android.auth.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.auth.contract.AuthBridgeContract;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.utils.BitmapUtil;
import com.veltevik.gelato.android.config.glide.GlideApp;
import com.veltevik.gelato.android.databinding.AuthMainActivityBinding;
import com.veltevik.gelato.android.ui.base.BaseActivity;
import com.veltevik.gelato.android.utils.ScreenUtils;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.android.AndroidInjection;

public class AuthBridgeActivity extends BaseActivity implements AuthBridgeContract.View
{

    private AuthMainActivityBinding binding;

    /**
     * Package-private so that AuthBridgeActivity_MembersInjector can assign it during
     * AndroidInjection.inject. It is null before onCreate runs.
     */
    FirebaseAnalyticsHelper analyticsHelper;

    /**
     * The background is decoded and sampled to the screen size to limit memory, and it is recycled
     * in onDestroy. The logo goes through Glide with resource disk caching and no crossfade.
     */
    private void setupViews()
    {
        Bitmap decodedBitmap = BitmapUtil.decodeSampledResource(getResources(), R.drawable.bridge_bg, ScreenUtils.INSTANCE.getScreenWidth(), ScreenUtils.INSTANCE.getScreenHeight());
        binding.naverIcon.setImageBitmap(decodedBitmap);
        GlideApp.with(this)
                .load(R.drawable.bg_logo_text)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(binding.facebookIcon);
    }

    @Override
    public void close()
    {
        finish();
    }

    @Override
    public void openSignIn()
    {
        analyticsHelper.logLoginClick();
        Intent i = new Intent(this, AuthSignInActivity.class);
        startActivity(i);
    }

    @Override
    public void openFacebookConnect()
    {
        analyticsHelper.logStartFacebookClick();
        Intent i = new Intent(this, AuthFacebookConnectActivity.class);
        startActivity(i);
    }

    @Override
    public void openSignUp()
    {
        analyticsHelper.logSignUpClick();
        Intent i = new Intent(this, AuthSignUpActivity.class);
        startActivity(i);
    }

    @Override
    public void onBackPressed()
    {
       super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Injection has to come before super.onCreate so that analyticsHelper is set before any
        // click or onResume uses it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.auth_main_activity);
        binding.setView(this);
        setupViews();
        // Adds this screen to AuthManager's shared activity stack; this class never removes it.
        AuthManager.activityStack.add(this);
    }

    @Override
    protected void onDestroy()
    {
        // Recycles the bitmap from setupViews before super tears down the views, freeing its pixel
        // memory; the image view must not draw it afterwards.
        BitmapUtil.recycleImage(binding.naverIcon);
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        analyticsHelper.logScreen(this, "LoginBridge");
    }

}
