/*
 * Runs the email sign-up screen, where three text fields and five agreement boxes decide whether
 * nameHintText is activated. That activated state is the gate checked by both the sign-up button
 * and the keyboard Done action before anything is submitted. Text changes flow through RxTextView
 * observables set up once in onCreate; they show or hide error labels and combine the three fields
 * into editTextVerified. Check-box changes arrive in onCheckedChanged, which keeps privacyCheckBox
 * in step as the all-agree box read by onTotalAgreeToggled. submitSignUp builds a ConsumerRegister
 * from the fields and hands it to AuthManager.register, whose callback logs a sign_up event and
 * finishes the screen.
 */
package com.veltevik.gelato.android.auth.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.auth.contract.AuthSignUpContract;
import com.veltevik.gelato.android.auth.dto.ConsumerRegister;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.module.auth.AuthValidator;
import com.veltevik.gelato.android.common.module.dialog.TermsType;
import com.veltevik.gelato.android.common.utils.KeyboardManager;
import com.veltevik.gelato.android.common.utils.LoadingManager;
import com.veltevik.gelato.android.common.utils.UnitConvertUtil;
import com.veltevik.gelato.android.common.utils.permission.PermissionManager;
import com.veltevik.gelato.android.databinding.AuthSignUpActivityBinding;
import com.veltevik.gelato.android.my.settings.notification.dto.NotificationPermission;
import com.veltevik.gelato.android.my.settings.notification.dto.NotificationPurpose;
import com.veltevik.gelato.android.ui.base.BaseActivity;
import com.veltevik.gelato.android.ui.container.FragmentContainerActivity;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import dagger.android.AndroidInjection;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func3;

import timber.log.Timber;

