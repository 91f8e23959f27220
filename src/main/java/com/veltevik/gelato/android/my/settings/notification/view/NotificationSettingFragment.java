/*
 * Shows two notification switches and keeps them in step with the device-level notification
 * setting, the flags held by AuthManager and a presenter. onResume reloads three flags, attaches
 * the switch listeners and calls updateViewState. When system notifications are off,
 * updateViewState greys out and disables both switches; otherwise it restores their stored states.
 * The listeners forward changes to the presenter only while systemNotificationEnabled is true, so
 * the fragment clears that flag for a moment whenever it sets a switch from code. The presenter
 * replies through the contract callbacks, which update each switch, its description and its title
 * colour, and pass the push flag to AuthManager.
 */
package com.veltevik.gelato.android.my.settings.notification.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.module.dialog.GelatoDialogType;
import com.veltevik.gelato.android.common.module.dialog.GelatoPopupBuilder;
import com.veltevik.gelato.android.common.module.notification.NotificationUtil;
import com.veltevik.gelato.android.common.utils.GelatoToast;
import com.veltevik.gelato.android.common.view.GelatoPopupDialog;
import com.veltevik.gelato.android.databinding.FragmentNotificationSettingBinding;
import com.veltevik.gelato.android.my.settings.notification.contract.NotificationSettingContract;
import com.veltevik.gelato.android.my.settings.notification.presenter.NotificationSettingPresenter;
import com.veltevik.gelato.android.ui.base.BaseFragment;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.DefaultHorizontalAnimator;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.FragmentAnimator;

import dagger.android.support.AndroidSupportInjection;

public class NotificationSettingFragment extends BaseFragment implements NotificationSettingContract.View {
    /**
     * Assigned in onCreateView; every method that touches the views needs it set.
     */
    private FragmentNotificationSettingBinding binding;
    private NotificationSettingPresenter presenter = new NotificationSettingPresenter(this);
    /**
     * Package-private so the members injector can assign it during onAttach; the tracking methods
     * depend on it.
     */
    FirebaseAnalyticsHelper analyticsHelper;
    /**
     * Last state applied to secondSwitch.
     */
    private boolean marketingEnabled;
    /**
     * Last state applied to firstSwitch; setPushEnabled reads it before overwriting it.
     */
    private boolean pushEnabled;
    /**
     * Device-level setting, also used as the gate that lets switch listeners reach the presenter.
     */
    private boolean systemNotificationEnabled;

    public static NotificationSettingFragment newInstance(){
        return new NotificationSettingFragment();
    }

    /**
     * Turning the push switch on happens at once, but turning it off needs confirmation. Checked
     * leads to the dialog, which unchecks only on confirm. Unchecked calls setChecked(true), whose
     * listener sends requestPushPermission(true) while system notifications are on.
     */
    private void onPushToggleClick() {
        if (binding.firstSwitch.isChecked()) {
            showPushOffDialog();
        } else {
            binding.firstSwitch.setChecked(true);
        }
    }

