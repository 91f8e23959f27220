/*
 * Screen for editing the account's first name, limited to 2 to 20 characters. When the view is
 * created it fills the field from AuthManager, opens the keyboard, and watches each text change.
 * On every change it updates a character counter, a hint label and the submit button's activated
 * state. That activated state is the only gate: the IME Done action and submitNickname, which the
 * layout reaches through the bound contract view, send the text to the presenter only while it is
 * set. The presenter answers through onNameChanged, which logs an analytics event and shows a
 * dialog whose confirm closes the screen, or through onNameChangeError, which shows a failure
 * dialog.
 */
package com.veltevik.gelato.android.ui.settings.account.modify.nickname;

import android.app.Activity;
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
import com.veltevik.gelato.android.auth.dto.NameChangeDTO;
import com.veltevik.gelato.android.common.dto.checkin.response.Account;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.module.dialog.GelatoPopupBuilder;
import com.veltevik.gelato.android.common.utils.KeyboardManager;
import com.veltevik.gelato.android.common.view.GelatoPopupDialog;
import com.veltevik.gelato.android.databinding.FragmentModifyNicknameBinding;
import com.veltevik.gelato.android.ui.base.BaseFragment;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.DefaultHorizontalAnimator;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.FragmentAnimator;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

public class ModifyNicknameFragment extends BaseFragment
        implements
            AccountModifyNicknameContract.View,
            TextView.OnEditorActionListener {

    /**
     * Built at field initialisation with this fragment as its view, so it exists before
     * onCreateView runs.
     */
    AccountModifyNicknamePresenter presenter = new AccountModifyNicknamePresenter(this);
    private FragmentModifyNicknameBinding binding;
    /**
     * Filled by the members injector during onAttach; trackRename needs it set.
     */
    @Inject FirebaseAnalyticsHelper analytics;

    public static ModifyNicknameFragment newInstance(Bundle args) {
        ModifyNicknameFragment fragment = new ModifyNicknameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentAnimator createFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    private void initViews() {
        bindEditorListener();
        setupNicknameField();
    }

    private void bindEditorListener() {
        binding.nicknameEdit.setOnEditorActionListener(this);
    }

    private void setupNicknameField() {
        binding.nicknameEdit.setText(AuthManager.getFirstName());
        KeyboardManager.showKeyboard(getActivity(), binding.nicknameEdit);
        // the name must be 2 to 20 characters long before it can be submitted
        RxTextView
                .textChanges(binding.nicknameEdit)
                .doOnNext(t -> {
                    // Length counts every character, spaces included, with no trimming: "ab "
                    // shows "3/20" and activates the button.
                    int length = t.length();
                    binding.nicknameHint.setText(length + "/20");
                    // Under 2 characters, including the empty field left by clearNickname, the
                    // button is deactivated and the label shows the minimum-length message.
                    if (t.length() < 2) {
                        binding.submitButton.setActivated(false);
                        binding.nicknameLabel.setText("최소 2자 이상이어야 합니다.");
                        binding.nicknameLabel.setVisibility(View.VISIBLE);
                    } else if (t.length() > 20) {
                        binding.submitButton.setActivated(false);
                        binding.nicknameLabel.setText("20자 이내로 입력해 주세요.");
                        binding.nicknameLabel.setVisibility(View.VISIBLE);
                    } else {
                        binding.submitButton.setActivated(true);
                        binding.nicknameLabel.setVisibility(View.GONE);
                    }
                })
                .subscribe();
    }

    @Override
    public void onNameChanged(Account account) {
        // The analytics event is logged before the dialog is built.
        trackRename();
        GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(getActivity());

        builder.setPhone("이름이 변경되었습니다.");
        builder.setConfirmText("확인");
        builder.setDimBackground(true);
        builder.setShowButtons(false);
        // Confirming toggles the keyboard and then pops this fragment through onBackPressed.
        builder.setConfirmCallback(() -> {
            KeyboardManager.toggleKeyboard(getActivity());
            onBackPressed();
        });
        builder.build().show();
    }

    private void trackRename() {
        analytics.logEvent("rename", null);
    }

    /**
     * Returning false, for any other action or for Done while the button is inactive, leaves the
     * event to the default editor handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (binding.submitButton.isActivated()) {
                presenter.changeName(buildNicknameDto()); return true;
            }
        }
        return false;
    }

    /**
     * Called from the layout through setContractView, and does nothing while the button is
     * inactive.
     */
    @Override
    public void submitNickname() {
        if (binding.submitButton.isActivated()) {
            presenter.changeName(buildNicknameDto());
        }
    }

    @Override
    public void clearNickname() {
        // Setting empty text fires a text change, so the watcher deactivates the button and shows
        // the minimum-length label.
        binding.nicknameEdit.setText("");
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onAttach(Activity activity) {
        // Injection runs before super.onAttach, so analytics is set as soon as the fragment
        // attaches.
        AndroidSupportInjection.inject(this);
        super.onAttach(activity);
    }

    /**
     * Pops this fragment and reports the back press as consumed.
     */
    @Override
    public boolean onBackPressed() {
        pop();
        return true;
    }

    /**
     * The DTO carries the field text exactly as typed, untrimmed, and sets only firstName.
     */
    private NameChangeDTO buildNicknameDto() {
        NameChangeDTO.NameChangeDTOBuilder builder = NameChangeDTO.builder();
        builder.firstName(binding.nicknameEdit.getText().toString());
        return builder.build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_modify_nickname, container, false);
        // Exposes this fragment to the layout so its bindings can call the contract methods.
        binding.setContractView(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews needs binding, which is set only in onCreateView.
        initViews();
    }

    @Override
    public void onNameChangeError(Throwable e) {
        GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(getActivity());

        builder.setPhone("이름 변경에 실패했습니다. 다시 시도해 주세요.");
        builder.setConfirmText("확인");
        builder.setDimBackground(true);
        builder.setShowButtons(false);
        // The confirm callback does nothing further; the field keeps its text so the user can
        // submit again.
        builder.setConfirmCallback(() -> {
        });
        builder.build().show();
    }
}
