/*
 * Hosts a ViewPager of design detail pages and keeps its header, paging and analytics in step with
 * the user's swipes. onCreate reads the launch arguments and registers with the Otto bus.
 * initFragment then fills the header and builds the adapter once, taking its data from the
 * designId argument or from a source chosen by the previous fragment's class name. It also posts a
 * first page selection and an idle state, so the initial page goes through the same path as a
 * swipe. Each selection updates the index text, posts a DesignSwipeEvent and, three pages before
 * the loaded end, asks the presenter for more; the presenter answers through showDesigns or
 * showDesignResponse, which feed the adapter and rebroadcast a LoadDesignEvent.
 */
package com.veltevik.gelato.android.ui.detail.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import com.veltevik.gelato.android.ClassName
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.api.ServiceApi
import com.veltevik.gelato.android.common.module.BusProvider
import com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView
import com.veltevik.gelato.android.common.view.font.NotoSansTextView
import com.veltevik.gelato.android.data.local.SharedPreferenceManager
import com.veltevik.gelato.android.data.remote.Design
import com.veltevik.gelato.android.data.remote.DesignAbstract
import com.veltevik.gelato.android.data.remote.DesignFilterRequest
import com.veltevik.gelato.android.data.remote.SimpleDesign
import com.veltevik.gelato.android.design.event.DesignScreenCaptureEvent
import com.veltevik.gelato.android.design.event.LoadDesignEvent
import com.veltevik.gelato.android.design.event.LoadDesignEventType
import com.veltevik.gelato.android.design.module.DesignDataState
import com.veltevik.gelato.android.design.module.DesignHomeDataState
import com.veltevik.gelato.android.design.module.SearchedDesignRepository
import com.veltevik.gelato.android.event.DesignSwipeEvent
import com.veltevik.gelato.android.my.module.DesignMyDataState
import com.veltevik.gelato.android.shop.detail.design.module.ShopDetailTitlePortfolioDataState
import com.veltevik.gelato.android.shop.module.DesignPortfolioDataStateFactory
import com.veltevik.gelato.android.ui.detail.fragment.DetailDesignFragment
import com.veltevik.gelato.android.ui.filter.SortsAdapter
import com.veltevik.gelato.android.utils.DecimalFormatUtils
import com.veltevik.gelato.android.utils.analytics.AnalyticsBuilder
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper
import com.veltevik.gelato.android.utils.analytics.model.SortEvent
import com.veltevik.gelato.android.utils.analytics.model.StandardEvent
import com.veltevik.gelato.android.utils.fragmentation.SupportFragment
import com.veltevik.gelato.android.utils.fragmentation.core.anim.DefaultHorizontalAnimator
import com.veltevik.gelato.android.utils.fragmentation.core.anim.FragmentAnimator
import dagger.android.support.AndroidSupportInjection
import retrofit2.Response
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class DetailDesignContainerFragment : SupportFragment(), DetailDesignContainerContract.View {

    /**
     * Built once by setupViewPager and null until then; the listener, the bus handlers, the
     * logging methods and the presenter callbacks all read it.
     */
    private var viewPagerAdapter: DetailDesignViewPagerAdapter? = null
    override var presenter: DetailDesignContainerContract.Presenter = DetailDesignContainerPresenter(this)

    /**
     * Pending view_item log: cancelled as soon as a page starts scrolling and on destroy, so only
     * a page left settled for two seconds gets logged.
     */
    private var timer: Timer? = null
    private var bus: Bus? = null
    /**
     * Parsed from the "designs" argument; it is the page source when the previous fragment is
     * another container, and while it is non-null onPageSelected never asks for more pages.
     */
    private var designs: ArrayList<DesignAbstract>? = null
    /**
     * Parsed from the "filter" JSON; its cursor is advanced by setNextCursor and the whole request
     * goes to every loadDesigns call.
     */
    private var filterRequest: DesignFilterRequest? = null

    /**
     * Index of the current page: seeded from the "position" argument, overwritten on every
     * selection, read by the logging methods and handed back as the result on back.
     */
    private var position: Int = 0
    /**
     * A non-zero id makes setupViewPager show a one-page list for that design instead of a shared
     * list.
     */
    private var designId: Long = 0L
    private var title: String = ""
    /**
     * Zero hides the index header; it is also compared with the loaded item count to decide
     * whether more pages remain.
     */
    private var designsTotalCount: Int = 0
    /**
     * Attached only to view_item events.
     */
    private var referer: String = ""

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {

        // Any scroll movement drops the pending view_item log, so a page the user leaves within
        // two seconds is never logged.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (null != this@DetailDesignContainerFragment.timer) {
                this@DetailDesignContainerFragment.timer!!.cancel()
                this@DetailDesignContainerFragment.timer = null
            }
        }

        // Only the idle state restarts the timer, so the countdown begins once paging has settled.
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager.SCROLL_STATE_IDLE -> {
                    triggerSelectionTimer()
                }
            }
        }

        // The new index is compared with the stored one before it is overwritten; the call posted
        // from initFragment passes the same index, so it logs no flick.
        override fun onPageSelected(position: Int) {
            if (this@DetailDesignContainerFragment.position < position) {
                logFlickEvent("right")
            } else if (this@DetailDesignContainerFragment.position > position) {
                logFlickEvent("left")
            }
            this@DetailDesignContainerFragment.position = position

            if (bus != null) {
                // The swipe event's id is read from the page fragment's "designId" argument, not
                // from the data state.
                val fragment = viewPagerAdapter?.getFragment(position) as DetailDesignFragment
                val designId = fragment.arguments?.getString("designId")
                bus!!.post(DesignSwipeEvent(designId, position))
            }

            // One-based index over the formatted total; for example position 4 with 120 designs
            // shows 5 over the result of DecimalFormatUtils.format(120).
            requireView().findViewById<NotoSansTextView>(R.id.detail_design_index_txt).text = String.format("( %d / %s )", this@DetailDesignContainerFragment.position + 1, DecimalFormatUtils.format(designsTotalCount))

            // Load Design from Service
            if (null != viewPagerAdapter) {
                // Prefetch trigger: with 20 items loaded, selecting index 17 starts a load; the
                // test is an equality, so jumping past that index does not trigger it.
                if (position == viewPagerAdapter!!.designDataState.itemCount - 3) {
                    // Skipped once every item is loaded (item count equals the total) or when the
                    // pages came from the "designs" argument.
                    if (viewPagerAdapter!!.designDataState.itemCount != designsTotalCount && designs == null) {
                        presenter.loadDesigns(serviceApi, sharedPreferenceManager, isFilterActive, filterRequest)
                    }
                }
            }
        }
    }

    @Inject
    lateinit var serviceApi: ServiceApi

    @Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

    @Inject
    lateinit var sharedPreferenceManager: SharedPreferenceManager

    /**
     * A filter counts as active for a non-empty query, any type, style or color entry, or any sort
     * (a search's request always has one). No filterRequest means inactive.
     */
    private val isFilterActive: Boolean
        get() {
            filterRequest?.let { request ->

                if (!request.query.isNullOrEmpty()) return true
                if (request.filters?.type?.isNotEmpty() == true) return true
                if (request.filters?.style?.isNotEmpty() == true) return true
                if (request.filters?.color?.isNotEmpty() == true) return true
                if (!request.sort.isNullOrEmpty()) {
                    return true
                }
                return false
            }
            return false
        }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the three @Inject fields are set before any
        // later callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Ends in setupViewPager, so the adapter exists only after initFragment has called this.
     */
    private fun updateHeader() {
        // With a zero total the index line is hidden; otherwise it shows the one-based position,
        // e.g. position 0 of 8 reads "( 1 / 8 )".
        if (designsTotalCount == 0) {
            requireView().findViewById<NotoSansTextView>(R.id.detail_design_index_txt).visibility = View.GONE
        } else {
            requireView().findViewById<NotoSansTextView>(R.id.detail_design_index_txt).apply {
                visibility = View.VISIBLE
                text = String.format("( %d / %d )", this@DetailDesignContainerFragment.position + 1, this@DetailDesignContainerFragment.designsTotalCount)
            }
        }
        requireView().findViewById<NotoSansBoldTextView>(R.id.detail_design_title_txt).text = this.title

        setupViewPager()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        bus = BusProvider.getBus()
        // Paired with unregister in onDestroy; the @Subscribe methods below receive bus events
        // between the two.
        bus!!.register(this)

        val desginJson = arguments?.getString("designs")
        desginJson?.let {
            // The anonymous TypeToken subclass keeps the generic List<Design> type, so Gson builds
            // Design elements rather than generic maps.
            val item = object : TypeToken<List<Design>>() {

            }.type
            this.designs = Gson().fromJson(it, item)
        }

        // For portfolio and my-page predecessors the presenter starts a category load now; its
        // result reaches showDesignResponse.
        if (preFragment.javaClass.simpleName == ClassName.shopPortfolioFragmentName || preFragment.javaClass.simpleName == ClassName.myPageFragmentName) {
            presenter.loadDesignsByCategory(preFragment.javaClass.simpleName)
        }

        // Gson returns null for a null string, so a missing "filter" argument leaves filterRequest
        // null and isFilterActive false.
        this.filterRequest = Gson().fromJson(arguments?.getString("filter"), DesignFilterRequest::class.java)
        this.position = arguments?.getInt("position", 0) ?: 0
        this.designId = arguments?.getLong("designId", 0) ?: 0L
        this.title = arguments?.getString("detailDesignTitle") ?: ""
        // getInt without a default yields 0 when the key is absent, which hides the index header.
        this.designsTotalCount = arguments?.getInt("designsTotalCount") ?: 0

        this.referer = arguments?.getString("referer") ?: ""
    }

    private fun setupViewPager() {
        // Guard keeps setup to one run, so the adapter is created and the listener added only
        // once.
        if (null != viewPagerAdapter) {
            return
        }
        // Single-design mode: a fresh DesignDataState holding only a stub Design with this id; the
        // position argument is still passed to the adapter.
        if (designId != 0L) {
            val dataState = DesignDataState()
            val item = Design().apply {
                this.designId = this@DetailDesignContainerFragment.designId
            }
            dataState.prependItem(item)
            viewPagerAdapter = DetailDesignViewPagerAdapter(childFragmentManager, dataState, position)
        } else {
            // Otherwise the pages come from a source chosen by the previous fragment's simple
            // class name; unknown names fall through to SearchedDesignRepository together with the
            // total count.
            val currentFragmentName = preFragment?.javaClass?.simpleName ?: ""
            viewPagerAdapter = when (currentFragmentName) {
                ClassName.designFragmentName -> DetailDesignViewPagerAdapter(childFragmentManager, DesignHomeDataState.getInstance(), position)

                // Opened from another container: the pages are the list parsed from the "designs"
                // argument.
                ClassName.detailDesignContainerFragmentName -> DetailDesignViewPagerAdapter(childFragmentManager, designs, position, true)

                ClassName.shopPortfolioFragmentName -> DetailDesignViewPagerAdapter(childFragmentManager, DesignPortfolioDataStateFactory.getInstance().latest, position)

                // The my-page state is passed through clone(), while the other shared states are
                // handed over as they are.
                ClassName.myPageFragmentName -> DetailDesignViewPagerAdapter(childFragmentManager, DesignMyDataState.getInstance().clone(), position)

                ClassName.detailShopFragmentName -> DetailDesignViewPagerAdapter(childFragmentManager, ShopDetailTitlePortfolioDataState.getInstance(), position)

                else -> DetailDesignViewPagerAdapter(childFragmentManager, SearchedDesignRepository.getInstance(), position, designsTotalCount)
            }

        }

        // The listener is added after currentItem is set, so the initial selection reaches it only
        // through the calls posted in initFragment.
        requireView().findViewById<ViewPager>(R.id.view_pager).apply {
            adapter = viewPagerAdapter
            currentItem = position
            addOnPageChangeListener(pageChangeListener)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_detail_design_container, container, false)
    }

    /**
     * Cancelling here keeps a pending task from logging after the fragment is gone.
     */
    override fun onDestroy() {
        bus?.unregister(this)
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    @Subscribe
    fun onLoadDesignEvent(loadDesignEvent: LoadDesignEvent) {
        // Every LoadDesignEvent, including those this fragment posts from showDesigns and
        // showDesignResponse, refreshes the pager so newly loaded pages appear.
        if (viewPagerAdapter != null) {
            viewPagerAdapter!!.notifyDataSetChanged()
        }
    }

    @Subscribe
    fun onScreenCapture(captureEvent: DesignScreenCaptureEvent?) {
        // Only a capture of the design on the current page is logged and sent to the presenter;
        // events for any other design are ignored.
        captureEvent?.design?.let { design ->
            val currentDesign = viewPagerAdapter?.designDataState?.getItemOrNull(this@DetailDesignContainerFragment.position)
            if (design.getId() == currentDesign?.id) {
                logAddToWishlist()
                presenter.screenCapture(serviceApi, design)
            }
        }
    }

    private fun bindClickListeners() {
        requireView().findViewById<ImageView>(R.id.detail_design_back_btn).setOnClickListener { onBackClicked() }
        requireView().findViewById<ImageView>(R.id.detail_design_share_btn).setOnClickListener {
            logShareClick()

            (viewPagerAdapter?.currentFragment as DetailDesignFragment).showShareView()
        }
    }

    // region animations

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    // endregion

    // region Logging

    private fun triggerSelectionTimer() {
        // Cancelling the previous timer keeps at most one log pending; the task reads position
        // when it fires, so it logs whatever page is current at that moment.
        timer?.cancel()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    if (null != viewPagerAdapter?.currentFragment) {
                        logViewItem(viewPagerAdapter!!.designDataState.getItemOrNull(position))
                    }
                }
            }, 2000L)
        }
    }

    /**
     * "right" is logged when the index grows and "left" when it shrinks.
     */
    private fun logFlickEvent(direction: String) {
        val event = SortEvent.Builder().setSort(direction).build()
        val parameterBuilder = AnalyticsBuilder().setEvent(event).build()
        firebaseAnalyticsHelper.logEventWithScreen("flick", parameterBuilder, requireActivity(), "DesignDetail")
    }

    private fun logShareClick() {
        // A missing item makes the item id the text "null", because toString on a null Kotlin
        // value returns that text.
        val design = viewPagerAdapter!!.designDataState.getItemOrNull(position)
        val event = StandardEvent.Builder().setItemCategory("design").setItemId(design?.id.toString()).build()
        val parameterBuilder = AnalyticsBuilder().setEvent(event).build()
        firebaseAnalyticsHelper.logEventWithScreen("share_click", parameterBuilder, requireActivity(), "DesignDetail")
    }

    private fun logViewItem(design: DesignAbstract?) {
        val event = StandardEvent.Builder().setItemCategory("design").setItemId(design?.id.toString()).setReferer(referer).build()
        val parameterBuilder = AnalyticsBuilder().setEvent(event).build()
        firebaseAnalyticsHelper.logEvent("view_item", parameterBuilder)
    }

    private fun logAddToWishlist() {
        val design = viewPagerAdapter!!.designDataState.getItemOrNull(position)
        val event = StandardEvent.Builder().setItemCategory("design").setItemId(design?.id.toString()).build()
        val parameterBuilder = AnalyticsBuilder().setEvent(event).build()
        firebaseAnalyticsHelper.logEventWithScreen("add_to_wishlist", parameterBuilder, requireActivity(), "DesignDetail")
    }

    // endregion

    fun onBackClicked() {
        // Result code 2001 hands the current position back to the previous fragment before this
        // one is popped.
        firebaseAnalyticsHelper.logBack()
        val bundle = Bundle()
        bundle.putInt("position", position)
        setFragmentResult(2001, bundle)

        pop()
    }

    /**
     * Only home and search predecessors are handled; the event type tells listeners which list to
     * extend, and the search event also carries the filter cursor.
     */
    override fun showDesigns(simpleDesigns: List<SimpleDesign>, totalCount: Long) {
        if (preFragment?.javaClass?.simpleName == ClassName.designFragmentName) {
            viewPagerAdapter!!.setDesigns(simpleDesigns)
            bus!!.post(LoadDesignEvent(simpleDesigns, LoadDesignEventType.HOME, totalCount))
        } else if (preFragment.javaClass.simpleName == ClassName.searchFragmentName) {
            viewPagerAdapter!!.setDesigns(simpleDesigns)
            bus!!.post(LoadDesignEvent(simpleDesigns, LoadDesignEventType.SEARCH, totalCount, filterRequest?.cursor))
        }
    }

    override fun showDesignResponse(response: Response<List<Design>>, totalCount: Long) {
        // Skipped when the adapter already holds totalCount pages; for example, 30 of 30 loaded
        // means the response is dropped.
        if (viewPagerAdapter == null || viewPagerAdapter!!.count != totalCount.toInt()) {
            val designs = response.body()
            viewPagerAdapter!!.setDesigns(designs)

            val currentFragmentName = preFragment?.javaClass?.simpleName ?: ""
            if (currentFragmentName == ClassName.shopPortfolioFragmentName) {
                bus!!.post(LoadDesignEvent(designs, LoadDesignEventType.PORTFOLIO, totalCount))
            } else if (currentFragmentName == ClassName.myPageFragmentName) {
                bus!!.post(LoadDesignEvent(designs, LoadDesignEventType.MY, totalCount))
            }
        }
    }

    /**
     * Stored in the filter request so the next loadDesigns call continues from this cursor; with
     * no filter request it is discarded.
     */
    override fun setNextCursor(cursor: String) {
        filterRequest?.cursor = cursor
    }

    override fun showError(throwable: Throwable) {

    }

    /**
     * Header and adapter are built first; the two posts then run in order after the pager is laid
     * out, replaying a selection (index text, swipe event, prefetch check) and an idle state
     * (starting the view_item timer) for the initial page.
     */
    override fun initFragment(savedInstanceState: Bundle?) {
        super.initFragment(savedInstanceState)
        updateHeader()
        bindClickListeners()

        requireView().findViewById<ViewPager>(R.id.view_pager).post {
            pageChangeListener.onPageSelected(position)
        }

        requireView().findViewById<ViewPager>(R.id.view_pager).post {
            pageChangeListener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE)
        }
    }

    companion object {

        /**
         * The bundle becomes the arguments that onCreate reads: designs, filter, position,
         * designId, detailDesignTitle, designsTotalCount and referer.
         */
        fun newInstance(bundle: Bundle): DetailDesignContainerFragment {
            val fragment = DetailDesignContainerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
