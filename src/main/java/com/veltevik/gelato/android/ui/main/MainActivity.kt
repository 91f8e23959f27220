/*
 * Hosts the app's four tab sections (Design, Shop, Story, My Page), switching between them from
 * the tab bar, from logout and from the public moveTo methods. On create it injects dependencies,
 * registers on the event bus, builds or restores the four container fragments and resolves a deep
 * link. On start it asks MainPresenter to fetch business-area categories, which come back through
 * onBizAreasLoaded or onLoadError and are indexed into the BizAreaUtil maps. Reselecting the
 * current tab pops that tab's stack to its root page, or scrolls the root to the top when it is
 * already there. The shared state is currentTab, which selects the entry of tabFragments that
 * tabFragment() and getRootFragment() return.
 */
package com.veltevik.gelato.android.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.google.android.gms.appinvite.AppInvite
import com.google.android.gms.appinvite.AppInviteInvitationResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.squareup.otto.Subscribe
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.api.ServiceApi
import com.veltevik.gelato.android.common.event.GelatoLogoutEvent
import com.veltevik.gelato.android.common.module.BusProvider
import com.veltevik.gelato.android.common.module.auth.AuthManager
import com.veltevik.gelato.android.common.module.deeplink.action.DeepLinkFactory
import com.veltevik.gelato.android.common.module.notification.NotificationUtil
import com.veltevik.gelato.android.common.utils.BizAreaUtil
import com.veltevik.gelato.android.common.utils.GelatoToast
import com.veltevik.gelato.android.common.utils.LoadingManager
import com.veltevik.gelato.android.common.utils.LocationUtil
import com.veltevik.gelato.android.my.view.MyPageContainerFragment
import com.veltevik.gelato.android.my.view.MyPageFragment
import com.veltevik.gelato.android.shop.ShopContainerFragment
import com.veltevik.gelato.android.shop.ShopFragment
import com.veltevik.gelato.android.shop.dto.BizArea
import com.veltevik.gelato.android.shop.dto.BizAreaCategory
import com.veltevik.gelato.android.story.view.StoryContainerFragment
import com.veltevik.gelato.android.story.view.StoryFragment
import com.veltevik.gelato.android.ui.base.BaseActivity
import com.veltevik.gelato.android.ui.base.BaseFragment
import com.veltevik.gelato.android.ui.design.DesignContainerFragment
import com.veltevik.gelato.android.ui.design.DesignFragment
import com.veltevik.gelato.android.ui.view.TabLayoutView
import com.veltevik.gelato.android.utils.fragmentation.SupportFragment
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper
import dagger.android.AndroidInjection
import retrofit2.Response
import java.util.Collections
import java.util.HashMap
import javax.inject.Inject
import kotlin.system.exitProcess

class MainActivity : BaseActivity(), MainContract.View {
    /**
     * Built during field initialisation with this activity as its view; the presenter calls back
     * onBizAreasLoaded and onLoadError on it.
     */
    private val presenter: MainContract.Presenter = MainPresenter(this)

    override fun getPresenter() = presenter

    /**
     * Filled in setupFragments before any tab is selected. tabFragment indexes it with
     * currentTab, which is only ever set to 0..3.
     */
    private val tabFragments = arrayOfNulls<BaseFragment>(4)

    @Inject
    lateinit var serviceApi: ServiceApi

    @Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

    private val bus = BusProvider.getBus()
    /**
     * Index of the visible tab, 0 Design, 1 Shop, 2 Story, 3 My Page; set only by the select
     * methods so it always matches what showHideFragment last showed.
     */
    var currentTab: Int = 0
        private set
    /**
     * True for two seconds after a first back press; handleBackPressed exits the process if a
     * second press comes while it is set.
     */
    private var exitPending = false

