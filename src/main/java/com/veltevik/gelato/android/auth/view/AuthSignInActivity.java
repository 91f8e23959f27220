/*
 * Email and password login screen. setupValidation builds two RxJava 1 text streams: one strips
 * disallowed characters from the id field, and the other combines id and password and activates
 * findIdButton only when both pass the format checks. The sign-in button and the keyboard done
 * action call attemptSignIn only while that button is activated. loginInProgress blocks a second
 * request until AuthManager's processor reports execute or cancel. Focusing either field hides the
 * title text and scrolls the field into view after its next layout change.
 */
package com.veltevik.gelato.android.auth.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.veltevik.gelato.android.ClassName;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.auth.contract.AuthSignInContract;
import com.veltevik.gelato.android.auth.dto.AuthRequest;
import com.veltevik.gelato.android.common.module.MethodProcessor;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.module.auth.AuthValidator;
import com.veltevik.gelato.android.common.utils.KeyboardManager;
import com.veltevik.gelato.android.common.utils.UnitConvertUtil;
import com.veltevik.gelato.android.databinding.AuthSignInActivityBinding;
import com.veltevik.gelato.android.ui.base.BaseActivity;
import com.veltevik.gelato.android.ui.container.FragmentContainerActivity;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.android.AndroidInjection;

import rx.Observable;
import rx.functions.Func1;

public class AuthSignInActivity extends BaseActivity implements View.OnFocusChangeListener, TextView.OnEditorActionListener, AuthSignInContract.View
{

    /**
     * Package-private so AuthSignInActivity_MembersInjector can set it during
     * AndroidInjection.inject in onCreate.
     */
    FirebaseAnalyticsHelper analyticsHelper;

    private AuthSignInActivityBinding binding;
    /**
     * One-shot scroll listener. It is created on the first focus and reused afterwards, and it
     * removes itself after it runs.
     */
    private View.OnLayoutChangeListener layoutListener = null;
    /**
     * Set before the request and cleared in both execute and cancel; if neither is called, further
     * sign-in attempts are ignored.
     */
    private boolean loginInProgress;

    private void setupValidation()
    {
        Observable<CharSequence> userId = RxTextView.textChanges(binding.idInput);
        Observable<CharSequence> userPass = RxTextView.textChanges(binding.passwordInput);

        // The empty check runs first. When the id fails isAllowedCharacters, the disallowed
        // characters are removed from the field, the cursor is kept, and the value is rejected.
        userId.filter((Func1<CharSequence, Boolean>) charSequence -> {
            if (charSequence.toString().length() == 0)
                return false;

            if (!AuthValidator.isAllowedCharacters(charSequence)) {
                AuthValidator.removeDisallowedCharacters(binding.idInput, charSequence);
                return false;
            }

            return true;
        }).subscribe();

        // RxBinding's textChanges emits the current text on subscription, so combineLatest
        // evaluates once at startup and again on every edit of either field. The filter
        // subscription above only strips characters and does not gate these values.
        Observable.combineLatest(userId, userPass, (u, p) -> {
            boolean isEmail = u.toString().matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
            boolean isNotWhiteSpace = !"".equals(u.toString().trim());
            // Needs at least one letter and one digit anywhere: "abc12345" passes and "abcdefgh"
            // fails.
            boolean isPasswordValid = p.toString().matches("^(?=.*[a-zA-Z]+)(?=.*[0-9]+).+");
            // At least eight characters, all from ASCII letters, digits and the listed symbols. A
            // space or a non-ASCII character anywhere fails, so "abc 1234" is rejected.
            boolean isPassLength = p.toString().matches("^[a-zA-Z0-9\\`\\~\\!\\@\\#\\$%\\^&\\*\\(\\)_\\-\\+=\\{\\}\\[\\]\\\\\\|\\:\\;\\\"\\'\\<\\>\\,\\.\\?\\/]{8,}$");
            boolean isPassWhiteSpace = !"".equals(p.toString().trim());
            return isEmail && isNotWhiteSpace && isPasswordValid && isPassLength && isPassWhiteSpace;
        }).subscribe(isValid -> {
            // The activated state is the only gate that onSignInClick and onEditorAction check
            // before attemptSignIn.
            if (isValid)
                binding.findIdButton.setActivated(true);
            else
                binding.findIdButton.setActivated(false);
        });

        binding.idInput.setOnFocusChangeListener(this);
        binding.passwordInput.setOnFocusChangeListener(this);
        binding.passwordInput.setOnEditorActionListener(this);
    }

    private void attemptSignIn()
    {
        if (!loginInProgress) {
            loginInProgress = true;
            // Uses the raw field text. Validation only decided whether the button is active.
            AuthRequest request = AuthRequest.buildAccessTokenRequest(binding.idInput.getText().toString(), binding.passwordInput.getText().toString());
            AuthManager.signInWithProcessor(request, this, new MethodProcessor() {
                @Override
                public void execute() {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("success", true);
                    analyticsHelper.logEventWithScreen("login", bundle, AuthSignInActivity.this, "Login");
                    loginInProgress = false;
                }

                @Override
                public void cancel() {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("success", false);
                    analyticsHelper.logEventWithScreen("login", bundle, AuthSignInActivity.this, "Login");
                    // The title that onFocusChange hid is shown again after a failed sign-in.
                    binding.titleText.setVisibility(View.VISIBLE);
                    loginInProgress = false;
                }
            });
        }
    }

    @Override
    public void openPasswordSearch()
    {
        Intent intent = new Intent(this, FragmentContainerActivity.class);
        intent.putExtra("fragmentName", ClassName.INSTANCE.getSearchPasswordFragmentName());
        startActivity(intent);
    }

    @Override
    public void onSignInClick()
    {
        analyticsHelper.logLoginClick();
        // The click is logged even when the button is inactive and nothing is sent.
        if (binding.findIdButton.isActivated())
            attemptSignIn();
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
    public void close()
    {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.auth_sign_in_activity);
        binding.setView(this);
        // Adds this screen to AuthManager's shared activity stack; this class never removes it.
        AuthManager.activityStack.add(this);
        setupValidation();
        // Touches on the root view hide the keyboard.
        KeyboardManager.setupHideKeyboardOnTouch(getWindow().getDecorView().getRootView(), this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Returns true only when a sign-in was started. Otherwise false lets the default handling
        // of the done action run.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (binding.findIdButton.isActivated()) {
                attemptSignIn();
                return true;
            }
        }

        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        // Focus loss is ignored, so the title stays hidden until a sign-in is cancelled.
        if (!hasFocus)
            return;

        if (v.getId() == R.id.email_edit_text && hasFocus)
            binding.titleText.setVisibility(View.INVISIBLE);
        if (v.getId() == R.id.password_edit_text && hasFocus)
            binding.titleText.setVisibility(View.INVISIBLE);

        if (layoutListener == null) {
            layoutListener = (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                // Scrolls so the field's parent sits 5dp below the top. Example: parent top 400px
                // at density 2 gives 5dp = 10px, so the scroll target is 390.
                int scrollOffsetY = ((View) view.getParent()).getTop();
                binding.scrollView.scrollTo(0, scrollOffsetY - UnitConvertUtil.dpToPx(5, this));
                // Self-removal makes the listener run once per focus; the next focus adds it
                // again.
                view.removeOnLayoutChangeListener(layoutListener);
            };
        }

        // The scroll happens on the focused view's next layout change, not right away.
        v.addOnLayoutChangeListener(layoutListener);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        analyticsHelper.logScreen(this, "Login");
    }

}
