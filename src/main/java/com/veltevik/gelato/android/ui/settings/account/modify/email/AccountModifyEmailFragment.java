/*
 * Lets the user replace the account email. The field is prefilled with the current address from
 * AuthManager, a text stream checks each edit and sets the submit button's activated state, and
 * submit sends an email-only DTO through the presenter. The binding is created in onCreateView and
 * events are wired in onViewCreated, so every method that reads binding relies on the view
 * existing. A sent mail is confirmed in a popup that pops back to AccountInfoFragment and posts
 * RequestEmailConfirmEvent; the other outcomes only show a popup and keep the form.
 */
package com.veltevik.gelato.android.ui.settings.account.modify.email;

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
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.module.auth.AuthValidator;
import com.veltevik.gelato.android.common.module.dialog.GelatoPopupBuilder;
import com.veltevik.gelato.android.common.utils.KeyboardManager;
import com.veltevik.gelato.android.common.view.GelatoPopupDialog;
import com.veltevik.gelato.android.databinding.FragmentAccountModifyEmailBinding;
import com.veltevik.gelato.android.my.event.RequestEmailConfirmEvent;
import com.veltevik.gelato.android.ui.base.BaseFragment;
import com.veltevik.gelato.android.ui.settings.account.AccountInfoFragment;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.DefaultHorizontalAnimator;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.FragmentAnimator;

import rx.Observable;
import rx.functions.Func1;

public class AccountModifyEmailFragment extends BaseFragment
        implements AccountModifyEmailContract.View, TextView.OnEditorActionListener {

    /*AccountModifyEmailPresenter 이다 */
    AccountModifyEmailPresenter presenter = new AccountModifyEmailPresenter(this);

    /**
     * Assigned in onCreateView; it is null before that, so nothing may read it earlier.
     */
    private FragmentAccountModifyEmailBinding binding;

    /*OTTO BUS*/
    private Bus bus = BusProvider.getBus();

    /**
     * The watcher is wired first, then setupEditorAction prefills the field, so the prefilled
     * address passes through the watcher, which marks it as the current email and leaves submit
     * deactivated.
     */
    private void bindEvents() {
        setupEmailWatcher();
        setupEditorAction();
    }

    private void setupEditorAction() {
        binding.emailInput.setOnEditorActionListener(this);
        // Prefills the stored email; nothing can be submitted until it is changed to a different
        // valid address.
        binding.emailInput.setText(AuthManager.getEmail());
    }

    private void setupEmailWatcher() {
        Observable<CharSequence> emailChanges = RxTextView.textChanges(binding.emailInput);
        emailChanges.filter((Func1<CharSequence, Boolean>) it -> {
            // Empty input hides the message and deactivates submit right here, then answers false.
            // Disallowed characters are removed wherever they occur and the cursor is kept, as in
            // the other form.
            if (it.toString().length() == 0) {
                binding.titleText.setVisibility(View.GONE);
                binding.submitButton.setActivated(false);
                return false;
            } else if (!AuthValidator.isAllowedCharacters(it)) {
                AuthValidator.removeDisallowedCharacters(binding.emailInput, it);
                return false;
            }
            return true;
        }).doOnNext(t -> {

            if (t.toString().equals(AuthManager.getEmail())) {
                binding.titleText.setText("새로운 이메일을 입력해 주세요.");
                binding.titleText.setVisibility(View.VISIBLE);
                binding.submitButton.setActivated(false);
            } else if (t.toString().equals("")) {
                binding.titleText.setVisibility(View.GONE);
                binding.submitButton.setActivated(false);
            } else if (!AuthValidator.isValidEmail(t)) {
                binding.titleText.setText("이메일 형식에 맞지 않습니다.");
                binding.titleText.setVisibility(View.VISIBLE);
                binding.submitButton.setActivated(false);
            } else {
                binding.titleText.setVisibility(View.GONE);
                binding.submitButton.setActivated(true);
            }
        }).subscribe();
    }

    private EmailConfirmDTO buildConfirmDto() {
        // Only the email is set, with no password, unlike the modify-all form.
        EmailConfirmDTO dto = new EmailConfirmDTO();
        dto.setEmail(binding.emailInput.getText().toString());
        return dto;
    }



    private void submit() {
        // Keeps an invalid address from being sent when onSubmitRequested arrives without the
        // Done-key check.
        if (!binding.submitButton.isActivated()) return;
        presenter.requestEmailConfirm(buildConfirmDto());
    }

    public static AccountModifyEmailFragment newInstance() {
        return new AccountModifyEmailFragment();
    }

    @Override
    public void onEmailConfirmSent() {
        GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(getActivity());
        builder.setPhone("인증 메일이 발송되었습니다.");
        builder.setConfirmText("확인");
        builder.setDimBackground(true);
        builder.setShowButtons(false);
        // On confirm the keyboard is toggled, the stack pops back to AccountInfoFragment, and only
        // then is RequestEmailConfirmEvent posted.
        builder.setConfirmCallback(() -> {
            KeyboardManager.toggleKeyboard(getActivity());
            popTo(AccountInfoFragment.class, false);
            this.bus.post(new RequestEmailConfirmEvent());
        });

        builder.build().show();
    }

    @Override
    public boolean onBackPressed() {
        // Pops this fragment itself; returning true consumes the back press so no further back
        // handling runs.
        pop();
        return true;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Slides this screen in and out horizontally.
        return new DefaultHorizontalAnimator();
    }

    /**
     * Shown for any non-successful response; the field keeps its text so the user can edit it.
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
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container but not attached; setContract hands this fragment to the
        // layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_modify_email, container, false);
        binding.setContract(this);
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
        // Returns true only when it submitted.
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
        // Puts focus and the keyboard on the email field each time the fragment resumes.
        KeyboardManager.showKeyboard(getActivity(), binding.emailInput);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wired here rather than in onCreate because binding only exists after onCreateView; each
        // recreated view gets its own wiring.
        bindEvents();
    }

    @Override
    public void onSubmitRequested() {
        submit();
    }

    @Override
    public void clearEmail() {
        // Setting empty text also reaches the watcher's empty branch; the next two lines set that
        // same state directly.
        binding.emailInput.setText("");
        binding.titleText.setVisibility(View.GONE);
        binding.submitButton.setActivated(false);
    }

    @Override
    public void goBack() {
        // Delegates to onBackPressed so both paths pop the same way.
        onBackPressed();
    }
}
