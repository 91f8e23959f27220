/*
 * Shows the signed-in account's email address and its confirmation state. It lets the user ask for
 * a confirmation mail or open the email-change screen. The presenter builds an Account from stored
 * auth data and hands it back through showAccount, which fills the badge, alert and info texts by
 * status and then sets which action button and info block are visible. Tapping the confirm button
 * reads the address back from the email text view, so the request carries whatever bindEmailInfo
 * last wrote there. A successful request returns through showEmailSent, whose popup closes the
 * page on confirm.
 */
package com.veltevik.gelato.android.ui.settings.account.email

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.api.ServiceApi
import com.veltevik.gelato.android.auth.dto.EmailConfirmDTO
import com.veltevik.gelato.android.common.dto.checkin.response.Account
import com.veltevik.gelato.android.common.module.BusProvider
import com.veltevik.gelato.android.common.module.dialog.GelatoPopupBuilder
import com.veltevik.gelato.android.common.utils.KeyboardManager
import com.veltevik.gelato.android.common.utils.StringUtil
import com.veltevik.gelato.android.common.view.GelatoPopupDialog
import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView
import com.veltevik.gelato.android.common.view.font.NotoSansTextView
import com.veltevik.gelato.android.common.view.span.CustomClickableSpan
import com.veltevik.gelato.android.my.event.RequestEmailConfirmEvent
import com.veltevik.gelato.android.ui.base.BaseFragment
import com.veltevik.gelato.android.ui.settings.account.modify.email.AccountModifyEmailFragment
import com.veltevik.gelato.android.utils.fragmentation.core.anim.DefaultHorizontalAnimator
import com.veltevik.gelato.android.utils.fragmentation.core.anim.FragmentAnimator
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AccountEmailFragment : BaseFragment(), AccountEmailContract.View {
    /**
     * Created in the field initializer, so the presenter already holds this fragment as its view
     * before any lifecycle callback runs.
     */
    private var presenter: AccountEmailContract.Presenter = AccountEmailPresenter(this)
    private val bus: Bus = BusProvider.getBus()

    /**
     * Set by AndroidSupportInjection in onAttach; reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var serviceApi: ServiceApi

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so serviceApi is set before any later lifecycle
        // step or click can use it.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with unregister in onDestroy, so bus events reach this fragment for its whole
        // life, including while its view is destroyed.
        bus.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account_email, container, false)
    }

    override fun onDestroy() {
        bus.unregister(this)

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()

        // This only binds the stored account to the view. It must run here
        // because every binding step calls requireView(), which throws before the view exists.
        presenter.showStoredAccount()
    }

    override fun onBackPressed(): Boolean {
        // Returning true marks the back press as handled once this page is popped.
        pop()

        return true
    }

    override fun createFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    override fun getPresenter(): AccountEmailContract.Presenter {
        return presenter
    }

    /**
     * Takes the address from the on-screen text rather than from the account, so it reflects what
     * bindEmailInfo last set; an empty text view gives a DTO with an empty address.
     */
    private fun buildConfirmDto(): EmailConfirmDTO {
        val emailTextView = requireView().findViewById<NotoSansTextView>(R.id.email_text_view)
        val email = emailTextView.text.toString()
        val emailConfirmDTO = EmailConfirmDTO(email)

        return emailConfirmDTO
    }

    private fun bindEmailInfo(account: Account) {
        requireView().findViewById<NotoSansTextView>(R.id.email_text_view).text = account.email

        // Each status sets its own badge text and colour. Only NOT_CONFIRMED and IN_PROGRESS fill
        // the alert and info texts, because a confirmed account has that block hidden by
        // updateActionVisibility. Any other status leaves the views as inflated.
        when (account.emailConfirmStatus) {
            // 미인증
            Account.EmailConfirmStatus.NOT_CONFIRMED -> {
                requireView().findViewById<NotoSansMediumTextView>(R.id.email_alert_badge_text_view).text = "미인증"
                requireView().findViewById<NotoSansMediumTextView>(R.id.email_alert_badge_text_view).setBackgroundColor(Color.parseColor("#ff5d00"))
                requireView().findViewById<NotoSansMediumTextView>(R.id.alert_text_view).text = getAlertMessage(Account.EmailConfirmStatus.NOT_CONFIRMED)
                requireView().findViewById<NotoSansMediumTextView>(R.id.info_title_text_view).text = getInfoTitle(Account.EmailConfirmStatus.NOT_CONFIRMED)
                requireView().findViewById<NotoSansTextView>(R.id.info_content_text_view).text = getInfoContent(Account.EmailConfirmStatus.NOT_CONFIRMED)
                // LinkMovementMethod lets the clickable span added by appendModifyLink receive
                // taps; without it the link text is drawn but does not respond.
                requireView().findViewById<NotoSansTextView>(R.id.info_content_text_view).movementMethod = LinkMovementMethod.getInstance()
            }
            // 인증대기
            Account.EmailConfirmStatus.IN_PROGRESS -> {
                requireView().findViewById<NotoSansMediumTextView>(R.id.email_alert_badge_text_view).text = "인증 대기"
                requireView().findViewById<NotoSansMediumTextView>(R.id.email_alert_badge_text_view).setBackgroundColor(Color.parseColor("#ffcb00"))
                requireView().findViewById<NotoSansMediumTextView>(R.id.alert_text_view).text = getAlertMessage(Account.EmailConfirmStatus.IN_PROGRESS)
                requireView().findViewById<NotoSansMediumTextView>(R.id.info_title_text_view).text = getInfoTitle(Account.EmailConfirmStatus.IN_PROGRESS)
                requireView().findViewById<NotoSansTextView>(R.id.info_content_text_view).text = getInfoContent(Account.EmailConfirmStatus.IN_PROGRESS)
                requireView().findViewById<NotoSansTextView>(R.id.info_content_text_view).movementMethod = LinkMovementMethod.getInstance()
            }
            // 인증완료
            Account.EmailConfirmStatus.CONFIRMED -> {
                requireView().findViewById<NotoSansMediumTextView>(R.id.email_alert_badge_text_view).text = "인증 완료"
                requireView().findViewById<NotoSansMediumTextView>(R.id.email_alert_badge_text_view).setBackgroundColor(Color.parseColor("#63c92a"))
            }
            else -> {
            }
        }
    }

    /**
     * A confirmed account shows the change-email button and hides the info block; any other status
     * shows the confirm button and the info block. Only VISIBLE is set on a button here, so the
     * other button keeps the visibility it already had.
     */
    private fun updateActionVisibility(account: Account) {
        if (account.emailConfirmStatus == Account.EmailConfirmStatus.CONFIRMED) {
            requireView().findViewById<NotoSansMediumTextView>(R.id.request_modify_email_text_view).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.additional_info_wrapper_layout).visibility = View.GONE
        } else {
            requireView().findViewById<NotoSansMediumTextView>(R.id.request_email_confirm_text_view).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.additional_info_wrapper_layout).visibility = View.VISIBLE
        }
    }

    private fun requestEmailConfirm() {
        // The DTO is built at tap time from the current email text, then handed to the presenter
        // together with the injected serviceApi.
        presenter.confirmEmail(serviceApi, buildConfirmDto())
    }

    private fun showModifyEmailScreen() {
        start(AccountModifyEmailFragment.newInstance())
    }

    /**
     * Runs once per view creation. Listeners go on both action buttons, and updateActionVisibility
     * later decides which of them is shown.
     */
    private fun bindClickListeners() {
        val backButton = requireView().findViewById<ImageView>(R.id.back_btn)
        val requestEmailConfirmTextView = requireView().findViewById<NotoSansMediumTextView>(R.id.request_email_confirm_text_view)
        val requestModifyEmailTextView = requireView().findViewById<NotoSansMediumTextView>(R.id.request_modify_email_text_view)

        backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                pop()
            }
        })

        requestEmailConfirmTextView.setOnClickListener { requestEmailConfirm() }

        requestModifyEmailTextView.setOnClickListener { showModifyEmailScreen() }
    }

    override fun showEmailSent() {
        // An answer that comes after the page has gone shows nothing.
        if (view == null) return
        val popupDialogBuilder = GelatoPopupDialog.createBuilder(activity)
        popupDialogBuilder.setPhone("인증 메일이 발송되었습니다.")
        popupDialogBuilder.setConfirmText("확인")
        popupDialogBuilder.setDimBackground(true)
        popupDialogBuilder.setShowButtons(false)
        popupDialogBuilder.setConfirmCallback(object: GelatoPopupBuilder.ButtonCallback {
            override fun onClick() {
                // Toggles the soft keyboard, then pops this page, so confirming the popup returns
                // to the previous screen; activity!! throws if the fragment is already detached.
                KeyboardManager.toggleKeyboard(activity!!)

                pop()
            }
        })

        val popupDialog = popupDialogBuilder.build()

        popupDialog.show()
    }

    /**
     * Receives RequestEmailConfirmEvent posts on the bus registered in onCreate and takes no
     * action on them.
     */
    @Subscribe
    fun onRequestEmailConfirm(requestEmailConfirmEvent: RequestEmailConfirmEvent) {

    }

    /**
     * NOT_CONFIRMED gets the change-address title. Every other status gets the mail-not-received
     * title, and bindEmailInfo calls this only for NOT_CONFIRMED and IN_PROGRESS.
     */
    private fun getInfoTitle(emailConfirmStatus: Account.EmailConfirmStatus): String {
        return when (emailConfirmStatus) {
            Account.EmailConfirmStatus.NOT_CONFIRMED -> {
                "이메일 주소를 변경하고 싶어요."
            }
            else -> {
                "젤라또 인증 메일을 받지 못했어요!"

            }
        }
    }

    /**
     * NOT_CONFIRMED yields a plain builder telling the user to press the send button. Any other
     * status gets the sent-mail notice, passed through StringUtil.boldSubstring with its last
     * sentence as the part to mark.
     */
    private fun getAlertMessage(emailConfirmStatus: Account.EmailConfirmStatus): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()

        return when (emailConfirmStatus) {
            Account.EmailConfirmStatus.NOT_CONFIRMED -> {
                spannableStringBuilder.append("이메일 주소가 인증되어 있지 않습니다. 인증메일 발송 버튼을 눌러 인증을 진행해 주세요.")
            }
            else -> {
                StringUtil.boldSubstring(activity, "위의 이메일 주소로 인증링크가 포함된 메일이 발송되었습니다. 이메일 수신함 내의 젤라또 인증 메일을 확인해 주세요.", "젤라또 인증 메일을 확인해 주세요.")
            }
        }
    }

    /**
     * Besides building text, this relabels the confirm button as a side effect: "send" for
     * NOT_CONFIRMED and "resend" for the others. For NOT_CONFIRMED the content is only the
     * change-address sentence. Otherwise the resend advice, which ends in two newlines, comes
     * first and the sentence follows on its own paragraph.
     */
    private fun getInfoContent(emailConfirmStatus: Account.EmailConfirmStatus): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()

        when (emailConfirmStatus) {
            Account.EmailConfirmStatus.NOT_CONFIRMED -> {
                appendModifyLink(spannableStringBuilder)

                requireView().findViewById<NotoSansMediumTextView>(R.id.request_email_confirm_text_view).text = "인증 메일 발송"

                return spannableStringBuilder
            }
            else -> {
                requireView().findViewById<NotoSansMediumTextView>(R.id.request_email_confirm_text_view).text = "인증 메일 재발송"

                val resendInfoBuilder = StringUtil.boldSubstring(activity, "만약 메일을 수신하지 못하였다면, 스팸메일함을 확인해보시거나 화면 가장 아래 인증 메일 재발송 버튼을 누르세요. 인증 메일을 다시 보내 드립니다.\n\n", "인증 메일 재발송")

                appendModifyLink(resendInfoBuilder)

                return resendInfoBuilder
            }
        }
    }

    /**
     * Appends the change-address sentence in three pieces and makes only the middle piece
     * clickable.
     */
    private fun appendModifyLink(spannableStringBuilder: SpannableStringBuilder) {
        val modifyEmailAddressIndex: Int

        spannableStringBuilder.append("이메일 주소를 변경하고 싶다면, 이 곳 ")
        // The span start is read after the lead-in text. On an empty builder the lead-in is 22
        // characters and the link text is 9, so the span covers 22 to 31. On the resend builder
        // both offsets shift by that builder's prior length.
        modifyEmailAddressIndex = spannableStringBuilder.length
        spannableStringBuilder.append("이메일 주소 변경")
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the text appended right after the link outside the
        // clickable range.
        spannableStringBuilder.setSpan(object: CustomClickableSpan(-14721281, -14721281, -657931) {
            override fun onClick(view: View) {
                // Opens the same screen as the change-email button.
                start(AccountModifyEmailFragment.newInstance())
            }
        }, modifyEmailAddressIndex, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableStringBuilder.append("을 눌러 주소 변경 후 인증을 진행해 주세요.")
    }

    /**
     * Called by the presenter with the stored account. It fills the texts first, then sets which
     * button and info block are shown.
     */
    override fun showAccount(account: Account) {
        bindEmailInfo(account)

        updateActionVisibility(account)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Attaches the given bundle as the fragment's arguments.
         */
        fun newInstance(args: Bundle): AccountEmailFragment {
            val accountEmailFragment = AccountEmailFragment()

            accountEmailFragment.arguments = args

            return accountEmailFragment
        }
    }
}
