/*
 * Runs the account withdrawal screen: a random code is shown on the button, and submit is
 * activated only when the typed text matches it exactly and the agreement box is checked. Two
 * listeners, one on the text and one on the checkbox, each recompute the activated state of
 * warningText, which submitUnregister reads as its gate. On success the fragment logs an analytics
 * event, pops back to MyPageFragment and posts a logout event on the bus. On failure it shows a
 * popup.
 */
package com.veltevik.gelato.android.ui.settings.unregister;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.squareup.otto.Bus;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.event.GelatoLogoutEvent;
import com.veltevik.gelato.android.common.module.BusProvider;
import com.veltevik.gelato.android.common.module.dialog.GelatoPopupBuilder;
import com.veltevik.gelato.android.common.utils.KeyboardManager;
import com.veltevik.gelato.android.common.utils.StringUtil;
import com.veltevik.gelato.android.common.view.GelatoPopupDialog;
import com.veltevik.gelato.android.databinding.FragmentUnregisterBinding;
import com.veltevik.gelato.android.my.view.MyPageFragment;
import com.veltevik.gelato.android.ui.base.BaseFragment;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.DefaultHorizontalAnimator;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.FragmentAnimator;

import dagger.android.support.AndroidSupportInjection;

import java.util.UUID;

import rx.Observable;
import rx.functions.Action1;

public class UnregisterFragment extends BaseFragment implements UnregisterContract.View {

    UnregisterPresenter presenter;
    private FragmentUnregisterBinding binding;
    /**
     * Generated anew each time the view is set up, so recreating the view changes the code the
     * user must type.
     */
    private String verificationCode;
    private Bus bus = BusProvider.getBus();
    /**
     * Filled by Dagger in onAttach through UnregisterFragment_MembersInjector; trackOptOut needs
     * it to be set.
     */
    FirebaseAnalyticsHelper analyticsHelper;

    public UnregisterFragment() {
        // Built together with the fragment rather than in onCreate, so it exists before any
        // lifecycle callback.
        presenter = new UnregisterPresenter(this);
    }

    private void trackOptOut() {
        analyticsHelper.logEvent("optout_member", null);
    }

    public static UnregisterFragment newInstance(Bundle bundle) {
        UnregisterFragment fragment = new UnregisterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onAttach(Activity activity) {
        // Injection runs before super.onAttach, so analyticsHelper is set before the base class
        // handles attachment.
        AndroidSupportInjection.inject(this);
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_unregister, container, false);
        binding.setContract(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
    }

    private void setupView() {
        // random six-character code the user has to type in to confirm
        verificationCode = UUID.randomUUID().toString().substring(0, 6).toUpperCase();
        // UUID strings begin with hex digits, so the code is six characters from 0-9 and A-F. For
        // example, "3f2a9c1e-..." gives "3F2A9C". The match below uses equals, so typing "3f2a9c"
        // fails.
        binding.unregisterButton.setText(verificationCode);
        bindInputListeners();

        // Focuses the reason field and opens the keyboard so the code can be typed at once.
        KeyboardManager.showKeyboard(getActivity(), binding.reasonInput);
    }

    private void bindInputListeners() {
        Observable textObservable = RxTextView.textChanges(binding.reasonInput);
        Observable checkboxObservable = RxCompoundButton.checkedChanges(binding.agreeCheckBox);

        // Both streams emit their current value on subscribe, so the gate starts off for an empty
        // field and an unchecked box.
        textObservable.subscribe((Action1<CharSequence>) (text) -> {
            // Blank text deactivates submit, so clearing the field always turns the gate off.
            if (!StringUtil.isBlank(text)) {
                // Example: with code 3F2A9C, typing 3F2A shows the description text and keeps
                // submit off. Typing 3F2A9C hides the text and turns submit on only if the box is
                // already checked.
                if (!text.toString().equals(verificationCode) && !text.toString().equals("")) {
                    // input error!
                    binding.descriptionText.setVisibility(View.VISIBLE);
                    binding.warningText.setActivated(false);
                } else {
                    // everything is good as far as text goes, now check checkbox
                    binding.descriptionText.setVisibility(View.GONE);
                    if (binding.agreeCheckBox.isChecked()) {
                        binding.warningText.setActivated(true);
                    } else {
                        binding.warningText.setActivated(false);
                    }
                }
            } else {
                binding.warningText.setActivated(false);
            }
        });

        // Repeats the text rule from the checkbox side, so either change can enable submit.
        checkboxObservable.subscribe((Action1<Boolean>) (isChecked) -> {
            // Checking the box activates submit only when the field already holds the exact code.
            // Unlike the text side, this listener never changes the description text.
            if (isChecked) {
                if (!binding.reasonInput.getText().toString().equals(verificationCode)) {
                    binding.warningText.setActivated(false);
                } else {
                    binding.warningText.setActivated(true);
                }
            } else {
                binding.warningText.setActivated(false);
            }
        });
    }

    @Override
    public void submitUnregister() {
        // Taps while the gate is off are ignored, so no request starts.
        if (!binding.warningText.isActivated()) return;
        presenter.requestUnregister();
    }

    @Override
    public void onWithdrawSuccess() {
        // The order is the analytics event first, then the back stack pops to MyPageFragment, then
        // GelatoLogoutEvent is posted to bus subscribers.
        trackOptOut();
        popTo(MyPageFragment.class, false);
        bus.post(new GelatoLogoutEvent());
    }

    @Override
    public void onWithdrawError(Throwable e) {
        // The throwable is not read, so the same popup with buttons turned off appears for a
        // network error and for an unsuccessful response.
        GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(getActivity());
        builder.setPhone("탈퇴 요청에 실패했습니다. 다시 시도해 주세요.");
        builder.setConfirmText("확인");
        builder.setDimBackground(true);
        builder.setShowButtons(false);
        builder.build().show();
    }

    @Override
    public void navigateBack() {
        pop();
    }

    @Override
    public boolean onBackPressed() {
        // Back always pops this fragment and reports the key as handled.
        pop();
        return true;
    }
}
