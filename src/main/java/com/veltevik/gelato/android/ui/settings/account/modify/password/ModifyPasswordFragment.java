/*
 * Screen for changing the account password with three fields. The current password,
 * confirmPasswordEdit (checked for format and against the current password) and newPasswordEdit
 * (which must repeat confirmPasswordEdit exactly). Text-change handlers on each field update two
 * hint labels. A combined stream recomputes isFormValid from the views on every change and sets
 * titleView's activated state, which acts as the submit gate. Submitting, from the IME Done action
 * on newPasswordEdit or from requestSubmit through the bound layout, rechecks the form and passes
 * current and new passwords to the presenter, whose results are shown as dialogs.
 */
package com.veltevik.gelato.android.ui.settings.account.modify.password;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.auth.dto.PasswordChangeDTO;
import com.veltevik.gelato.android.common.module.auth.AuthValidator;
import com.veltevik.gelato.android.common.module.dialog.GelatoPopupBuilder;
import com.veltevik.gelato.android.common.utils.KeyboardManager;
import com.veltevik.gelato.android.common.utils.StringUtil;
import com.veltevik.gelato.android.common.view.GelatoPopupDialog;
import com.veltevik.gelato.android.databinding.FragmentModifyPasswordBinding;
import com.veltevik.gelato.android.ui.base.BaseFragment;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.DefaultHorizontalAnimator;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.FragmentAnimator;

import rx.Observable;
import rx.functions.Action1;

import timber.log.Timber;

