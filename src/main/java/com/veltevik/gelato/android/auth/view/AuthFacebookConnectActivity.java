/*
 * Full-screen host that starts Facebook login as soon as it is created and passes every activity
 * result to FacebookConnectManager. onCreate injects, binds the layout, sets the fullscreen flags,
 * decodes the background and creates the manager, which opens the login prompt at once. After
 * forwarding a result it logs a login event whose success flag is false only for RESULT_CANCELED.
 * On RESULT_CANCELED it also hides loading and closes.
 */
package com.veltevik.gelato.android.auth.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.auth.manager.FacebookConnectManager;
import com.veltevik.gelato.android.common.utils.BitmapUtil;
import com.veltevik.gelato.android.common.utils.LoadingManager;
import com.veltevik.gelato.android.databinding.AuthFacebookConnectActivityBinding;
import com.veltevik.gelato.android.ui.base.BaseActivity;
import com.veltevik.gelato.android.utils.ScreenUtils;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.android.AndroidInjection;

public class AuthFacebookConnectActivity extends BaseActivity
{

    FirebaseAnalyticsHelper analyticsHelper;

    private AuthFacebookConnectActivityBinding binding;
    /**
     * Created in onCreate. onActivityResult and onDestroy both use it without a null check.
     */
    private FacebookConnectManager connectManager;

    private void inflateBinding()
    {
        binding = DataBindingUtil.setContentView(this, R.layout.auth_facebook_connect_activity);
    }

    private void setupFullscreen()
    {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void setupBackground()
    {
        Bitmap decodedBitmap = BitmapUtil.decodeSampledResource(getResources(), R.drawable.bridge_bg, ScreenUtils.INSTANCE.getScreenWidth(), ScreenUtils.INSTANCE.getScreenHeight());
        binding.facebookLogo.setImageBitmap(decodedBitmap);
    }

    private void startFacebookLogin()
    {
        connectManager = new FacebookConnectManager(this);
        connectManager.login();
    }

    @Override
    public void finish()
    {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The manager sees the result first, so Facebook results reach the login callback and
        // request code 1 finishes the screen before the analytics below run.
        connectManager.onActivityResult(requestCode, resultCode, data);
        // Any cancel, from the Facebook prompt or from the sign-up screen, is logged as a failed
        // login. Every other code, such as RESULT_OK, is logged as success even though the server
        // sign-in may still be running.
        if(resultCode == RESULT_CANCELED) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("success", false);
            analyticsHelper.logEventWithScreen("login", bundle, this, "Login");
            LoadingManager.hideLoading();
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("success", true);
            analyticsHelper.logEventWithScreen("login", bundle, this, "Login");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        inflateBinding();
        setupFullscreen();
        setupBackground();
        startFacebookLogin();
    }

    @Override
    protected void onDestroy()
    {
        BitmapUtil.recycleImage(binding.facebookLogo);
        // Stops token tracking so that a token change after this screen is gone does not start a
        // sign-in on a destroyed activity.
        connectManager.stopTracking();
        super.onDestroy();
    }

}
