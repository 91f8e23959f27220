/*
 * Runs the agreement step of a Facebook sign-up. The screen reads a SocialAuthRequest as JSON from
 * the socialUserConnectionDTO extra and backs out at once if the extra is missing. Five agreement
 * boxes plus totalAgreeCheckBox feed onCheckedChanged, which keeps the total box in step and
 * activates pushAgreeText once the four required boxes are ticked. That activated state gates
 * onSignUpClick, which hands the request to FacebookSignUpPresenter; showSuccess,
 * showFacebookError and close handle the outcome.
 */
package com.veltevik.gelato.android.auth.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.auth.contract.AuthFacebookSignUpContract;
import com.veltevik.gelato.android.auth.dto.SocialAuthRequest;
import com.veltevik.gelato.android.auth.presenter.FacebookSignUpPresenter;
import com.veltevik.gelato.android.common.event.GelatoLoginEvent;
import com.veltevik.gelato.android.common.module.BusProvider;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.module.dialog.TermsType;
import com.veltevik.gelato.android.common.utils.GelatoToast;
import com.veltevik.gelato.android.common.utils.GsonConvertor;
import com.veltevik.gelato.android.common.utils.LoadingManager;
import com.veltevik.gelato.android.databinding.AuthFacebookSignUpActivityBinding;
import com.veltevik.gelato.android.ui.base.BaseActivity;
import com.veltevik.gelato.android.ui.container.FragmentContainerActivity;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import timber.log.Timber;