public class AuthSignUpActivity extends BaseActivity implements
        CompoundButton.OnCheckedChangeListener,
        View.OnFocusChangeListener,
        TextView.OnEditorActionListener,
        AuthSignUpContract.View {
    /**
     * Set through AuthSignUpActivity_MembersInjector when AndroidInjection.inject runs in
     * onCreate, and used for screen and click logging.
     */
    @Inject
    FirebaseAnalyticsHelper analyticsHelper;

    /**
     * True once the latest combination of name, email and password passed validation, and reset to
     * false at the start of every new combination. onCheckedChanged reads it, so ticking boxes
     * after typing can still activate nameHintText.
     */
    private boolean editTextVerified;
    /**
     * Created on the first focus gain and reused for every field afterwards; it removes itself
     * after one layout pass, so each focus gain causes one scroll.
     */
    private View.OnLayoutChangeListener layoutChangeListener = null;
    private AuthSignUpActivityBinding binding;

    /**
     * Shared by the five boxes registered in bindCheckAndTextListeners. Unchecking any of them
     * clears privacyCheckBox, and this class registers no checked-change listener on
     * privacyCheckBox, so those programmatic changes do not come back here. With allAgree, name,
     * sms and terms ticked, privacyCheckBox is checked even when emailCheckBox is not.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            binding.privacyCheckBox.setChecked(false);
        }
        if (isAllRequiredChecked()) {
            binding.privacyCheckBox.setChecked(true);
        } else {
            // A missing required box always deactivates the gate, whatever the text fields hold.
            binding.nameHintText.setActivated(false);
        }
        Timber.d("editTextVerfieid: " + editTextVerified);
        // Activation needs both halves. For example, valid fields with termsCheckBox unticked
        // leave nameHintText inactive, and ticking terms afterwards activates it here.
        if (isAllRequiredChecked() && editTextVerified) {
            binding.nameHintText.setActivated(true);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate so analyticsHelper is set before lifecycle
        // callbacks such as onResume use it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.auth_sign_up_activity);
        binding.setView(this);
        // Reads binding, so it must follow setContentView.
        bindCheckAndTextListeners();
        AuthManager.activityStack.add(this);

        readWindowVisibleFrame();
        KeyboardManager.setupHideKeyboardOnTouch(getWindow().getDecorView().getRootView(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void onTotalAgreeToggled() {
        // Copies privacyCheckBox's state to the five listened boxes. Each setChecked fires
        // onCheckedChanged, which recomputes the gate.
        if (binding.privacyCheckBox.isChecked()) {
            setAllChecked(true);
        } else {
            setAllChecked(false);
        }
    }

    /**
     * While the boxes are set one by one, isAllRequiredChecked stays false until termsCheckBox is
     * set, so the intermediate onCheckedChanged calls deactivate the gate; the final state depends
     * only on isAllChecked.
     */
    private void setAllChecked(boolean isAllChecked) {
        binding.allAgreeCheckBox.setChecked(isAllChecked);
        binding.nameCheckBox.setChecked(isAllChecked);
        binding.smsCheckBox.setChecked(isAllChecked);
        binding.termsCheckBox.setChecked(isAllChecked);
        binding.emailCheckBox.setChecked(isAllChecked);
    }

    /**
     * Each terms link opens FragmentContainerActivity's web view with its TermsType URL and an
     * empty second argument.
     */
    @Override
    public void showUsageAgreementTerms() {
        FragmentContainerActivity.Companion.startWebViewActivity(this, TermsType.USAGE_AGREEMENT.getUrl(), "");

    }

    @Override
    public void showUseTerms() {
        FragmentContainerActivity.Companion.startWebViewActivity(this, TermsType.USE.getUrl(), "");

    }

    @Override
    public void showLocationTerms() {
        FragmentContainerActivity.Companion.startWebViewActivity(this, TermsType.LOCATION.getUrl(), "");

    }

    @Override
    public void onSignUpClick() {
        // Same gate as onEditorAction. An inactive nameHintText means a field is invalid or a
        // required box is unticked, and the click is ignored.
        if (!binding.nameHintText.isActivated()) return;
        submitSignUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        analyticsHelper.logScreen(this, "Signup");
    }

    private void submitSignUp() {
        LoadingManager.showLoading(this);
        // passwordInput supplies the name, feeding both AuthManager.setFirstName and the request's
        // firstName; idInput supplies the email and passwordConfirmInput the password.
        AuthManager.setFirstName(binding.passwordInput.getText().toString());
        ConsumerRegister request = ConsumerRegister.builder()
                .email(binding.idInput.getText().toString())
                .firstName(binding.passwordInput.getText().toString())
                .password(binding.passwordConfirmInput.getText().toString())
                .notificationPermissions(buildNotificationPermissions())
                .build();
        // Callback handed to AuthManager.register; when invoked it logs sign_up and finishes this
        // screen. It returns null as its Unit result.
        AuthManager.register(request, this, new kotlin.jvm.functions.Function0<Unit>() {
            @Override
            public Unit invoke() {
                logSignUpSuccess();
                finish();
                return null;
            }
        });

        // Runs right after register is called, not from its callback, so the marketing choice from
        // emailCheckBox is sent without waiting for the registration outcome.
        PermissionManager.updateMarketingPermission(this, isMarketingChecked(), null);
    }

    /**
     * Logs sign_up with success set to true; called only from the register callback.
     */
    private void logSignUpSuccess() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("success", true);
        analyticsHelper.logEvent("sign_up", bundle);

    }

    /**
     * Always a single entry: marketing push, allowed exactly when emailCheckBox is ticked.
     * Arrays.asList returns a fixed-size list.
     */
    private List<NotificationPermission> buildNotificationPermissions() {
        return Arrays.asList(
                NotificationPermission.builder()
                        .isAllow(isMarketingChecked())
                        .purpose(NotificationPurpose.MKT_PUSH)
                        .build()
        );
    }

    @Override
    public void onNameCheckBoxClick() {
    }

    @Override
    public void onTermsCheckBoxClick() {
    }

    @Override
    public void onEmailCheckBoxClick() {

    }

    @Override
    public void onSmsCheckBoxClick() {
    }

    @Override
    public void onAllAgreeCheckBoxClick() {
    }

    @Override
    public void goToFacebookConnect() {
        analyticsHelper.logStartFacebookClick();
        startActivity(new Intent(AuthSignUpActivity.this, AuthFacebookConnectActivity.class));
    }

    @Override
    public void goToSignIn() {
        analyticsHelper.logLoginClick();
        startActivity(new Intent(AuthSignUpActivity.this, AuthSignInActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onFocusChange(final View v, boolean hasFocus) {
        // Losing focus does nothing; only gaining focus attaches the scroll listener.
        if (!hasFocus) {
            return;
        }
        // Once the focused field is laid out, scroll its container into view a little above it
        if (layoutChangeListener == null) {
            layoutChangeListener = (v1, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                // Scrolls to the top of the field's parent minus 5 dp in pixels. For example, a
                // parent at top 400 px with 5 dp converting to 10 px scrolls to y = 390, leaving a
                // small margin above the field's container.
                binding.scrollView.scrollTo(0, ((View)v1.getParent()).getTop() - UnitConvertUtil.dpToPx(5, AuthSignUpActivity.this));
                // Self-removal limits the scroll to one layout pass; without it every later
                // relayout of the field would scroll back to it. The field is already assigned by
                // the time the lambda runs.
                v1.removeOnLayoutChangeListener(layoutChangeListener);
            };
        }

        v.addOnLayoutChangeListener(layoutChangeListener);
    }

    private boolean isAllRequiredChecked() {
        // The four required boxes. emailCheckBox is left out because isMarketingChecked reads it
        // as marketing consent.
        return binding.allAgreeCheckBox.isChecked() && binding.nameCheckBox.isChecked() && binding.smsCheckBox.isChecked() && binding.termsCheckBox.isChecked();
    }

    private boolean isMarketingChecked() {
        return binding.emailCheckBox.isChecked();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only Done is consumed, and only when the gate is active; returning false otherwise
        // leaves the action to the editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (binding.nameHintText.isActivated()) {
                submitSignUp();
                handled = true;
            }
        }
        return handled;
    }

    private void readWindowVisibleFrame() {
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
    }

    private void bindCheckAndTextListeners() {

        binding.allAgreeCheckBox.setOnCheckedChangeListener(AuthSignUpActivity.this);
        binding.nameCheckBox.setOnCheckedChangeListener(AuthSignUpActivity.this);
        binding.smsCheckBox.setOnCheckedChangeListener(AuthSignUpActivity.this);
        binding.emailCheckBox.setOnCheckedChangeListener(AuthSignUpActivity.this);
        binding.termsCheckBox.setOnCheckedChangeListener(AuthSignUpActivity.this);

        // The field roles follow the code: passwordInput feeds the name check, idInput the email
        // checks and passwordConfirmInput the password checks. Each textChanges observable emits
        // the current text on subscribe and then every change.
        Observable<CharSequence> nameChanges = RxTextView.textChanges(binding.passwordInput);
        Observable<CharSequence> emailChanges = RxTextView.textChanges(binding.idInput);
        // emailChanges is subscribed twice, once by the filter chain and once by combineLatest.
        // combineLatest therefore sees the raw text, including characters about to be stripped,
        // followed by the stripped text after setText.
        Observable<CharSequence> passwordChanges = RxTextView.textChanges(binding.passwordConfirmInput);

        // Remove the characters that are not allowed
        emailChanges.filter((Func1<CharSequence, Boolean>) charSequence -> {
                    // Empty text stops here, and nameLabel keeps its current visibility.
                    if (charSequence.toString().length() == 0) return false;
                    if (!AuthValidator.isAllowedCharacters(charSequence)) {
                        // Each rejected character is removed wherever it is, and the cursor stays
                        // after the same kept text. setText emits the text again, and the shorter
                        // text goes through this check again.
                        AuthValidator.removeDisallowedCharacters(binding.idInput, charSequence);
                        return false;
                    }
                    return true;
                }).doOnNext(charSequence -> {
                    // nameLabel (the email error text) is visible while the text is not a valid email.
                    if (AuthValidator.isValidEmail(charSequence)) {
                        binding.nameLabel.setVisibility(View.GONE);
                    } else {
                        binding.nameLabel.setVisibility(View.VISIBLE);
                    }
                }).subscribe();

        passwordChanges.subscribe((Action1<CharSequence>) charSequence -> {
            // Empty text leaves passwordHintText as it was; for example, clearing the field after
            // an invalid entry keeps the hint showing.
            if (charSequence.toString().length() == 0) return;
            if (AuthValidator.isValidPassword(charSequence)) {
                binding.passwordHintText.setVisibility(View.GONE);
            } else {
                binding.passwordHintText.setVisibility(View.VISIBLE);
            }
        });


        // Because each textChanges emits its initial text, combineLatest fires once at setup with
        // three empty strings. That fails the name check and deactivates nameHintText.
        Observable.combineLatest(nameChanges, emailChanges, passwordChanges, new Func3<CharSequence, CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence name, CharSequence email, CharSequence password) {
                editTextVerified = false;
                // The name needs at least two characters after trimming. " a " trims to "a"
                // (length 1) and fails, while "Al" passes.
                if (name.toString().trim().length() < 2) return false;
                if (!AuthValidator.isValidEmail(email)) return false;
                if (!AuthValidator.isValidPassword(password)) return false;
                return true;
            }
        }).subscribe(fieldsValid -> {
            // editTextVerified is set to true only here; the false case relies on the reset at the
            // start of call.
            if (fieldsValid) {
                editTextVerified = true;
            }
            if (fieldsValid && isAllRequiredChecked()) {
                binding.nameHintText.setActivated(true);
            } else {
                binding.nameHintText.setActivated(false);
            }
        });


        // All three fields share the focus scroll, and only passwordConfirmInput handles the Done
        // action.
        binding.passwordInput.setOnFocusChangeListener(AuthSignUpActivity.this);
        binding.idInput.setOnFocusChangeListener(AuthSignUpActivity.this);
        binding.passwordConfirmInput.setOnFocusChangeListener(AuthSignUpActivity.this);
        binding.passwordConfirmInput.setOnEditorActionListener(AuthSignUpActivity.this);

    }
}
