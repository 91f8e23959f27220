/*
 * Shows the signed-in user's account settings and sends each tap to the next settings screen. Each
 * time the fragment becomes visible, the presenter fetches the account and hands it to
 * showAccount. showAccount stores the account and redraws the name, email and password rows and
 * the alert banner from its email confirmation status and password flag. The email, alert and
 * password taps read that stored account to choose a screen. The logout row opens a dialog whose
 * confirm button asks the presenter to log out, and the presenter then posts a logout event on the
 * shared bus.
 */
package com.veltevik.gelato.android.ui.settings.account

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.squareup.otto.Subscribe
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.api.ServiceApi
import com.veltevik.gelato.android.common.dto.checkin.response.Account
import com.veltevik.gelato.android.common.event.GelatoLogoutEvent
import com.veltevik.gelato.android.common.module.BusProvider
import com.veltevik.gelato.android.common.view.GelatoPopupDialog
import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView
import com.veltevik.gelato.android.common.view.font.NotoSansTextView
import com.veltevik.gelato.android.ui.base.BaseFragment
import com.veltevik.gelato.android.ui.settings.account.email.AccountEmailFragment
import com.veltevik.gelato.android.ui.settings.account.insert.InsertPasswordFragment
import com.veltevik.gelato.android.ui.settings.account.modify.all.AccountModifyAllFragment
import com.veltevik.gelato.android.ui.settings.account.modify.nickname.ModifyNicknameFragment
import com.veltevik.gelato.android.ui.settings.account.modify.password.ModifyPasswordFragment
import com.veltevik.gelato.android.ui.settings.unregister.UnregisterFragment
import com.veltevik.gelato.android.utils.fragmentation.core.anim.DefaultHorizontalAnimator
import com.veltevik.gelato.android.utils.fragmentation.core.anim.FragmentAnimator

import dagger.android.support.AndroidSupportInjection

/**
 * 개인정보관리 화면.
 */
class AccountInfoFragment : BaseFragment(), AccountInfoContract.View {

    /**
     * Null until showAccount runs. Until then the email and alert taps do nothing, and so does a
     * password tap without a password.
     */
    private var account: Account? = null

    /**
     * Built during field initialisation with this fragment as its view, so one presenter lives as
     * long as the fragment instance.
     */
    private var presenter: AccountInfoContract.Presenter = AccountInfoPresenter(this)
    override fun getPresenter() = presenter

    /**
     * Must be assigned before onSupportVisible runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var serviceApi: ServiceApi
    /**
     * Shared bus from BusProvider. It is registered in onCreate and unregistered in onDestroy, so
     * this fragment receives bus events only between those two calls.
     */
    private val bus = BusProvider.getBus()

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    override fun onBackPressed(): Boolean {
        pop()
        return true
    }

    /**
     * Runs on every return to this screen, including after a pushed sub-screen is popped, so the
     * account is fetched again and edits made there show up here.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        presenter.attachApi(serviceApi)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, the order dagger.android expects for support
        // fragments.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        bus.register(this)
    }

    override fun onDestroy() {
        bus.unregister(this)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupClickListeners()
    }

    private fun initViews() {
    }

    /**
     * Called from onViewCreated, so view is non-null at this point and each view!! below succeeds.
     */
    private fun setupClickListeners() {

        view!!.findViewById<ImageView>(R.id.account_info_back_btn).setOnClickListener {
            onBackPressed()
        }

        view!!.findViewById<ConstraintLayout>(R.id.account_info_alert_container).setOnClickListener { routeByEmailStatus() }

        view!!.findViewById<RelativeLayout>(R.id.account_info_name_container).setOnClickListener { openNicknameScreen() }

        view!!.findViewById<RelativeLayout>(R.id.account_info_email_container).setOnClickListener { openEmailOrModifyScreen() }

        // The password tap goes through the presenter, which reads the password flag from
        // AuthManager rather than from the stored account, and then calls openPasswordScreen.
        view!!.findViewById<RelativeLayout>(R.id.account_info_password_container).setOnClickListener { presenter.refresh() }

        view!!.findViewById<RelativeLayout>(R.id.account_info_logout_container).setOnClickListener { showLogoutDialog() }

        view!!.findViewById<RelativeLayout>(R.id.account_info_unregister_container).setOnClickListener { openUnregisterScreen() }

    }


