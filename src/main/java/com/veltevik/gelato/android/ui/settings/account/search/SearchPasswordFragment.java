/*
 * Runs the password-reset-by-email screen: the user types an address, a text watcher activates the
 * submit hint only for valid addresses, and tapping the hint hands a reset DTO to the presenter.
 * The presenter reports back through the contract callbacks, which show a success popup, show a
 * message for a 400 response, or trigger one more request. The retried flag is shared by
 * submitResetPassword and retryResetPassword, so each submit allows a single extra request after
 * the presenter's own retries fail.
 */
package com.veltevik.gelato.android.ui.settings.account.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.auth.dto.PasswordResetDTO;
import com.veltevik.gelato.android.common.module.auth.AuthValidator;
import com.veltevik.gelato.android.common.module.dialog.GelatoPopupBuilder;
import com.veltevik.gelato.android.common.module.rest.util.ErrorUtils;
import com.veltevik.gelato.android.common.view.GelatoPopupDialog;
import com.veltevik.gelato.android.databinding.FragmentSearchPasswordBinding;
import com.veltevik.gelato.android.ui.base.BaseFragment;
import com.veltevik.gelato.android.ui.container.FragmentContainerActivity;
import com.veltevik.gelato.android.ui.helper.OnClickListener;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.DefaultHorizontalAnimator;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.FragmentAnimator;

import retrofit2.Response;

public class SearchPasswordFragment extends BaseFragment implements View.OnFocusChangeListener, SearchPasswordContract.View {

    /**
     * Created in onCreate with this fragment as its view, so it exists before any listener set up
     * in onViewCreated can submit.
     */
    private SearchPasswordPresenter presenter;
    /**
     * Each submit sets this to false and the first retry sets it to true. A failure while it is
     * true shows the error text instead of sending another request.
     */
    private boolean retried;
    private FragmentSearchPasswordBinding binding;

    public static SearchPasswordFragment newInstance() {
        return new SearchPasswordFragment();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SearchPasswordPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_password, container, false);
        binding.setContractView(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupListeners();
    }

    /**
     * Only the email is set on the builder, taken from the field as typed and without trimming.
     */
    private PasswordResetDTO buildResetDTO() {
        PasswordResetDTO.PasswordResetDTOBuilder builder = PasswordResetDTO.builder();
        builder.email(binding.searchEdit.getText().toString());
        return builder.build();
    }

    private void setupListeners() {

        binding.imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onSafeClick(View v) {
                onBackPressed();
            }
        });

        binding.resultHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onSafeClick(View v) {
                submitResetPassword();
            }
        });

        // the submit button is only enabled while the input is a valid address
        RxTextView.textChanges(binding.searchEdit).subscribe((s) -> {
            // textChanges emits the current text on subscribe, so the hint starts deactivated for
            // an empty field and then follows every edit.
            if (AuthValidator.isValidEmail(s)) {
                binding.resultHint.setActivated(true);
            } else {
                binding.resultHint.setActivated(false);
            }
        });

        binding.searchEdit.setOnFocusChangeListener(this);

    }

    public void submitResetPassword() {
        // The activated state set by the text watcher is the gate, so a tap while the address is
        // invalid does nothing.
        if (binding.resultHint.isActivated()) {
            try {
                // Clearing the flag here gives every new submit its own single retry, even after
                // an earlier submit used one up.
                retried = false;
                presenter.requestPasswordReset(buildResetDTO());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    public void showResetSuccess() {
        // Hides any earlier error text before the popup, which dims the screen and has its buttons
        // turned off.
        binding.resultTitle.setVisibility(View.GONE);
        GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(getActivity());
        builder.setPhone("성공적으로 발송되었습니다\n이메일을 확인해주세요.");
        builder.setConfirmText("확인");
        builder.setDimBackground(true);
        builder.setShowButtons(false);

        builder.build().show();
    }

    @Override
    public void retryResetPassword() {
        // Rebuilds the DTO from the current text, so any edits since the first attempt are sent.
        // The activated check is skipped here. Only one retry follows each submit.
        if (retried) {
            // Reached on the second failure of one submit. The text stays visible until a later
            // success hides it or a 400 message replaces it.
            binding.resultTitle.setText("요청에 실패했습니다. 다시 시도해주세요.");
            binding.resultTitle.setVisibility(View.VISIBLE);
            return;
        }
        retried = true;
        presenter.requestPasswordReset(buildResetDTO());
    }

    @Override
    public void showResponseError(Response<Void> response) {
        // Only status 400 gets a message; any other unsuccessful status leaves the screen as it
        // is.
        if (ErrorUtils.buildApiError(response).getStatusCode() == 400) {
            binding.resultTitle.setText("이메일로 가입되지 않은 회원입니다.");
            binding.resultTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onBackPressed() {
        // When the host is a FragmentContainerActivity the whole activity is closed, otherwise
        // only this fragment is popped; true is returned in both cases.
        if (getActivity() instanceof FragmentContainerActivity) {
            getActivity().finish();
        } else {
            pop();
        }
        return true;
    }
}
