/*
 * Runs the settings screen: it inflates the layout, fills in the version label, and wires each row
 * to a pushed fragment, an external view intent or the in-app web view. Each onResume shows or
 * hides the account section by login state and asks the presenter to fetch the company terms,
 * which come back through showTerms. A subscription on the shared bus pops back to MyPageFragment
 * on logout. serviceApi and firebaseAnalyticsHelper are filled by injection in onAttach, before
 * the later callbacks use them.
 */
package com.veltevik.gelato.android.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.api.ServiceApi
import com.veltevik.gelato.android.common.event.GelatoLogoutEvent
import com.veltevik.gelato.android.common.module.BusProvider
import com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView
import com.veltevik.gelato.android.common.view.font.NotoSansTextView
import com.veltevik.gelato.android.data.remote.TermsRevision
import com.veltevik.gelato.android.my.settings.notification.view.NotificationSettingFragment
import com.veltevik.gelato.android.my.view.MyPageFragment
import com.veltevik.gelato.android.ui.base.BaseFragment
import com.veltevik.gelato.android.ui.container.FragmentContainerActivity
import com.veltevik.gelato.android.ui.settings.account.AccountInfoFragment
import com.veltevik.gelato.android.ui.settings.policy.PolicyFragment
import com.veltevik.gelato.android.utils.TextUtils
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper
import com.veltevik.gelato.android.utils.fragmentation.core.anim.DefaultHorizontalAnimator
import dagger.android.support.AndroidSupportInjection

class SettingsFragment: BaseFragment(), SettingsContract.View
{
    // The fragment does not use this itself. It hands it to the presenter on each load, so the
    // presenter never keeps its own copy.
    lateinit var serviceApi: ServiceApi
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper
    private val bus: Bus = BusProvider.getBus()
    // Built when the fragment is constructed, with a reference back to this fragment so it can
    // call showTerms when data arrives.
    private val presenter: SettingsContract.Presenter = SettingsPresenter(this)

    companion object
    {
        // The bundle becomes the fragment arguments. Nothing in this class reads them.
        fun newInstance(bundle: Bundle) = SettingsFragment().apply { arguments = bundle }
    }

    override fun onAttach(context: Context)
    {
        // Injection has to run before anything reads the lateinit serviceApi or
        // firebaseAnalyticsHelper. onResume and onSupportVisible both use them, and reading either
        // one unset throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Paired with bus.unregister(this) in onDestroy. The two calls sit in matching lifecycle callbacks
        // so each register is undone exactly once.
        bus.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onDestroy()
    {
        bus.unregister(this)
        super.onDestroy()
    }

    // Otto delivers this only between the register and unregister calls on the bus.
    @Subscribe
    fun onLogout(event: GelatoLogoutEvent)
    {
        // Any logout, including one set off from a screen pushed from here, brings the stack back
        // to MyPageFragment, so this settings page closes too.
        popTo(MyPageFragment::class.java, false)
    }

    override fun onResume()
    {
        super.onResume()

        // This is checked on every resume, not once, so logging in or out on another screen shows
        // or hides the account section on return. The header and its container always change
        // together. GONE frees their space and also stops the container from taking clicks.
        if( presenter.isEnabled() )
        {
            requireView().findViewById<NotoSansBoldTextView>(R.id.settings_account_info_header_title_txt).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.settings_account_info_container).visibility = View.VISIBLE
        }
        else
        {
            requireView().findViewById<NotoSansBoldTextView>(R.id.settings_account_info_header_title_txt).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.settings_account_info_container).visibility = View.GONE
        }

        // This refetches the terms on every resume, including each return from a page pushed from
        // here.
        presenter.loadSettings(serviceApi)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // These read requireView(), so they must run here, after the view exists. They cannot run
        // in onCreate.
        setAppVersion()
        setupClickListeners()
    }

    override fun onSupportVisible()
    {
        super.onSupportVisible()
        // activity!! throws if this is called while the fragment is not attached to an activity.
        firebaseAnalyticsHelper.logScreen(activity!!, "Setting")
    }

    override fun getPresenter(): SettingsContract.Presenter
    {
        return presenter
    }

    override fun onBackPressed(): Boolean
    {
        // This always reports the back press as handled after popping, so it never falls through
        // to the default back handling.
        pop()
        return true
    }

    override fun createFragmentAnimator() = DefaultHorizontalAnimator()

    fun showTerms(termsRevision: TermsRevision) {
        // A null body sets the text to null, which clears whatever terms were shown before. An
        // answer that comes after the page has gone finds no view and is dropped.
        view?.findViewById<TextView>(R.id.terms_html_text_view)?.text = termsRevision.body?.let { body ->
            TextUtils.fromHtml(body)
        }
    }

    private fun setupClickListeners()
    {
        requireView().findViewById<ImageView>(R.id.settings_back_btn).setOnClickListener {
            // The header back button goes through onBackPressed, so both paths leave the screen
            // the same way.
            onBackPressed()
        }

        requireView().findViewById<RelativeLayout>(R.id.settings_account_info_container).setOnClickListener {
            // The event is logged before navigating. Logged-out users never reach this because the
            // container is GONE then.
            logAccountEvent()
            start(AccountInfoFragment.newInstance(Bundle()))
        }

        requireView().findViewById<RelativeLayout>(R.id.settings_notification_container).setOnClickListener {
            logNotiSettingEvent()
            start(NotificationSettingFragment.newInstance())
        }

        requireView().findViewById<RelativeLayout>(R.id.settings_policy_container).setOnClickListener {
            start(PolicyFragment.newInstance())
        }

        requireView().findViewById<RelativeLayout>(R.id.settings_help_container).setOnClickListener {
            logCsCenterEvent()
            // The help row hands off to any app that handles ACTION_VIEW for this URI, leaving
            // this app's screen stack.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://pf.kakao.com/_example/chat"))
            startActivity(intent)
        }

        requireView().findViewById<RelativeLayout>(R.id.settings_partner_center_container).setOnClickListener {
            logPartnerCenterEvent()
            // Unlike the help row, the partner center opens inside the app's own web view
            // container.
            FragmentContainerActivity.startWebViewActivity(activity!!, "https://partners.example/home")
        }
    }

    // region 애널리틱스
    private fun logNotiSettingEvent()
    {
        // Each analytics helper sends one fixed event name with no parameters.
        firebaseAnalyticsHelper.logEvent("noti_setting", null)
    }

    private fun logAccountEvent()
    {
        firebaseAnalyticsHelper.logEvent("account", null)
    }

    private fun logCsCenterEvent()
    {
        firebaseAnalyticsHelper.logEvent("cs_center", null)
    }

    private fun logPartnerCenterEvent()
    {
        firebaseAnalyticsHelper.logEvent("partner_center", null)
    }
    // endregion

    private fun setAppVersion()
    {
        val txtView = requireView().findViewById<NotoSansTextView>(R.id.settings_app_version_txt)
        // The label is a fixed literal. It is not read from the installed package info.
        txtView.text ="1.7.6"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