    private void setupSwitchTouchListener() {
        // A touch that ends close to where it started counts as a tap on the switch
        binding.firstSwitch.setOnTouchListener(new View.OnTouchListener() {
            public float downX, downY, upX, upY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning true for every event consumes it, so the switch never toggles itself
                // and only taps reach onPushToggleClick. Example: down at (5,5) and up at (12,9)
                // gives deltas 7 and 4, both under 10, so it is a tap. Up at (20,5) gives deltaX
                // 15, so it is ignored as a drag.
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        upX = event.getX();
                        upY = event.getY();
                        float deltaX = upX - downX;
                        float deltaY = upY - downY;
                        final int THRESHOLD = 10;

                        if (Math.abs(deltaX) < THRESHOLD && Math.abs(deltaY) < THRESHOLD) {
                            onPushToggleClick();
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Opens the system details page for this app's package; needs the fragment attached, since
     * getActivity supplies the package name.
     */
    private void openAppSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getActivity().getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    private void updateViewState() {
        if (!systemNotificationEnabled) {
            binding.settingRow.setVisibility(View.VISIBLE);

            binding.secondSwitch.setActivated(false);
            binding.secondSwitch.setClickable(false);
            binding.firstSwitch.setActivated(false);
            binding.firstSwitch.setClickable(false);

            // Also overwrites the cached flags with false; onResume reloads them from AuthManager
            // before the next call.
            setMarketingChecked(false);
            setPushChecked(false);

            binding.sectionTitle.setTextColor(0xFF9B9B9B);
            binding.titleView.setTextColor(0xFF9B9B9B);
            // With the switch already unclickable, this leaves firstSwitch with no tap handling
            // until setupSwitchTouchListener runs again.
            binding.firstSwitch.setOnTouchListener(null);

        } else {
            binding.settingRow.setVisibility(View.GONE);

            binding.secondSwitch.setActivated(true);
            binding.secondSwitch.setClickable(true);

            binding.sectionTitle.setTextColor(0xFF333131);
            binding.titleView.setTextColor(0xFF333131);

            // Runs after the dark title colours are set, so a switch that is off still greys its
            // own title. The listeners from onResume ignore these calls while
            // systemNotificationEnabled is briefly false.
            systemNotificationEnabled = false;
            setMarketingChecked(marketingEnabled);
            setPushChecked(pushEnabled);
            systemNotificationEnabled = true;

            setupSwitchTouchListener();
        }
    }

    /**
     * Stores the value, sets secondSwitch and shows or hides its description with a matching title
     * colour. Setting the switch reaches the presenter through the secondSwitch listener only
     * while systemNotificationEnabled is true.
     */
    private void setMarketingChecked(boolean enabled) {
        this.marketingEnabled = enabled;
        binding.secondSwitch.setChecked(enabled);
        if (enabled) {
            binding.secondDescription.setVisibility(View.GONE);
            binding.sectionTitle.setTextColor(0xFF333131);
        } else {
            trackPushOff();
            binding.secondDescription.setVisibility(View.VISIBLE);
            binding.sectionTitle.setTextColor(0xFF9B9B9B);
        }
    }

    private void trackPushOff() {
        analyticsHelper.logEvent("push_off",null);
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must answer; only confirm
     * changes the switch.
     */
    public void showPushOffDialog() {
        GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(getActivity());
        builder.setTitle("마케팅 정보 알림");
        builder.setPhone("알림을 끄면\n젤라또만의 이벤트 및 혜택 정보를\n"+
                "받아보실 수 없어요.\n그래도 끌까요?");
        builder.setCancelable(false);
        builder.setDialogType(GelatoDialogType.CENTER_SPACE);
        builder.setConfirmText("예");
        builder.setCancelText("아니오");
        builder.setDimBackground(true);

        builder.setConfirmCallback(() -> {
            trackMarketingOff();
            // Unchecking fires the firstSwitch listener, which calls requestPushPermission with
            // false while system notifications are on; only when they are off is it called here.
            binding.firstSwitch.setChecked(false);
            if (!systemNotificationEnabled) {
                presenter.requestPushPermission(getActivity(),false);
            }
        });

        // Declining leaves firstSwitch checked, because the touch listener already consumed the
        // tap.
        builder.setCancelCallback(() -> {});
        builder.build().show();
    }

    private void trackMarketingOff() {
        analyticsHelper.logEvent("mkt_off",null);
    }

    /**
     * Mirror of setMarketingChecked for firstSwitch, firstDescription and titleView.
     */
    private void setPushChecked(boolean enabled) {
        this.pushEnabled = enabled;
        binding.firstSwitch.setChecked(enabled);
        if (enabled) {
            binding.firstDescription.setVisibility(View.GONE);
            binding.titleView.setTextColor(0xFF333131);
        } else {
            binding.firstDescription.setVisibility(View.VISIBLE);
            binding.titleView.setTextColor(0xFF9B9B9B);
        }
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
    public void onAttach(Activity activity) {
        // Injected before super.onAttach so analyticsHelper is set before the rest of the
        // lifecycle runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_setting,container,false);
        // Exposes this contract view to the layout's bindings.
        binding.setContractView(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so a change made in system settings takes effect on return.
        marketingEnabled = com.veltevik.gelato.android.common.module.auth.AuthManager.isAppNotificationEnabled();
        pushEnabled = com.veltevik.gelato.android.common.module.auth.AuthManager.isAppMktNotificationEnabled();
        systemNotificationEnabled = NotificationUtil.isNotificationEnabled(getActivity());

        binding.secondSwitch.setOnCheckedChangeListener((v, isChecked) -> {
            if(systemNotificationEnabled) {
                presenter.updateNotificationPermission(getActivity(), isChecked);
            }
        });

        // An unclickable firstSwitch only responds through the touch listener attached next.
        binding.firstSwitch.setActivated(false);
        binding.firstSwitch.setClickable(false);
        setupSwitchTouchListener();

        binding.firstSwitch.setOnCheckedChangeListener((v, isChecked) -> {
            if(systemNotificationEnabled) {
                presenter.requestPushPermission(getActivity(), isChecked);
            }
        });

        // Runs after the listeners are attached; they ignore the restored state, so no
        // presenter calls are made.
        updateViewState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void close() {
        pop();
    }

    @Override
    public void showNotificationSettingsDialog() {
        GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(getActivity());
        builder.setTitle("알림 허용이 필요합니다.");
        builder.setPhone("알림을 받으시려면,\n안드로이드 설정 > 어플리케이션 > 젤라또를\n"+
                "통해 변경이 가능합니다.");
        builder.setCancelable(true);
        builder.setDialogType(GelatoDialogType.CENTER_SPACE);
        builder.setConfirmText("설정하기");
        builder.setCancelText("취소");

        builder.setConfirmCallback(() -> {
            openAppSettings();
        });

        builder.build().show();
    }

    @Override
    public void setAllowedState(boolean isAllow) {
        String message = NotificationUtil.buildConsentText(isAllow);
        GelatoToast.makeText(getActivity(), message, Toast.LENGTH_LONG, Gravity.CENTER_VERTICAL).show();

        setPushChecked(isAllow);

        com.veltevik.gelato.android.common.module.auth.AuthManager.setAppMktNotificationEnabled(isAllow);
    }

    @Override
    public void revertSwitch(boolean isChecked) {
        GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(getActivity());
        builder.setPhone("네트워크 상태가 원활하지 않습니다.");
        builder.setConfirmText("다시시도");
        builder.setCancelText("종료");
        builder.setCancelable(false);

        builder.setConfirmCallback(() -> {
            try {
                presenter.updateNotificationPermission(getActivity(),isChecked);
            }catch (Throwable t){

            }
        });

        builder.setCancelCallback(() -> {
            // Saves and restores the flag instead of forcing true, because system notifications
            // may really be off.
            boolean systemEnabled = systemNotificationEnabled;
            systemNotificationEnabled = false;
            setMarketingChecked(!isChecked);
            systemNotificationEnabled = systemEnabled;
        });

        builder.build().show();
    }

    @Override
    public void onPermissionUpdated(boolean isAllowed) {
        setMarketingChecked(isAllowed);
    }

    @Override
    public void setPushEnabled(boolean enabled) {
        String message = NotificationUtil.buildConsentText(enabled);
        if(!pushEnabled) {
            GelatoToast.makeText(getActivity(), message, Toast.LENGTH_LONG, Gravity.CENTER_VERTICAL).show();
        }

        setPushChecked(enabled);

        com.veltevik.gelato.android.common.module.auth.AuthManager.setAppMktNotificationEnabled(enabled);
    }
}