    fun postLogoutEvent() {
        bus.post(GelatoLogoutEvent())
    }

    /**
     * Does nothing before showAccount has run. Only NEED_EMAIL leads to the combined modify
     * screen, and every other status, null included, opens the email screen.
     */
    private fun openEmailOrModifyScreen() {
        val account = account ?: return
        if (account.emailConfirmStatus === Account.EmailConfirmStatus.NEED_EMAIL) {
            start(AccountModifyAllFragment.newInstance(Bundle()))
        } else {
            start(AccountEmailFragment.newInstance(Bundle()))
        }
    }

    private fun openNicknameScreen() {
        start(ModifyNicknameFragment.newInstance(Bundle()))
    }

    /**
     * With a password, it opens the change screen even before an account is loaded. Without one,
     * it opens the insert-password screen only when the email is CONFIRMED, and for any other
     * status or a null status it opens the combined modify screen. For example, hasPassword false
     * with NOT_CONFIRMED leads to AccountModifyAllFragment.
     */
    fun openPasswordScreen(hasPassword: Boolean) {
        if (hasPassword) {
            start(ModifyPasswordFragment.newInstance())
        } else {
            val account = account ?: return
            if (account.emailConfirmStatus === Account.EmailConfirmStatus.CONFIRMED) {
                start(InsertPasswordFragment.newInstance(Bundle()))
            } else {
                start(AccountModifyAllFragment.newInstance(Bundle()))
            }
        }
    }

    private fun showLogoutDialog() {
        val builder = GelatoPopupDialog.createBuilder(activity)
        builder.setPhone("정말 로그아웃하시겠습니까?")
        builder.setConfirmText("확인")
        builder.setCancelText("취소")
        // Only the confirm button gets a callback. Cancel just closes the dialog, and confirm
        // starts the logout through the presenter's bindContext.
        builder.setConfirmCallback { presenter.bindContext(activity!!) }
        builder.build().show()
    }

    private fun openUnregisterScreen() {
        start(UnregisterFragment.newInstance(Bundle()))
    }

    /**
     * The presenter calls this on the main thread after a successful fetch. It uses view!!, so it
     * must run while the fragment's view exists. Storing the account here is what enables the
     * email and alert taps.
     */
    fun showAccount(account: Account) {
        this.account = account
        view!!.findViewById<NotoSansTextView>(R.id.account_info_name_txt).setText(account.firstName)
        // updateEmailView sets the password error text only for CONFIRMED-without-password and for
        // IN_PROGRESS, so in other cases that text keeps its earlier value. For every status,
        // updatePasswordView below then decides whether the error or the change-password label is
        // visible.
        updateEmailView(account)
        updatePasswordView(account)
    }

    private fun updatePasswordView(account: Account) {
        // The == true check treats a null passwordConfirmed as not confirmed. An IN_PROGRESS email
        // hides the change label even when a password is set. Example: passwordConfirmed true with
        // IN_PROGRESS shows the error text, and passwordConfirmed true with CONFIRMED shows the
        // change label.
        if (account.passwordConfirmed == true && account.emailConfirmStatus !== Account.EmailConfirmStatus.IN_PROGRESS) {
            view!!.findViewById<NotoSansTextView>(R.id.account_info_change_password_txt).setVisibility(View.VISIBLE)
            view!!.findViewById<NotoSansMediumTextView>(R.id.account_info_password_error_txt).setVisibility(View.GONE)
        } else {
            view!!.findViewById<NotoSansMediumTextView>(R.id.account_info_password_error_txt).setVisibility(View.VISIBLE)
            view!!.findViewById<NotoSansTextView>(R.id.account_info_change_password_txt).setVisibility(View.GONE)
        }
    }

