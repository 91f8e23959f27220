/*
 * Runs a form that takes an email from passwordEdit and an optional password typed twice, in
 * confirmPasswordEdit and newPasswordEdit, and asks the server to send a confirmation mail.
 * onCreate inflates the binding and wires the Rx text streams before onCreateView hands back the
 * root, so binding is set before any other method reads it. The streams update the error labels,
 * and a combined stream keeps the submit button's activated state. Both the button path and the
 * Done key check that state before submit builds the DTO for the presenter. The presenter answers
 * through onEmailConfirmSent, onEmailAlreadyUsed or onError, and each of these shows a popup.
 */
package com.veltevik.gelato.android.ui.settings.account.modify.all;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.squareup.otto.Bus;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.auth.dto.EmailConfirmDTO;
import com.veltevik.gelato.android.common.module.BusProvider;
import com.veltevik.gelato.android.common.module.auth.AuthValidator;
import com.veltevik.gelato.android.common.module.dialog.GelatoPopupBuilder;
import com.veltevik.gelato.android.common.utils.KeyboardManager;
import com.veltevik.gelato.android.common.utils.StringUtil;
import com.veltevik.gelato.android.common.view.GelatoPopupDialog;
import com.veltevik.gelato.android.databinding.AccountModifyAllActivityBinding;
import com.veltevik.gelato.android.my.event.RequestEmailConfirmEvent;
import com.veltevik.gelato.android.ui.base.BaseFragment;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class AccountModifyAllFragment extends BaseFragment
        implements AccountModifyAllContract.View, TextView.OnEditorActionListener {

    /* AccountModifyAllPresenter이다 */
    AccountModifyAllPresenter presenter = new AccountModifyAllPresenter(this);

    /* AccountModifyAll로 바인딩된 View이다 */
    private AccountModifyAllActivityBinding binding;

    /* otto bus */
    private Bus bus = BusProvider.getBus();

    /**
     * Needs binding to be set, so it runs after initBinding in onCreate.
     */
    private void bindEvents() {
        setupTextWatchers();
        setupEditorAction();
    }

    private void setupEditorAction() {
        // Only newPasswordEdit reacts to the keyboard's Done action; the other fields cannot
        // submit from the keyboard.
        binding.newPasswordEdit.setOnEditorActionListener(this);
    }

    private void setupTextWatchers() {
        // The variable names do not match the fields: passwordEdit carries the email,
        // confirmPasswordEdit the first password and newPasswordEdit its repeat.
        Observable<CharSequence> emailChanges = RxTextView.textChanges(binding.passwordEdit);
        Observable<CharSequence> newPasswordChanges = RxTextView.textChanges(binding.confirmPasswordEdit);
        Observable<CharSequence> repeatChanges = RxTextView.textChanges(binding.newPasswordEdit);

        // 허용되지 않는 문자가 입력되면 해당 글자를 지운다.
        emailChanges.filter((Func1<CharSequence, Boolean>) it -> {
            // Empty text answers false without touching labels. Disallowed characters are removed
            // wherever they occur and the cursor is kept, so "a#b" is reset to "ab".
            if (it.toString().length() == 0) {
                return false;
            } else if (!AuthValidator.isAllowedCharacters(it)) {
                AuthValidator.removeDisallowedCharacters(binding.passwordEdit, it);
                return false;
            }

            return true;
        }).doOnNext(t -> {
            // Here the button follows the email alone; the combined stream below also sets it from
            // the whole form whenever any field changes.
            if (AuthValidator.isValidEmail(t)) {
                binding.passwordLabel.setVisibility(View.GONE);
                binding.submitButton.setActivated(true);
            } else {
                binding.passwordLabel.setVisibility(View.VISIBLE);
                binding.submitButton.setActivated(false);
            }
        }).subscribe();


        newPasswordChanges.subscribe((Action1<CharSequence>) t -> {
            // Empty or whitespace-only text leaves the labels as they were, so clearing the field
            // does not hide an earlier message.
            if (t.toString().trim().length() == 0) return;
            // Both labels are hidden first so that at most one message shows: a format error
            // returns before the match check, so only a well-formed password can show the mismatch
            // label.
            binding.confirmPasswordLabel.setVisibility(View.GONE);
            binding.newPasswordLabel.setVisibility(View.GONE);
            if (!isPasswordValid()) {
                binding.confirmPasswordLabel.setText("비밀번호는 영문, 숫자 조합으로 8자 이상으로 설정해 주세요.");
                binding.confirmPasswordLabel.setVisibility(View.VISIBLE);
                return;
            }

            if (!isPasswordMatching()) {
                binding.newPasswordLabel.setVisibility(View.VISIBLE);
            }
        });

        repeatChanges.subscribe((Action1<CharSequence>) t -> {
            // Edits to the repeat field only recheck the match, reusing newPasswordLabel; blank
            // text is ignored as above.
            if (t.toString().trim().length() == 0) return;
            binding.newPasswordLabel.setVisibility(View.GONE);
            if (!isPasswordMatching()) {
                binding.newPasswordLabel.setVisibility(View.VISIBLE);
            }
        });

        // Emits once all three fields have produced a value and then on every change to any of
        // them; the lambda ignores the values and rereads the widgets through isFormValid.
        Observable.combineLatest(emailChanges, newPasswordChanges, repeatChanges, (email, newPassword, repeat) -> {
            return isFormValid();
        }).subscribe(t -> binding.submitButton.setActivated(t));
    }

    private boolean isPasswordEmpty() {
        return StringUtil.isBlank(binding.confirmPasswordEdit.getText().toString());
    }

    /**
     * Exact, untrimmed comparison: "abc" and "abc " do not match, while two empty fields do.
     */
    private boolean isPasswordMatching() {
        return binding.confirmPasswordEdit.getText().toString()
                .equals(binding.newPasswordEdit.getText().toString());
    }

    /**
     * An empty password counts as valid, so the password is optional and is only checked once
     * something is typed.
     */
    private boolean isPasswordValid() {
        return isPasswordEmpty()
                || AuthValidator.isValidPassword(binding.confirmPasswordEdit.getText().toString());
    }

    private EmailConfirmDTO buildConfirmDto() {
        // A password is sent only when confirmPasswordEdit is not blank; the value comes from
        // newPasswordEdit, which isFormValid has required to equal it.
        if (!isPasswordEmpty()) {
            EmailConfirmDTO dto = new EmailConfirmDTO(null, null);
            dto.setEmail(binding.passwordEdit.getText().toString());
            dto.setPassword(binding.newPasswordEdit.getText().toString());
            return dto;
        }

        // Without a password the DTO carries the email alone.
        EmailConfirmDTO dto = new EmailConfirmDTO(null, null);
        dto.setEmail(binding.passwordEdit.getText().toString());
        return dto;
    }

    private void submit() {
        // Keeps an invalid form from being sent, since onSubmitRequested reaches here without the
        // Done-key check.
        if (!binding.submitButton.isActivated()) return;
        presenter.requestEmailConfirm(buildConfirmDto());
    }

    private boolean isFormValid() {
        // All three checks are computed before combining. Example: a valid email with both
        // password fields empty gives true, true, true, so an email-only request can be sent;
        // "abc1" against "abc2" fails the match and deactivates submit.
        boolean passwordValid = isPasswordValid();
        boolean passwordsMatch = isPasswordMatching();
        boolean emailValid = AuthValidator.isValidEmail(binding.passwordEdit.getText().toString());
        return passwordValid && passwordsMatch && emailValid;
    }

    public static AccountModifyAllFragment newInstance(Bundle bundle) {
        AccountModifyAllFragment fragment = new AccountModifyAllFragment();
        // The bundle is stored as the fragment's arguments; nothing in this class reads them back.
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inflates the layout that onCreateView returns as this fragment's view. It must run before
     * bindEvents, which reads the binding fields.
     */
    private void initBinding() {
        // Inflated without a parent because no container exists yet in onCreate; setView hands
        // this fragment to the layout.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.account_modify_all_activity, null, false);
        binding.setView(this);
    }

    @Override
    public void onEmailConfirmSent() {
        GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(getActivity());
        builder.setPhone("인증 메일이 발송되었습니다.");
        builder.setConfirmText("확인");
        builder.setDimBackground(true);
        builder.setShowButtons(false);
        // Runs only when the user confirms: the keyboard is toggled, then RequestEmailConfirmEvent
        // is posted on the shared bus.
        builder.setConfirmCallback(() -> {
            KeyboardManager.toggleKeyboard(getActivity());
            this.bus.post(new RequestEmailConfirmEvent());
        });
        builder.build().show();
    }

    /**
     * The presenter calls this for any non-successful HTTP response, not only a taken address; the
     * popup has no callback, so the form stays open for another try.
     */
    @Override
    public void onEmailAlreadyUsed() {
        GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(getActivity());
        builder.setPhone("이미 사용중인 이메일입니다 다른 이메일 주소를 입력해주세요.");
        builder.setConfirmText("확인");
        builder.setDimBackground(true);
        builder.setShowButtons(false);
        builder.build().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binding and event wiring happen here, before onCreateView, which only returns the
        // already built root.
        super.onCreate(savedInstanceState);
        initBinding();
        bindEvents();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view inflated in onCreate; the inflater and container passed here are not
        // used.
        return binding.getRoot();
    }

    /**
     * Reached when the request still fails after the presenter's retries.
     */
    @Override
    public void onError(Throwable throwable) {
        GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(getActivity());
        builder.setPhone("인증 메일 요청에 실패했습니다. 잠시 후 다시 시도해 주세요.");
        builder.setConfirmText("확인");
        builder.setDimBackground(true);
        builder.setShowButtons(false);
        builder.build().show();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returns true only when it submitted, so the default IME
        // handling runs otherwise.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (binding.submitButton.isActivated()) {
                submit();
                return true;
            }

            return false;
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts focus and the keyboard on passwordEdit, the email field, each time the fragment
        // resumes.
        KeyboardManager.showKeyboard(getActivity(), binding.passwordEdit);
    }

    @Override
    public void onSubmitRequested() {
        // Submit path called from the layout side; submit itself checks the button state.
        submit();
    }

    @Override
    public void onCancel() {

    }
}
