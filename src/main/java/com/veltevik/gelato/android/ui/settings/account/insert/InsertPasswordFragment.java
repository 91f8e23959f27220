/*
 * Screen for entering a new password twice and sending it. Once the view is created, text-change
 * streams on the confirm and password fields show or hide two hint views, and they combine into a
 * form-valid flag stored as the title view's activated state. Submitting, either through the done
 * key on the password field or through onSubmit, is gated on that flag and hands a
 * PasswordChangeDTO to the presenter. The presenter reports back through showPasswordChangedPopup
 * or showError.
 */
package com.veltevik.gelato.android.ui.settings.account.insert;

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
import com.veltevik.gelato.android.common.view.GelatoPopupDialog;
import com.veltevik.gelato.android.databinding.FragmentInsertPasswordBinding;
import com.veltevik.gelato.android.ui.base.BaseFragment;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.DefaultHorizontalAnimator;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.FragmentAnimator;

import rx.Observable;

import timber.log.Timber;

public class InsertPasswordFragment extends BaseFragment implements InsertPasswordContract.View, TextView.OnEditorActionListener {

  private FragmentInsertPasswordBinding binding;
  /**
   * Created with the fragment and given this fragment as its view, so presenter results land in
   * showError and showPasswordChangedPopup below.
   */
  InsertPasswordPresenter presenter = new InsertPasswordPresenter(this);

  private void setupListeners() {
    binding.passwordEdit.setOnEditorActionListener(this);

    // Opens the keyboard on the confirm field, while only the password field reports editor
    // actions to onEditorAction.
    KeyboardManager.showKeyboard(getActivity(), binding.confirmEdit);
  }

  private void observeInputs() {
    Observable<CharSequence> passwordConfirmObservable = RxTextView.textChanges(binding.confirmEdit);
    passwordConfirmObservable.subscribe(text -> {
      // Blank or whitespace-only input leaves the hints as they are; otherwise both hints are
      // hidden first, so only the checks below decide which one reappears.
      if (text.toString().trim().length() == 0) return;

      binding.confirmHint.setVisibility(View.GONE);
      binding.passwordHint.setVisibility(View.GONE);

      // The format check uses the confirm field's text through AuthValidator; a failing format
      // shows only the rule hint and skips the match check.
      if (!isPasswordValid()) {
        binding.confirmHint.setText("비밀번호는 영문, 숫자 조합으로 8자 이상으로 설정해 주세요.");
        binding.confirmHint.setVisibility(View.VISIBLE);
        return;
      }

      if (!isPasswordMatched()) {
        binding.passwordHint.setVisibility(View.VISIBLE);
      }
    });

    Observable<CharSequence> passwordObservable = RxTextView.textChanges(binding.passwordEdit);
    passwordObservable.subscribe(text -> {
      if (text.toString().trim().length() == 0) return;

      binding.passwordHint.setVisibility(View.GONE);
      if (!isPasswordMatched()) {
        binding.passwordHint.setVisibility(View.VISIBLE);
      }
    });

    // combineLatest emits only after both fields have emitted at least once, then on every change
    // to either; the lambda ignores the texts it is passed and rereads both fields through
    // isFormValid.
    Observable<Boolean> formObservable = Observable.combineLatest(passwordConfirmObservable, passwordObservable, (confirmText, passwordText) -> isFormValid());

    // The activated state doubles as the stored validity flag read by submitPassword and
    // onEditorAction.
    formObservable.subscribe(formValid -> binding.titleView.setActivated(formValid));
  }

  private boolean isPasswordMatched() {
    return binding.confirmEdit.getText().toString().equals(binding.passwordEdit.getText().toString());
  }

  private boolean isPasswordValid() {
    return AuthValidator.isValidPassword(binding.confirmEdit.getText().toString());
  }

  private PasswordChangeDTO buildPasswordChangeDTO() {
    PasswordChangeDTO.PasswordChangeDTOBuilder builder = PasswordChangeDTO.builder();
    return builder.newPassword(binding.passwordEdit.getText().toString()).build();
  }

  private void submitPassword() {
    // Checks both the last emitted flag and a fresh isFormValid, so a submit goes ahead only when
    // both pass.
    if (!binding.titleView.isActivated() ) return;

    if (isFormValid()) {
      try {
        presenter.changePassword(buildPasswordChangeDTO());
      } catch (Exception e ){
        Timber.d("sendPassword error");
      }
    }
  }

  private boolean isFormValid() {
    boolean passwordValidator = isPasswordValid();
    boolean matchingValidator = isPasswordMatched();

    return passwordValidator && matchingValidator;
  }
  
  public static InsertPasswordFragment newInstance(Bundle bundle) {
    InsertPasswordFragment fragment = new InsertPasswordFragment();
    fragment.setArguments(bundle);
    return fragment;
  }


  private void setupViews() {
    observeInputs();
    setupListeners();
  }

  @Override
  public boolean onBackPressed() {
    pop();
    return true;
  }

  @Override
  public FragmentAnimator onCreateFragmentAnimator() {
    return new DefaultHorizontalAnimator();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_insert_password, container, false);
    binding.setContractView(this);
    return binding.getRoot();
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Only the done action with a valid form is consumed by returning true; any other action
    // returns false, so the field's default handling runs.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      if (binding.titleView.isActivated()) {
        submitPassword();
        return true;
      }
    }
    return false;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupViews();
  }

  @Override
  public void showError(Throwable throwable) {
    GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(getActivity());
    builder.setPhone("비밀번호 설정에 실패했습니다. 다시 시도해 주세요.");
    builder.setConfirmText("확인");
    builder.setDimBackground(true);
    builder.setShowButtons(false);
    builder.build().show();
  }

  @Override
  public void showPasswordChangedPopup() {
    GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(getActivity());
    builder.setPhone("비밀번호가 설정되었습니다.");
    builder.setConfirmText("확인");
    builder.setDimBackground(true);
    builder.setShowButtons(false);
    // On confirm, toggles the keyboard and pops this screen through onBackPressed.
    builder.setConfirmCallback(() -> {
      KeyboardManager.toggleKeyboard(getActivity());
      this.onBackPressed();
    });
    builder.build().show();
  }

  @Override
  public void onSubmit() {
    submitPassword();
  }

  @Override
  public void goBack() {
    this.onBackPressed();
  }
}
