/*
 * Runs the help screen, where a user types a question and an e-mail address and sends them as an
 * inquiry. Text changes in both fields set the send button's activated state. sendInquiry reads
 * that state before it hands a built InquiryDTO to the presenter. The presenter then calls
 * showSuccessPopup or showInquiryError on the main thread. Setup must run in onViewCreated, after
 * the layout exists, because every helper finds its views through requireView().
 */
package com.veltevik.gelato.android.ui.settings.help

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.jakewharton.rxbinding.widget.RxTextView
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.api.ServiceApi
import com.veltevik.gelato.android.common.module.auth.AuthManager
import com.veltevik.gelato.android.common.module.auth.AuthValidator
import com.veltevik.gelato.android.common.module.dialog.GelatoDialogType
import com.veltevik.gelato.android.common.utils.KeyboardManager
import com.veltevik.gelato.android.common.view.GelatoPopupDialog
import com.veltevik.gelato.android.common.view.font.NotoSansEditText
import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView
import com.veltevik.gelato.android.my.settings.help.dto.InquiryDTO
import com.veltevik.gelato.android.ui.base.BaseFragment
import com.veltevik.gelato.android.utils.fragmentation.core.anim.DefaultHorizontalAnimator
import com.veltevik.gelato.android.utils.fragmentation.core.anim.FragmentAnimator
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import rx.Observable
import rx.functions.Action1

class HelpFragment : BaseFragment(), HelpContract.View {

    @Inject
    lateinit var serviceApi: ServiceApi

    /**
     * Built with the fragment itself, so the presenter keeps a reference back to this view for its
     * result callbacks.
     */
    private var presenter: HelpContract.Presenter = HelpPresenter(this)  // Default initialization

    companion object

    /**
     * Acts only for a logged-in user and otherwise leaves the field as the layout has it. It runs
     * before setupListeners, so the first validity value already sees the filled address.
     */
    private fun prefillEmail() {
        if (AuthManager.isLogin()) {
            val emailEditText = requireView().findViewById<NotoSansEditText>(R.id.general_ask_email_edit_text)
            emailEditText.setText(AuthManager.getEmail())
        }
    }

    private fun setupListeners() {
        // RxBinding emits the current text when subscribed and then each change. This stream and
        // the next one can only switch the button off. Switching it on is left to the combined
        // stream below.
        RxTextView.textChanges(requireView().findViewById<NotoSansEditText>(R.id.general_ask_edit_text))
            .subscribe(object : Action1<CharSequence> {
                override fun call(charSequence: CharSequence?) {
                    val text = charSequence?.toString();
                    if (text?.trim().isNullOrEmpty()) {
                        requireView().findViewById<NotoSansMediumTextView>(R.id.general_ask_btn_text_view).isActivated = false
                    }
                }
            })

        RxTextView.textChanges(requireView().findViewById<NotoSansEditText>(R.id.general_ask_email_edit_text))
            .subscribe(object : Action1<CharSequence> {
                override fun call(charSequence: CharSequence?) {
                    val text = charSequence?.toString();
                    if (!AuthValidator.isValidEmail(text?.trim().toString())) {
                        requireView().findViewById<NotoSansMediumTextView>(R.id.general_ask_btn_text_view).isActivated = false
                    }
                }
            })

        // combineLatest waits for one value from each field, then reruns InquiryValidator whenever
        // either field changes. For example, question "hi" with a bad address gives false, and
        // fixing the address then gives true.
        Observable.combineLatest(
            RxTextView.textChanges(requireView().findViewById(R.id.general_ask_edit_text)),
            RxTextView.textChanges(requireView().findViewById(R.id.general_ask_email_edit_text)),
            InquiryValidator
        )
        .subscribe(object : Action1<Boolean?>{
            override fun call(isValid: Boolean?) {
                // InquiryValidator returns a non-null Boolean, so the !! always holds here.
                requireView().findViewById<NotoSansMediumTextView>(R.id.general_ask_btn_text_view).isActivated = isValid!!
            }
        })

        requireView().findViewById<ImageView>(R.id.help_back_btn).setOnClickListener {
            pop()
        }

        requireView().findViewById<NotoSansMediumTextView>(R.id.general_ask_btn_text_view).setOnClickListener {
            sendInquiry()
        }
    }

    /**
     * Reads both fields without trimming. The type, app type and status are fixed strings for
     * every inquiry from this screen.
     */
    private fun buildInquiry(): InquiryDTO {
        val title = requireView().findViewById<NotoSansEditText>(R.id.general_ask_edit_text).text.toString()
        val email = requireView().findViewById<NotoSansEditText>(R.id.general_ask_email_edit_text).text.toString()
        val type = "GENERAL"
        val appType = "CONSUMER_APP"
        val status = "OPEN"
        return InquiryDTO(type, appType, title, email, status)
    }

    private fun sendInquiry() {
        val dto = buildInquiry()
        // The activated flag also gates sending: a tap on an inactive button builds the DTO but
        // sends nothing.
        val isActivated = requireView().findViewById<NotoSansMediumTextView>(R.id.general_ask_btn_text_view).isActivated
        if (isActivated) {
            presenter.sendInquiry(serviceApi, dto)
        }
    }

    override fun showInquiryError() {
    }

    /**
     * Shows a confirmation, then hides it and leaves the screen after 1000 ms. The fields are
     * cleared at once, which turns the button off and blocks a second send during that delay. An
     * answer that comes after the page has gone shows nothing.
     */
    override fun showSuccessPopup() {
        if (view == null) return
        val dialogBuilder = GelatoPopupDialog.createBuilder(activity)
        dialogBuilder.setDialogType(GelatoDialogType.ICON)
        dialogBuilder.setPhone("소르베 담당자에게 문의가 접수되었습니다.")
        dialogBuilder.setImageResId(R.drawable.common_dialog_icon_popup_check)
        val dialog = dialogBuilder.build()
        dialog.show()

        // Handler() binds to the calling thread's looper. The presenter calls this method on the
        // main thread, so the delayed hide and pop run there as well.
        Handler().postDelayed({
            dialog.hide()
            onBackPressed()
        }, 1000)

        requireView().findViewById<NotoSansEditText>(R.id.general_ask_edit_text).setText("")
        requireView().findViewById<NotoSansEditText>(R.id.general_ask_email_edit_text).setText("")
    }

    /**
     * Pops this fragment and returns true to mark the back press as handled. The success popup's
     * delayed callback also ends here.
     */
    override fun onBackPressed(): Boolean {
        pop()
        return true
    }

    override fun createFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that serviceApi is set before any later
        // lifecycle step uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_help, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefillEmail()
        setupListeners()
        // Hands the activity's root view, not just this fragment's, to KeyboardManager. activity!!
        // throws if the fragment is not attached.
        KeyboardManager.setupHideKeyboardOnTouch(activity!!.window.decorView.rootView, activity)
    }

    /**
     * Returns the same presenter instance that was created with the fragment.
     */
    override fun getPresenter(): HelpContract.Presenter {
        return presenter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