    /**
     * Asks App Invite for a pending invitation; a successful result opens the invitation's path,
     * while a failed result or a failed Play services connection falls back to the launching
     * intent's link.
     */
    private fun initDeepLink() {
        val googleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                override fun onConnected(connectionHint: Bundle?) {

                }

                override fun onConnectionSuspended(cause: Int) {

                }
            })
            .addOnConnectionFailedListener {
                // Without Play services the invitation never answers: open the launching link here
                openLaunchingDeepLink()
            }
            .addApi(AppInvite.API)
            .build()
        googleApiClient.connect()

        AppInvite.AppInviteApi.getInvitation(googleApiClient, this, false).setResultCallback(object :
            ResultCallback<AppInviteInvitationResult> {
            override fun onResult(result: AppInviteInvitationResult) {
                if (result.status.isSuccess) {
                    // The path of the invitation intent's data URI is what is handed to
                    // DeepLinkFactory.
                    val intent = result.invitationIntent
                    intent.data!!.getQueryParameter("utm_campaign")
                    val path = intent.data!!.path
                    openDeepLink(path)
                } else {
                    openLaunchingDeepLink()
                }
            }

        })
    }

    /**
     * Guards openLaunchingDeepLink, which both the connection-failure listener and a failed
     * invitation result can call, so the launching link opens at most once.
     */
    private var launchingDeepLinkOpened = false

    private fun openLaunchingDeepLink() {
        if (launchingDeepLinkOpened) return
        launchingDeepLinkOpened = true
        // Fall back to the launching intent; kakao links carry the path as a query parameter
        val data = getIntent().getData()
        // Stays null when the intent has no data or the URI has no matching path, and then no deep
        // link is opened.
        var path: String? = null
        if (data != null) {
            if (data.scheme!!.contains("kakao")) {
                path = data.getQueryParameter("path")
            } else {
                path = data.path
            }
        }

        if (path != null) {
            openDeepLink(path)
        }
    }

    /**
     * Created on first use by findCachedView; maps view ids to views found in activity_main.
     */
    private var viewCache: HashMap<Int, View>? = null


    /**
     * Forwards results to LocationUtil so its location-settings flow can complete.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LocationUtil.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so serviceApi and firebaseAnalyticsHelper are set
        // before anything can use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The layout must be set before initFragments and initTabListener, which look up
        // main_frame_layout and main_tab_layout.
        setContentView(R.layout.activity_main)
        // Paired with bus.unregister in onDestroy.
        bus.register(this)
        LocationUtil.getInstance().init(this)
        // Reads the extra put by start(); -1 when absent, which shows no toast.
        showMarketingToast(getIntent().getIntExtra("selectedMarketingType", -1))
        initFragments()
        initTabListener()
        // Runs after the fragments exist, since a deep link may push pages onto a tab's root
        // fragment.
        initDeepLink()
    }

    override fun onDestroy() {
        bus.unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered by the Otto bus this activity registered with in onCreate.
     */
    @Subscribe
    fun onLogoutEvent(event: GelatoLogoutEvent) {
        // Clears stored user preferences, takes a fresh guest token (stored and sent from then on), then returns the
        // tab bar and content to the Design tab.
        presenter.refresh()
        AuthManager.ensureSession(this, null)
        (findCachedView(R.id.main_tab_layout) as TabLayoutView).selectTab(0)
        selectDesignTab()
    }

    /**
     * Forwarded to LocationUtil so a location permission request it started can continue.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LocationUtil.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Runs on every start, so the execution count and the business-area fetch repeat each time the
     * activity returns to the foreground.
     */
    override fun onStart() {
        super.onStart()
        presenter.load()
        presenter.attachApi(serviceApi)
    }

    /**
     * Called by MainPresenter only for successful responses; both BizAreaUtil maps are cleared
     * first so areas dropped by the server do not linger, and restoreLastBizArea runs only after
     * the maps are complete.
     */
    override fun onBizAreasLoaded(response: Response<List<BizAreaCategory>>) {
        LoadingManager.hideLoading()
        val categories = response.body()!!
        // Sorted in place using BizAreaCategory's own ordering before indexing.
        Collections.sort(categories)
        BizAreaUtil.categories.clear()
        BizAreaUtil.bizAreas.clear()

        for (category in categories) {
            BizAreaUtil.categories[category.id!!] = category
            indexBizAreas(category.items, category)
        }

        BizAreaUtil.restoreLastBizArea()
    }

    /**
     * Links each area back to its category and indexes it by id in both the category's map and the
     * global map; a null list adds nothing, and a repeated id keeps the last area seen.
     */
    private fun indexBizAreas(bizAreas: List<BizArea>?, category: BizAreaCategory) {
        bizAreas?.let {
            for (bizArea in bizAreas) {
                bizArea.category = category
                category.bizAreaMap[bizArea.id!!] = bizArea
                BizAreaUtil.bizAreas[bizArea.id!!] = bizArea
            }
        }
    }

    /**
     * Only clears the loading indicator; the previous BizAreaUtil contents stay in place.
     */
    override fun onLoadError(e: Throwable) {
        LoadingManager.hideLoading()
    }


    private fun initFragments() {
        setupFragments()
    }

    /**
     * The listener receives the tapped index; values outside 0..3 are ignored.
     */
    private fun initTabListener() {
        (findCachedView(R.id.main_tab_layout) as TabLayoutView).setOnClickListener { selectedTab ->
            when (selectedTab) {
                0 -> selectDesignTab()
                1 -> selectShopTab()
                2 -> selectStoryTab()
                3 -> selectMyPageTab()
            }
        }
    }

    /**
     * Indices 0 to 2 log a fixed tab name; any other index is treated as My Page and logged as
     * MyMember or MyGuest by the current login state.
     */
    private fun logTabClick(tabIndex: Int) {
        var bundle: Bundle

        when {
            tabIndex == 0 -> {
                bundle = Bundle()
                bundle.putString("tab", "MainDesign")
                firebaseAnalyticsHelper.logEvent("tab_click", bundle)
            }
            tabIndex == 1 -> {
                bundle = Bundle()
                bundle.putString("tab", "MainShop")
                firebaseAnalyticsHelper.logEvent("tab_click", bundle)
            }
            tabIndex == 2 -> {
                bundle = Bundle()
                bundle.putString("tab", "MainStory")
                firebaseAnalyticsHelper.logEvent("tab_click", bundle)
            }
            AuthManager.isLogin() -> {
                bundle = Bundle()
                bundle.putString("tab", "MyMember")
                firebaseAnalyticsHelper.logEvent("tab_click", bundle)
            }
            else -> {
                bundle = Bundle()
                bundle.putString("tab", "MyGuest")
                firebaseAnalyticsHelper.logEvent("tab_click", bundle)
            }
        }

    }

    /**
     * The presence of a restored DesignContainerFragment is taken to mean the fragment manager
     * kept all four containers, so they are looked up instead of created again.
     */
    private fun setupFragments() {
        // Reuse the fragments restored by the fragment manager, if any
        val findFragment = findFragment(DesignContainerFragment::class.java)

        if (findFragment == null) {
            tabFragments[0] = DesignContainerFragment()
            tabFragments[1] = ShopContainerFragment()
            tabFragments[2] = StoryContainerFragment()
            tabFragments[3] = MyPageContainerFragment()

            // All four containers are added to main_frame_layout at once; switching tabs then
            // shows and hides them rather than replacing them.
            loadMultipleRootFragment(
                R.id.main_frame_layout, 0,
                tabFragments[0],
                tabFragments[1],
                tabFragments[2],
                tabFragments[3]
            )
        } else {
            tabFragments[0] = findFragment
            tabFragments[1] = findFragment(ShopContainerFragment::class.java)
            tabFragments[2] = findFragment(StoryContainerFragment::class.java)
            tabFragments[3] = findFragment(MyPageContainerFragment::class.java)
        }
    }

    /**
     * Negative values mean no toast; 1 builds the consent text with true, any other non-negative
     * value with false.
     */
    private fun showMarketingToast(marketingType: Int) {
        if (marketingType < 0) return
        val text = NotificationUtil.buildConsentText(marketingType == 1)
        GelatoToast.makeText(applicationContext, text, Toast.LENGTH_SHORT, Gravity.CENTER_VERTICAL).show()
    }

    private fun showExitToast() {
        GelatoToast.makeText(this, "뒤로가기를 한 번 더 누르면 앱이 종료됩니다.", Toast.LENGTH_SHORT, Gravity.CENTER_VERTICAL).show()
    }

    /**
     * Example: with three pages in the Design stack, a tap while on Design pops back to
     * DesignFragment; a second tap finds one entry and scrolls it to the top and expands it.
     */
    fun selectDesignTab() {
        val designFragment = tabFragments[0]

        if (currentTab == 0) {
            val childFragmentCount = designFragment?.childFragmentManager?.backStackEntryCount

            if (designFragment != null && childFragmentCount != null && childFragmentCount > 1) {
                logPopToRoot()
                designFragment.popTo(DesignFragment::class.java, false)
            } else {
                val designContainerFragment = tabFragments[0]
                val fragment = designContainerFragment?.findChildFragment(DesignFragment::class.java)
                fragment?.scrollToTopAndExpand()
            }
        } else {
            logTabClick(0)
            // currentTab is updated before the fragment is shown so tabFragment() already returns
            // the new tab.
            currentTab = 0
            showHideFragment(tabFragments[0])
        }


    }

    /**
     * Same reselect rule as selectDesignTab: more than one child back-stack entry pops to
     * MyPageFragment, otherwise it scrolls to the top.
     */
    fun selectMyPageTab() {
        val myPageFragment = tabFragments[3]

        if (currentTab == 3) {
            val childFragmentCount = myPageFragment?.childFragmentManager?.backStackEntryCount
            if (myPageFragment != null && childFragmentCount != null && childFragmentCount > 1) {
                logPopToRoot()
                myPageFragment.popTo(MyPageFragment::class.java, false)
            } else {
                val fragment = tabFragments[3]?.findChildFragment(MyPageFragment::class.java)
                fragment?.scrollToTop()
            }
        } else {
            logTabClick(3)
            currentTab = 3
            showHideFragment(tabFragments[3])
        }

    }

    /**
     * Reselecting Shop pops to ShopFragment when its stack is deeper than one entry, otherwise
     * scrolls its list to the top.
     */
    fun selectShopTab() {
        val shopFragment = tabFragments[1]

        if (currentTab == 1) {
            val childFragmentCount = shopFragment?.childFragmentManager?.backStackEntryCount

            if (shopFragment != null && childFragmentCount != null && childFragmentCount > 1) {
                logPopToRoot()
                shopFragment.popTo(ShopFragment::class.java, false)
            } else {
                val fragment = tabFragments[1]?.findChildFragment(ShopFragment::class.java)
                fragment?.scrollListToTop()
            }
        } else {
            logTabClick(1)
            currentTab = 1
            showHideFragment(tabFragments[1])
        }


    }

    /**
     * Reselecting Story pops to StoryFragment when its stack is deeper than one entry, otherwise
     * scrolls it to the top.
     */
    fun selectStoryTab() {
        val storyFragment = tabFragments[2]

        if (currentTab == 2) {
            val childFragmentCount: Int? = storyFragment?.childFragmentManager?.backStackEntryCount

            if (storyFragment != null && childFragmentCount != null && childFragmentCount > 1) {
                logPopToRoot()
                storyFragment.popTo(StoryFragment::class.java, false)
            } else {
                val fragment = tabFragments[2]?.findChildFragment(StoryFragment::class.java)
                fragment?.scrollToTop()
            }

        } else {
            logTabClick(2)
            currentTab = 2
            showHideFragment(tabFragments[2])
        }

    }

    private fun logPopToRoot() {
        firebaseAnalyticsHelper.logEvent("pop_to_root", null)
    }

    /**
     * Relies on currentTab staying within 0..3, the bounds of tabFragments.
     */
    fun tabFragment(): BaseFragment? {
        return tabFragments[currentTab]
    }

    fun hideBottomNavigation() {
        (findCachedView(R.id.main_tab_layout) as TabLayoutView).visibility = View.GONE
    }


    // A second back press within two seconds exits the app
    fun handleBackPressed() {
        if (exitPending) {
            // Terminates the whole process with status 0 rather than only finishing this activity.
            exitProcess(0)
        } else {
            exitPending = true

            // Handler() binds to the calling thread's looper; after 2000 ms the flag resets, so a
            // later press starts over with a new toast.
            Handler().postDelayed({
                exitPending = false
            }, 2000)

            showExitToast()
        }
    }

    fun showBottomNavigation() {
        (findCachedView(R.id.main_tab_layout) as TabLayoutView).visibility = View.VISIBLE
    }

    /** The root page of the current tab's stack, where deep-linked pages are pushed. */
    fun getRootFragment(): SupportFragment? =
        tabFragment()?.childFragmentManager?.fragments?.firstOrNull { it is SupportFragment } as SupportFragment?

    fun moveToDesignHome() = moveToTab(0)

    fun moveToShopHome() = moveToTab(1)

    fun moveToStoryHome() = moveToTab(2)

    fun moveToMyHome() = moveToTab(3)

    /**
     * Updates the tab bar and the content together; when index is already current, the select
     * method acts as a reselect and pops or scrolls instead.
     */
    private fun moveToTab(index: Int) {
        (findCachedView(R.id.main_tab_layout) as TabLayoutView).selectTab(index)
        when (index) {
            0 -> selectDesignTab()
            1 -> selectShopTab()
            2 -> selectStoryTab()
            3 -> selectMyPageTab()
        }
    }

    private fun openDeepLink(path: String?) {
        // DeepLinkFactory builds the action for this activity and path, which is then launched
        // with false.
        DeepLinkFactory.getInstance().create(this, path).launch(false)
    }

    /**
     * Must be called after setContentView; a miss, including an id with no view, falls back to
     * findViewById and stores the result.
     */
    fun findCachedView(viewId: Int): View? {
        var view: View? = null
        if (viewCache == null) {
            viewCache = HashMap()
        }

        view = (viewCache as HashMap<Int, Any>)[viewId] as View?
        if (view == null) {
            view = findViewById<View>(viewId)
            (viewCache as HashMap<Int, View?>?)?.put(viewId, view)
        }

        return view
    }

    companion object {
        /**
         * Finishes the calling activity so back does not return to it; marketingType is read in
         * onCreate to decide the consent toast.
         */
        fun start(activity: Activity, marketingType: Int) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("selectedMarketingType", marketingType)
            activity.startActivity(intent)
            activity.finish()
        }
    }


}