public class FacebookSignUpActivity extends BaseActivity implements
        CompoundButton.OnCheckedChangeListener,
        AuthFacebookSignUpContract.View {
    @Inject
    FirebaseAnalyticsHelper analyticsHelper;

    /**
     * Built in onCreate with this activity as its view, before the extra is checked.
     */
    private FacebookSignUpPresenter presenter;
    /**
     * Parsed once in onCreate from the extra's JSON and passed unchanged to each presenter.signUp
     * call.
     */
    private SocialAuthRequest socialAuthRequest;
    private AuthFacebookSignUpActivityBinding binding;

    /**
     * Handles all six boxes, including totalAgreeCheckBox itself. Any uncheck clears the total
     * box. A check on a box whose tag is not totalAgreeCheckBox sets the total box only when all
     * five individual boxes are ticked; that setChecked fires this method again for the total box,
     * where the tag test skips the re-check.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Timber.d("totalAgreeCheckBox checked changed");
        Timber.d("isChecked: " + isChecked);
        if(!isChecked) {
            binding.totalAgreeCheckBox.setChecked(false);
            Timber.d("tag: "+compoundButton.getTag());

        } else if(!"totalAgreeCheckBox".equals(compoundButton.getTag())) {
            if(isEveryBoxChecked()) binding.totalAgreeCheckBox.setChecked(true);
        }

        Timber.d("isAllChecked(): " + isAllRequiredChecked());
        // The gate uses only the four required boxes. For example, with those ticked and
        // privacyAgreeCheckBox clear, pushAgreeText is active while totalAgreeCheckBox stays
        // clear.
        if(isAllRequiredChecked()) {
            binding.pushAgreeText.setActivated(true);
        } else {
            binding.pushAgreeText.setActivated(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.auth_facebook_sign_up_activity);
        binding.setView(this);

        presenter = new FacebookSignUpPresenter(this);
        // Without the extra there is nothing to sign up with; the screen backs out before
        // listeners are bound or the activity is added to AuthManager.activityStack.
        if(!getIntent().hasExtra("socialUserConnectionDTO")) {
            onBackPressed();
            return;
        }
        socialAuthRequest = GsonConvertor.fromJson(getIntent().getExtras().getString("socialUserConnectionDTO"), SocialAuthRequest.class);
        bindCheckListeners();
        AuthManager.activityStack.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        analyticsHelper.logScreen(this, "SignupAgree");

    }

    @Override
    public void onSmsAgreeCheckBoxClick() {
    }

    @Override
    public void onSignUpClick() {
        // Ignored while pushAgreeText is inactive. The marketing flag sent comes from
        // privacyAgreeCheckBox.
        if(!binding.pushAgreeText.isActivated()) return;
        LoadingManager.showLoading(this);
        presenter.signUp(socialAuthRequest, isMarketingChecked());
    }

    @Override
    public void onEmailAgreeCheckBoxClick() {

    }

    @Override
    public void onPushAgreeCheckBoxClick() {
    }


    @Override
    public void showSuccess() {
        // The account fetch starts before the login event is posted on the bus.
        AuthManager.fetchAccountAndFinishLogin(this, true);
        BusProvider.getBus().post(new GelatoLoginEvent());
    }

    @Override
    public void onPrivacyCheckBoxClick() {
    }


    @Override
    public void close() {
        LoadingManager.hideLoading();
        finish();
    }

    /**
     * Copies totalAgreeCheckBox's state to the five individual boxes. Each setChecked fires
     * onCheckedChanged, which rechecks the total box once the last box is ticked and recomputes
     * the gate.
     */
    @Override
    public void onTotalAgreeToggled() {
        Timber.d("totalAgreeCheckBox.isChecked(): " + binding.totalAgreeCheckBox.isChecked());
        if (binding.totalAgreeCheckBox.isChecked()) {
            setAllChecked(true);
        } else {
            setAllChecked(false);
        }
    }

    private void setAllChecked(boolean isAllChecked) {
        binding.privacyCheckBox.setChecked(isAllChecked);
        binding.pushAgreeCheckBox.setChecked(isAllChecked);
        binding.emailAgreeCheckBox.setChecked(isAllChecked);
        binding.smsAgreeCheckBox.setChecked(isAllChecked);
        binding.privacyAgreeCheckBox.setChecked(isAllChecked);
    }
    @Override
    public void showUseTerms() {
        FragmentContainerActivity.Companion.startWebViewActivity(this, TermsType.USE.getUrl(), "");
    }
    /**
     * After the presenter's retries fail: hides loading, shows the failure toast and closes.
     */
    @Override
    public void showFacebookError() {
        LoadingManager.hideLoading();
        finishScreen();
    }

    /**
     * Also the tail of showFacebookError: the toast is made with the application context, and the
     * activity finishes right after showing it.
     */
    @Override
    public void finishScreen() {
        GelatoToast.makeText(
                getApplicationContext(), "페이스북 연동이 실패 하였습니다.",
                Toast.LENGTH_SHORT,
                Gravity.CENTER_VERTICAL).show();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    android.content.Intent data) {
        Timber.d("onActivityResult call");
        super.onActivityResult(requestCode, resultCode, data);
    }

    private boolean isAllRequiredChecked() {
        return  binding.privacyCheckBox.isChecked() && binding.pushAgreeCheckBox.isChecked() && binding.emailAgreeCheckBox.isChecked() && binding.smsAgreeCheckBox.isChecked();
    }
    /**
     * Marketing consent comes from privacyAgreeCheckBox, the one box outside the required four.
     */
    private boolean isMarketingChecked() {
        return binding.privacyAgreeCheckBox.isChecked();
    }

    /**
     * Registers the total box as well, so its own changes also pass through onCheckedChanged.
     */
    private void bindCheckListeners() {
        binding.totalAgreeCheckBox.setOnCheckedChangeListener(FacebookSignUpActivity.this);
        binding.privacyCheckBox.setOnCheckedChangeListener(FacebookSignUpActivity.this);
        binding.pushAgreeCheckBox.setOnCheckedChangeListener(FacebookSignUpActivity.this);
        binding.emailAgreeCheckBox.setOnCheckedChangeListener(FacebookSignUpActivity.this);
        binding.smsAgreeCheckBox.setOnCheckedChangeListener(FacebookSignUpActivity.this);
        binding.privacyAgreeCheckBox.setOnCheckedChangeListener(FacebookSignUpActivity.this);

    }

    /**
     * All five individual boxes. Only this check decides when the total box becomes checked.
     */
    private boolean isEveryBoxChecked() {
        return binding.privacyCheckBox.isChecked() && binding.pushAgreeCheckBox.isChecked() && binding.emailAgreeCheckBox.isChecked() && binding.smsAgreeCheckBox.isChecked() && binding.privacyAgreeCheckBox.isChecked();
    }

    @Override
    public void showLocationTerms() {
        FragmentContainerActivity.Companion.startWebViewActivity(this, TermsType.LOCATION.getUrl(), "");
    }

    @Override
    public void showUsageAgreementTerms() {
        FragmentContainerActivity.Companion.startWebViewActivity(this, TermsType.USAGE_AGREEMENT.getUrl(), "");

    }
}