public class ModifyPasswordFragment extends BaseFragment
        implements ModifyPasswordContract.View,
                   TextView.OnEditorActionListener {

    /**
     * Created with this fragment as its view when the fragment is constructed.
     */
    private ModifyPasswordPresenter presenter = new ModifyPasswordPresenter(this);
    private FragmentModifyPasswordBinding binding;

    public static ModifyPasswordFragment newInstance() {
        return new ModifyPasswordFragment();
    }

    @Override
    public FragmentAnimator createFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    private void initViews() {
        observeInputs();
        setEditorActionListener();
    }

    private void setEditorActionListener() {
        binding.newPasswordEdit.setOnEditorActionListener(this);
    }

    private void observeInputs() {
        // Each textChanges stream emits the field's current text on subscription and then on every
        // edit. Each stream is subscribed twice: once by its own handler and once by
        // combineLatest. combineLatest therefore emits immediately, and its lambda ignores its
        // three arguments and reads all fields from the views.
        Observable currentPassField = RxTextView.textChanges(binding.currentPasswordEdit);
        Observable confirmPassField = RxTextView.textChanges(binding.confirmPasswordEdit);
        Observable newPassField = RxTextView.textChanges(binding.newPasswordEdit);
        currentPassField.subscribe((Action1<CharSequence>) t -> {
            // Blank input is ignored, so hints keep their state while this field is empty or
            // whitespace.
            if (t.toString().trim().length() == 0) return;
            // confirmPasswordHint is shared with the confirm-field checks, so it is cleared before
            // rechecking; editing the current field can reveal a clash with an already typed
            // password.
            binding.confirmPasswordHint.setVisibility(View.GONE);
            if (isSameAsCurrent()) {
                binding.confirmPasswordHint.setText(
                        "현재 비밀번호와 동일한 비밀번호로 변경할 수 없습니다.");
                binding.confirmPasswordHint.setVisibility(View.VISIBLE);
            }
        });
        confirmPassField.subscribe((Action1<CharSequence>) t -> {
            // Checks run in order and stop at the first failure: format, then sameness with the
            // current password, then whether newPasswordEdit repeats this field. A text that fails
            // the format therefore shows only the format message.
            if (t.toString().trim().length() == 0) return;
            binding.confirmPasswordHint.setVisibility(View.GONE);
            binding.newPasswordHint.setVisibility(View.GONE);
            if (!isValidFormat()) {
                binding.confirmPasswordHint.setText(
                        "비밀번호는 영문, 숫자 조합으로 8자 이상으로 설정해 주세요.");
                binding.confirmPasswordHint.setVisibility(View.VISIBLE);
                return;
            }
            if (isSameAsCurrent()) {
                binding.confirmPasswordHint.setText(
                        "현재 비밀번호와 동일한 비밀번호로 변경할 수 없습니다.");
                binding.confirmPasswordHint.setVisibility(View.VISIBLE);
                return;
            }
            // A mismatch shows newPasswordHint with whatever text it already has; this class never
            // sets that text.
            if (!isConfirmMatching()) {
                binding.newPasswordHint.setVisibility(View.VISIBLE);
            }
        });
        newPassField.subscribe((Action1<CharSequence>) t -> {
            if (t.toString().trim().length() == 0) return;
            binding.newPasswordHint.setVisibility(View.GONE);
            // Only the match with confirmPasswordEdit is rechecked here; format and sameness are
            // judged on confirmPasswordEdit.
            if (!isConfirmMatching()) {
                binding.newPasswordHint.setVisibility(View.VISIBLE);
            }
        });
        // the submit button is active only while the whole form is valid
        Observable.combineLatest(currentPassField,
                confirmPassField,
                newPassField,
                (currentPass, confirmPass, newPass) -> isFormValid())
                .subscribe((Action1<Boolean>) t -> binding.titleView.setActivated(t));
    }

    private boolean isSameAsCurrent() {
        // Both sides are trimmed: current "abc12345" and confirm "abc12345 " count as the same,
        // and two empty fields also count as the same.
        return binding.currentPasswordEdit.getText().toString().trim().equals(
                binding.confirmPasswordEdit.getText().toString().trim());
    }

    private boolean hasCurrentPassword() {
        return !StringUtil.isBlank(binding.currentPasswordEdit.getText().toString());
    }

    private boolean isConfirmMatching() {
        // Exact, untrimmed comparison: "pass1234" and "pass1234 " do not match, unlike the trimmed
        // check in isSameAsCurrent.
        return binding.confirmPasswordEdit.getText().toString().equals(binding.newPasswordEdit.getText().toString());
    }

    private boolean isValidFormat() {
        // Only confirmPasswordEdit is validated; newPasswordEdit is covered because
        // isConfirmMatching requires it to equal that field.
        return AuthValidator.isValidPassword(binding.confirmPasswordEdit.getText().toString());
    }

    private PasswordChangeDTO buildPasswordDto() {
        PasswordChangeDTO.PasswordChangeDTOBuilder builder = PasswordChangeDTO.builder();
        // Sends the raw, untrimmed texts; the new password is read from newPasswordEdit.
        builder.currentPassword(binding.currentPasswordEdit.getText().toString());
        builder.newPassword(binding.newPasswordEdit.getText().toString());
        return builder.build();
    }

    private void submitPassword() {
        // Both the activated state and a fresh isFormValid must pass. Any exception while starting
        // the request is logged at debug level and nothing is shown to the user.
        if (!binding.titleView.isActivated()) return;
        if (isFormValid()) {
            try {
                presenter.changePassword(buildPasswordDto());
            } catch (Exception e) {
                Timber.d("sendPassword error");
            }
        }
    }

    private boolean isFormValid() {
        boolean currentPassword = hasCurrentPassword();
        boolean fieldFormat = isValidFormat();
        boolean confirmMatching = isConfirmMatching();
        boolean isSameAsCurrent = isSameAsCurrent();
        // All four checks run before combining. With current "old12345" and both other fields
        // "new12345" the form passes if the format check accepts it; current and confirm fields
        // with the same trimmed text always fail.
        return currentPassword && fieldFormat && confirmMatching && !(isSameAsCurrent);
    }

    @Override
    public void onCurrentPasswordRequired() {
        GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(getActivity());

        builder.setPhone("현재 비밀번호를 확인해주세요.");
        builder.setConfirmText("확인");
        builder.setDimBackground(true);
        builder.setShowButtons(false);
        // Confirming selects the whole current-password text and reopens the keyboard on it so it
        // can be retyped.
        builder.setConfirmCallback(() -> {
            binding.currentPasswordEdit.selectAll();
            KeyboardManager.showKeyboard(getActivity(), binding.currentPasswordEdit);
        });
        builder.build().show();
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onPasswordChangeError(Throwable e) {
        GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(getActivity());

        builder.setPhone("비밀번호 변경에 실패했습니다. 다시 시도해주세요.");
        builder.setConfirmText("확인");
        builder.setDimBackground(true);
        builder.setShowButtons(false);
        // The confirm callback does nothing; all field contents stay as entered.
        builder.setConfirmCallback(() -> {
        });
        builder.build().show();
    }

    @Override
    public void onPasswordChanged() {
        GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(getActivity());

        builder.setPhone("비밀번호가 변경되었습니다.");
        builder.setConfirmText("확인");
        builder.setDimBackground(true);
        builder.setShowButtons(false);
        // Confirming toggles the keyboard and pops the screen through onBackPressed.
        builder.setConfirmCallback(() -> {
            KeyboardManager.toggleKeyboard(getActivity());
            onBackPressed();
        });
        builder.build().show();
    }

    @Override
    public boolean onBackPressed() {
        pop();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the fragment pauses.
        KeyboardManager.hideKeyboard(getActivity());
    }

    @Override
    public void requestSubmit() {
        // Entry point for the layout through setContractView; it shares submitPassword with the
        // Done action.
        submitPassword();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_modify_password, container, false);
        binding.setContractView(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The streams read binding, which is set only in onCreateView.
        initViews();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only newPasswordEdit has this listener. Returning false hands other actions, or Done
        // with an inactive form, to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (binding.titleView.isActivated()) {
                submitPassword(); return true;
            }
        }
        return false;
    }
}