    /**
     * Each branch changes only the views it names, and a null status changes nothing else. The
     * password row arrow and clickability are restored first, so IN_PROGRESS disables them only
     * until a later call with another status.
     */
    private fun updateEmailView(account: Account) {
        // Runs for every status, null included, before the per-status branches.
        view!!.findViewById<NotoSansTextView>(R.id.account_info_email_txt).setText(account.getDisplayEmail())
        view!!.findViewById<ImageView>(R.id.account_info_password_right_img).setVisibility(View.VISIBLE)
        view!!.findViewById<RelativeLayout>(R.id.account_info_password_container).setClickable(true)
        account.emailConfirmStatus?.let {
            when (it) {
                Account.EmailConfirmStatus.CONFIRMED -> {
                    view!!.findViewById<LinearLayout>(R.id.account_info_email_contents_container).setVisibility(View.VISIBLE)
                    view!!.findViewById<NotoSansMediumTextView>(R.id.account_info_email_status_txt).setText(getString(R.string.account_info_email_is_confirmed))
                    view!!.findViewById<NotoSansMediumTextView>(R.id.account_info_email_status_txt).setBackgroundColor(Color.parseColor("#63c92a"))
                    view!!.findViewById<NotoSansMediumTextView>(R.id.account_info_email_error_txt).setVisibility(View.GONE)

                    //NOTE 비밀번호 분기.
                    if (!account.passwordConfirmed?:false) {
                        // A confirmed email without a password shows the alert with the fourth
                        // title and description set. The password row error then says that no
                        // password is set.
                        view!!.findViewById<NotoSansMediumTextView>(R.id.account_info_alert_title_txt).setText(getString(R.string.account_info_alert_title_4))
                        view!!.findViewById<NotoSansTextView>(R.id.account_info_alert_description_txt).setText(getString(R.string.account_info_alert_description_4))
                        view!!.findViewById<ConstraintLayout>(R.id.account_info_alert_container).setVisibility(View.VISIBLE)
                        view!!.findViewById<NotoSansMediumTextView>(R.id.account_info_password_error_txt).setText(getString(R.string.account_info_password_does_not_set_message))
                        view!!.findViewById<NotoSansMediumTextView>(R.id.account_info_password_error_txt).setVisibility(View.VISIBLE)
                    } else {
                        // This is the only path that hides the alert banner. The other statuses
                        // show it, and a null status leaves it as it was.
                        view!!.findViewById<ConstraintLayout>(R.id.account_info_alert_container).setVisibility(View.GONE)
                    }
                }
                Account.EmailConfirmStatus.NOT_CONFIRMED -> {
                    view!!.findViewById<LinearLayout>(R.id.account_info_email_contents_container).setVisibility(View.VISIBLE)
                    view!!.findViewById<NotoSansMediumTextView>(R.id.account_info_alert_title_txt).setText(getString(R.string.account_info_alert_title_2))
                    view!!.findViewById<NotoSansTextView>(R.id.account_info_alert_description_txt).setText(getString(R.string.account_info_alert_description_2))
                    view!!.findViewById<ConstraintLayout>(R.id.account_info_alert_container).setVisibility(View.VISIBLE)
                    view!!.findViewById<NotoSansMediumTextView>(R.id.account_info_email_error_txt).setVisibility(View.GONE)
                    view!!.findViewById<NotoSansMediumTextView>(R.id.account_info_email_status_txt).setText(getString(R.string.account_info_email_is_not_input))
                    view!!.findViewById<NotoSansMediumTextView>(R.id.account_info_email_status_txt).setBackgroundColor(Color.parseColor("#ff5d00"))
                }

                Account.EmailConfirmStatus.IN_PROGRESS -> {
                    view!!.findViewById<LinearLayout>(R.id.account_info_email_contents_container).setVisibility(View.VISIBLE)
                    view!!.findViewById<NotoSansMediumTextView>(R.id.account_info_alert_title_txt).setText(getString(R.string.account_info_alert_title_3))
                    view!!.findViewById<NotoSansTextView>(R.id.account_info_alert_description_txt).setText(getString(R.string.account_info_alert_description_3))
                    view!!.findViewById<ConstraintLayout>(R.id.account_info_alert_container).setVisibility(View.VISIBLE)
                    view!!.findViewById<NotoSansMediumTextView>(R.id.account_info_email_error_txt).setVisibility(View.GONE)
                    view!!.findViewById<NotoSansMediumTextView>(R.id.account_info_email_status_txt).setText(getString(R.string.account_info_email_needs_confirm))
                    view!!.findViewById<NotoSansMediumTextView>(R.id.account_info_email_status_txt).setBackgroundColor(Color.parseColor("#ffcb00"))
                    view!!.findViewById<ImageView>(R.id.account_info_password_right_img).setVisibility(View.GONE)

                    // While the row is unclickable, tapping it never reaches presenter.refresh, so
                    // openPasswordScreen is not called from this row in the IN_PROGRESS state.
                    view!!.findViewById<RelativeLayout>(R.id.account_info_password_container).setClickable(false)
                    view!!.findViewById<NotoSansMediumTextView>(R.id.account_info_password_error_txt).setText(getString(R.string.account_info_email_is_not_confirmed_message))
                    view!!.findViewById<NotoSansMediumTextView>(R.id.account_info_password_error_txt).setVisibility(View.VISIBLE)
                }

                Account.EmailConfirmStatus.NEED_EMAIL -> {
                    // NEED_EMAIL hides the email contents and shows the email error, but it leaves
                    // the status text and colour unchanged. Those keep the values from an earlier
                    // call or from the layout.
                    view!!.findViewById<LinearLayout>(R.id.account_info_email_contents_container).setVisibility(View.GONE)
                    view!!.findViewById<NotoSansMediumTextView>(R.id.account_info_email_error_txt).setVisibility(View.VISIBLE)
                    view!!.findViewById<NotoSansMediumTextView>(R.id.account_info_alert_title_txt).setText(getString(R.string.account_info_alert_title_1))
                    view!!.findViewById<NotoSansTextView>(R.id.account_info_alert_description_txt).setText(getString(R.string.account_info_alert_description_1))
                    view!!.findViewById<ConstraintLayout>(R.id.account_info_alert_container).setVisibility(View.VISIBLE)
                }

                else -> {

                }
            }
        }


    }

    @Subscribe
    fun onLogoutEvent(logoutEvent: GelatoLogoutEvent) {
    }


    companion object {
        /**
         * The bundle becomes the fragment's arguments. Nothing in this class reads them.
         */
        fun newInstance(bundle: Bundle): AccountInfoFragment {
            return AccountInfoFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * A null account or a null status does nothing. NOT_CONFIRMED and IN_PROGRESS both open the
     * email screen, and NEED_EMAIL opens the combined modify screen. CONFIRMED opens the
     * insert-password screen only when no password is set, otherwise the tap does nothing, which
     * matches the hidden banner in that state.
     */
    private fun routeByEmailStatus() {
        account?.emailConfirmStatus?.run {
            when (this) {
                Account.EmailConfirmStatus.NOT_CONFIRMED -> {
                    start(AccountEmailFragment.newInstance(Bundle()))
                }
                Account.EmailConfirmStatus.IN_PROGRESS -> {
                    start(AccountEmailFragment.newInstance(Bundle()))
                }
                Account.EmailConfirmStatus.CONFIRMED ->
                    if (!account!!.passwordConfirmed) {
                        start(InsertPasswordFragment.newInstance(Bundle()))
                    }
                Account.EmailConfirmStatus.NEED_EMAIL -> {
                    start(AccountModifyAllFragment.newInstance(Bundle()))
                }
            }
        }
    }


}
