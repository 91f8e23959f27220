/*
 * Shows one design's detail screen inside a parent container fragment. onCreate reads a design id
 * and a popular flag from the arguments, and onStart asks the presenter to load or refresh that
 * design. The presenter answers through bindDesign, which fills in the image, scrap button, tags,
 * date and shop block, and in one overload also the shop's popular designs. design and shop are
 * shared state that every click handler reads as last bound. Scrap results come back through
 * onScrapSuccess and onUnscrapSuccess, which update the cached design, redraw the button and post
 * a DesignScrapEvent on the bus.
 */
package com.veltevik.gelato.android.ui.detail.fragment

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.lujun.androidtagview.TagView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.squareup.otto.Bus
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.api.ServiceApi
import com.veltevik.gelato.android.auth.view.AuthBridgeActivity
import com.veltevik.gelato.android.common.module.BusProvider
import com.veltevik.gelato.android.common.module.ShareIntentFactory
import com.veltevik.gelato.android.common.utils.GsonConvertor
import com.veltevik.gelato.android.common.utils.ShareUtil
import com.veltevik.gelato.android.common.utils.StringUtil
import com.veltevik.gelato.android.common.view.CircleImageToast
import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView
import com.veltevik.gelato.android.config.glide.GlideApp
import com.veltevik.gelato.android.data.remote.Design
import com.veltevik.gelato.android.design.DesignViewCountUpdater
import com.veltevik.gelato.android.design.event.DesignScreenCaptureEvent
import com.veltevik.gelato.android.my.event.DesignScrapEvent
import com.veltevik.gelato.android.shop.detail.view.DetailShopFragment
import com.veltevik.gelato.android.shop.dto.Shop
import com.veltevik.gelato.android.ui.base.BaseFragment
import com.veltevik.gelato.android.ui.detail.activity.DetailDesignContainerFragment
import com.veltevik.gelato.android.ui.detail.image.DetailDesignImageActivity
import com.veltevik.gelato.android.ui.helper.HorizontalSpaceItemDecoration
import com.veltevik.gelato.android.ui.search.SearchFragment
import com.veltevik.gelato.android.utils.BaseRequestListener
import com.veltevik.gelato.android.utils.DecimalFormatUtils
import com.veltevik.gelato.android.utils.ScreenUtils
import com.veltevik.gelato.android.utils.analytics.AnalyticsBuilder
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper
import com.veltevik.gelato.android.utils.analytics.model.SearchEvent
import com.veltevik.gelato.android.utils.analytics.model.StandardEvent
import com.veltevik.gelato.android.utils.fragmentation.SupportFragment
import com.veltevik.gelato.android.utils.shotwatch.ShotWatch
import com.veltevik.gelato.android.view.tag.CustomTagContainerLayout
import com.veltevik.gelato.android.widget.ShareView
import dagger.android.support.AndroidSupportInjection
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

class DetailDesignFragment : BaseFragment(), DetailDesignFragmentContract.View {
    /**
     * Hands back handling to the parent, which must be a DetailDesignContainerFragment or the cast
     * throws; returning true reports the press as consumed so nothing else reacts to it.
     */
    override fun onBackPressed(): Boolean {
        (this.parentFragment as DetailDesignContainerFragment).onBackClicked()
        return true
    }

    /**
     * Parsed from the "designId" string argument, or from saved state after recreation; stays null
     * when neither supplies one, and then onStart makes no presenter call.
     */
    private var designId: Long? = null
    /**
     * Last design passed to bindDesign; null until the presenter answers, so share, zoom and scrap
     * handlers must tolerate null.
     */
    private var design: Design? = null
    /**
     * Copied from design.shop on every bindDesign, so it always matches the bound design and is
     * null before the first bind.
     */
    private var shop: Shop? = null
    /**
     * Created in initViews and cancelled in onStop so the scrap feedback does not linger after the
     * screen stops.
     */
    private var toast: CircleImageToast? = null
    private var shotWatch: ShotWatch? = null
    /**
     * Chooses which presenter call onStart makes: refreshDesign when true, loadData when false.
     */
    private var popularDesign = false

    /**
     * Injected by AndroidSupportInjection in onAttach, so it is ready before onStart passes it to
     * the presenter.
     */
    @set:Inject
    lateinit var serviceApi: ServiceApi

    @set:Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

    /**
     * MVP
     */
    private var presenter: DetailDesignFragmentContract.Presenter =
        DetailDesignFragmentPresenter(this)
    /**
     * Assigned in the init block at the end of the class from BusProvider.getBus(); used to post
     * scrap and screenshot events.
     */
    private val bus: Bus

    override fun getPresenter(): DetailDesignFragmentContract.Presenter {
        return presenter
    }

    /**
     * Read by the popular-design click handler to put the shop name into the next screen's title.
     */
    fun getShop(): Shop? {
        return shop
    }

    /**
     * share view show / hide
     */
    private fun toggleShareView() {
        // Shared by the cover view click, so tapping the dimmed cover while the share sheet is
        // open closes it.
        val shareView = requireView().findViewById<ShareView>(R.id.detail_design_share_view)
        if (shareView.isShown) {
            hideShareView()
        } else {
            showShareView()
        }
    }

    /**
     * The cover view is made visible before the sheet shows, so it sits behind the sheet and
     * catches taps outside it.
     */
    fun showShareView() {
        requireView().findViewById<View>(R.id.detail_design_cover_view)
            .setVisibility(View.VISIBLE)
        requireView().findViewById<ShareView>(R.id.detail_design_share_view).show()
    }

    private fun hideShareView() {
        val shareView = requireView().findViewById<ShareView>(R.id.detail_design_share_view)
        // Only acts when the sheet is shown, so extra calls leave the cover and sheet as they are.
        if (shareView.isShown) {
            requireView().findViewById<View>(R.id.detail_design_cover_view)
                .setVisibility(View.GONE)
            requireView().findViewById<ShareView>(R.id.detail_design_share_view).hide()
        }
    }

    private fun dismissToast() {
        if (toast != null) {
            toast!!.cancel()
        }
    }

    private fun initViews() {
        // Runs on each onViewCreated, so a recreated view gets a new toast and a new item
        // decoration on its own RecyclerView.
        toast = CircleImageToast(activity, R.layout.design_scrap_circle_image)
        requireView().findViewById<RecyclerView>(R.id.detail_design_popular_design_of_shop)
            .addItemDecoration(HorizontalSpaceItemDecoration(2, 24))
    }

    private fun initListeners() {
        requireView().findViewById<ImageView>(R.id.design_detail_img)
            .setOnClickListener { openDesignImage() }

        // The three lambdas are given in this order: close the sheet, share through ShareUtil, and
        // share through a started intent.
        requireView().findViewById<ShareView>(R.id.detail_design_share_view).setClickListeners(
            { hideShareView() },
            { shareDesign() },
            { shareViaIntent() })

        //scrap
        requireView().findViewById<ImageButton>(R.id.design_detail_like_img)
            .setOnClickListener {
                toggleLike()
            }

        requireView().findViewById<ConstraintLayout>(R.id.detail_design_shop_info_wrapper)
            .setOnClickListener {
                openShopDetail()
            }
        requireView().findViewById<View>(R.id.detail_design_cover_view)
            .setOnClickListener { toggleShareView() }
    }

    /**
     * analytics
     */
    private fun logAddToCartEvent() {
        // Builds a design-category event keyed by designId; it is sent after a scrap succeeds.
        val event = StandardEvent.Builder()
            .setItemCategory("design")
            .setItemId(designId.toString())
            .build()
        firebaseAnalyticsHelper.logEventWithScreen(
            "add_to_cart",
            AnalyticsBuilder().setEvent(event).build(),
            activity!!,
            "DesignDetail"
        )
    }

    /**
     * Counterpart of logAddToCartEvent, sent after an unscrap succeeds.
     */
    private fun logRemoveFromCartEvent() {
        val event = StandardEvent.Builder()
            .setItemCategory("design")
            .setItemId(designId.toString())
            .build()
        firebaseAnalyticsHelper.logEventWithScreen(
            "remove_from_cart",
            AnalyticsBuilder().setEvent(event).build(),
            activity!!,
            "DesignDetail"
        )
    }

    /**
     * Logged together with logShopEvent when the shop block is tapped, so one tap produces two
     * events.
     */
    private fun logShopSelectEvent() {
        val event = StandardEvent.Builder()
            .setItemCategory("shop")
            .setItemId(shop?.id.toString())
            .build()
        firebaseAnalyticsHelper.logEvent(
            "select_content",
            AnalyticsBuilder().setEvent(event).build()
        )
    }

    /**
     * Sent by both share paths before the share starts.
     */
    private fun logShareEvent() {
        val event = StandardEvent.Builder()
            .setItemCategory("design")
            .setItemId(designId.toString())
            .build()
        firebaseAnalyticsHelper.logEvent(
            "share",
            AnalyticsBuilder().setEvent(event).build()
        )
    }

    private fun logShopEvent() {
        val event = StandardEvent.Builder()
            .setItemCategory("shop")
            .setItemId(shop?.id.toString())
            .build()
        firebaseAnalyticsHelper.logEvent(
            "shop",
            AnalyticsBuilder().setEvent(event).build()
        )
    }

    /**
     * Sent when the design image is tapped to open the full-screen image.
     */
    private fun logZoomEvent() {
        val event = StandardEvent.Builder()
            .setItemCategory("design")
            .setItemId(designId.toString())
            .build()
        firebaseAnalyticsHelper.logEventWithScreen(
            "zoom",
            AnalyticsBuilder().setEvent(event).build(),
            activity!!,
            "DesignDetail"
        )
    }

    /**
     * scrap check & uncheck
     */
    private fun toggleLike() {
        // If the presenter's isLogin() is false, the user is sent to login instead. Otherwise the
        // button's selected state is flipped at once, before any response. onScrapSuccess and
        // onUnscrapSuccess later set the same selection again and update the count.
        if (getPresenter().isLogin()) {
            // The selected state shows the current scrap state: when it is selected the tap means
            // unscrap, otherwise scrap.
            if (requireView().findViewById<ImageButton>(R.id.design_detail_like_img).isSelected) {
                requireView().findViewById<ImageButton>(R.id.design_detail_like_img).setSelected(false)
                getPresenter().loadDesignDetail(serviceApi, design)
                // The toast's first argument follows the new state, false here and true in the
                // other branch.
                toast?.showInflated(false, 0)
            } else {
                requireView().findViewById<ImageButton>(R.id.design_detail_like_img).setSelected(true)
                getPresenter().refreshDesignDetail(serviceApi, design)
                toast?.showInflated(true, 0)
            }
        } else {
            goToLogin()
        }
    }

    /**
     * share
     */
    private fun shareDesign() {
    // With no bound design yet, the tap does nothing and the share sheet stays open.
    if (design != null) {
      logShareEvent()
      ShareUtil.shareDesign(context,
          design)
      // Closes the cover and sheet directly rather than through hideShareView, so they are hidden
      // even without the isShown check.
      requireView().findViewById<View>(R.id.detail_design_cover_view)
              .setVisibility(View.GONE)
      requireView().findViewById<ShareView>(R.id.detail_design_share_view).hide()
    }
  }

    private fun shareViaIntent() {
    if (design != null) {
      logShareEvent()
      // The intent comes from ShareIntentFactory and is started here, so this fragment must be
      // attached for startActivity to work.
      startActivity(ShareIntentFactory.getInstance()
          .shareDesign(design))
        requireView().findViewById<View>(R.id.detail_design_cover_view)
          .setVisibility(View.GONE)
        requireView().findViewById<ShareView>(R.id.detail_design_share_view).hide()
    }
  }

    private fun showDesignImage() {
        // Height is scaled from the image's aspect ratio using integer arithmetic. Example: a
        // screen width of 1080 and an image of 800 by 1200 give 1080 * 1200 / 800 = 1620. With no
        // height it stays square at the screen width.
        val legacyImage = design!!.imageL
        var measuredHeight = ScreenUtils.screenWidth
        if (legacyImage?.height != null) {
            measuredHeight =
                ScreenUtils.screenWidth * legacyImage.height!! / legacyImage.width!!
        }
        // Skips sizing and loading when the view is already gone, since the presenter may bind
        // after the view is destroyed.
        if (view?.findViewById<ImageView>(R.id.design_detail_img) != null) {
            requireView().findViewById<ImageView>(R.id.design_detail_img).layoutParams.height =
                measuredHeight
            // Both listener methods return false, so Glide goes on to set the image or its error
            // state itself.
            GlideApp.with(this)
                .load(legacyImage?.url)
                .centerCrop()
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(requireView().findViewById<ImageView>(R.id.design_detail_img))
        }
    }

    private fun showDesignInfo() {
        requireView().findViewById<TextView>(R.id.detail_design_view_count_txt).text =
            DecimalFormatUtils.format(design?.viewCount)
        // The pattern has no time zone, so the text is read as device-local time.
        val pattern = "yyyy-MM-dd'T'HH:mm:ss"
        val formatter = SimpleDateFormat(pattern)
        val date = formatter.parse(design?.sourceCreatedDate)
        val time = date.time
        val currentCal = Calendar.getInstance()
        val uploadDate = Calendar.getInstance()
        uploadDate.timeInMillis = time
        // Within the current year only month.day is shown, otherwise year.month.day, with no zero
        // padding. Example: Calendar month index 0 with day 5 gives "1.5". The month is
        // incremented because Calendar months start at 0.
        if (uploadDate[Calendar.YEAR] == currentCal[Calendar.YEAR]) {
            requireView().findViewById<TextView>(R.id.detail_design_upload_date_txt).text =
                String.format(
                    "%s.%s",
                    uploadDate[Calendar.MONTH] + 1,
                    uploadDate[Calendar.DAY_OF_MONTH]
                )
        } else {
            requireView().findViewById<TextView>(R.id.detail_design_upload_date_txt).text =
                String.format(
                    "%s.%s.%s",
                    uploadDate[Calendar.YEAR], uploadDate[Calendar.MONTH] + 1,
                    uploadDate[Calendar.DAY_OF_MONTH]
                )
        }
    }

    private fun updateScrapButton() {
        // There are four states. A count that is null or non-zero uses the "num" drawables with
        // the count text visible, and a count of zero hides the text and uses the plain drawables.
        // In each case pressed or normal follows isScraped, where null counts as not scraped.
        if (design?.scrapCount == null || design?.scrapCount != 0) {
            if (design?.isScraped != null && design?.isScraped!!) {
                requireView().findViewById<ImageButton>(R.id.design_detail_like_img)
                    .setBackground(
                        ContextCompat.getDrawable(
                            activity!!, R.drawable.fab_save_num_pressed
                        )
                    )
                requireView().findViewById<TextView>(R.id.design_detail_like_txt).visibility =
                    View.VISIBLE
                // On the pressed background the count is white; in the normal branch it uses the
                // primary text colour.
                requireView().findViewById<TextView>(R.id.design_detail_like_txt).setTextColor(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.white
                    )
                )
                requireView().findViewById<TextView>(R.id.design_detail_like_txt).text =
                    design?.scrapCount.toString()
                // Keeps the selected state in line with isScraped, because toggleLike reads it to
                // decide between scrap and unscrap.
                requireView().findViewById<ImageButton>(R.id.design_detail_like_img).isSelected = true
            } else {
                requireView().findViewById<ImageButton>(R.id.design_detail_like_img)
                    .setBackground(ContextCompat.getDrawable(activity!!, R.drawable.fab_save_num_normal))
                requireView().findViewById<TextView>(R.id.design_detail_like_txt).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.design_detail_like_txt).setTextColor(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.primaryTextColor
                    )
                )
                requireView().findViewById<TextView>(R.id.design_detail_like_txt).text =
                    design?.scrapCount.toString()
                requireView().findViewById<ImageButton>(R.id.design_detail_like_img).isSelected = false
            }
        } else {
            if (design?.isScraped != null && design?.isScraped!!) {
                requireView().findViewById<ImageButton>(R.id.design_detail_like_img)
                    .setBackground(ContextCompat.getDrawable(activity!!, R.drawable.fab_save_pressed))
                requireView().findViewById<TextView>(R.id.design_detail_like_txt).visibility =
                    View.GONE
                requireView().findViewById<ImageButton>(R.id.design_detail_like_img).isSelected = true
            } else {
                requireView().findViewById<ImageButton>(R.id.design_detail_like_img)
                    .setBackground(ContextCompat.getDrawable(activity!!, R.drawable.fab_save_normal))
                requireView().findViewById<TextView>(R.id.design_detail_like_txt).visibility =
                    View.GONE
                requireView().findViewById<ImageButton>(R.id.design_detail_like_img).isSelected = false
            }
        }
    }

    private fun showShopInfo() {
        // A null shop or a null isOpenShop both take the closed-shop branch.
        if (shop?.isOpenShop == true) {
            // The image request is sized to the current width and height of the CircleImageView.
            GlideApp.with(this)
                .load(shop?.profileImage?.url)
                .override(
                    requireView().findViewById<CircleImageView>(R.id.detail_design_shop_img).width,
                    requireView().findViewById<CircleImageView>(R.id.detail_design_shop_img).height
                )
                .placeholder(R.drawable.img_placeholder_shop)
                .listener(BaseRequestListener())
                .into(requireView().findViewById<CircleImageView>(R.id.detail_design_shop_img))
            requireView().findViewById<NotoSansMediumTextView>(R.id.detail_design_shop_name_txt).setText(
                StringUtil.normalizeSpaces(shop?.name)
            )
            // Text is the area string, a bullet, then the design_title string, then the formatted
            // total count followed directly by the count string. Example: a count of 1234 is shown
            // as DecimalFormatUtils.format(1234) followed by the count string.
            requireView().findViewById<TextView>(R.id.detail_design_shop_additional_txt).setText(
                String.format(
                    "%s • %s %s%s",
                    StringUtil.normalizeSpaces(shop!!.bizAreasString),
                    getString(R.string.design_title),
                    DecimalFormatUtils.format(
                        shop?.totalDesignCount
                    ),
                    getString(R.string.count)
                )
            )
        } else {
            // Closed shops get a fixed background drawable and an explanation text in place of the
            // area and count line.
            requireView().findViewById<CircleImageView>(R.id.detail_design_shop_img).background =
                ContextCompat.getDrawable(activity!!, R.drawable.shop_icon_noshop)
            requireView().findViewById<NotoSansMediumTextView>(R.id.detail_design_shop_name_txt).setText(
                StringUtil.normalizeSpaces(shop?.name)
            )
            requireView().findViewById<TextView>(R.id.detail_design_shop_additional_txt).setText(
                getString(R.string.closed_shop_description)
            )
        }
    }

    private fun showTags() {
        // Only keywords whose isVisible() is true become tags, each prefixed with "#". A null
        // keyword list gives an empty tag list, which still replaces any previous tags.
        val tags = ArrayList<String>()
    if (design?.keywords != null) {
      for (designKeyword in design?.keywords!!) {
          if (designKeyword.isVisible()) {
              tags.add("#" + designKeyword.keyword)
          }
      }
    }
        requireView().findViewById<CustomTagContainerLayout>(R.id.detail_design_tag_list_view).setTags(tags)
        requireView().findViewById<CustomTagContainerLayout>(R.id.detail_design_tag_list_view)
            .setOnTagClickListener(object : TagView.OnTagClickListener {
                override fun onTagClick(position: Int, text: String?) {
                    // Tag text carries the "#" prefix, so substring(1) strips it for the keyword
                    // event and the search query. Example: "#floral" searches "floral". A bare "#"
                    // passes this check and searches an empty string.
                    if (!text.isNullOrEmpty()) {
                        // logSearchEvent gets the text with its "#" and removes the first
                        // character itself.
                        logSearchEvent("tag", text)
                        logKeywordEvent(text.substring(1, text.length))
                        val arguments = Bundle()
                        arguments.putString("query", text.substring(1, text.length))
                        arguments.putString("referer", "DesignDetail")
                        // The search screen is started on the parent SupportFragment, so it opens
                        // inside the same container rather than as a child of this fragment.
                        val searchFragment: Fragment = SearchFragment.newInstance(arguments)
                        (this@DetailDesignFragment.parentFragment as SupportFragment).start(
                            searchFragment
                        )
                    }
                }

                override fun onTagLongClick(position: Int, text: String?) {
                }

                override fun onSelectedTagDrag(position: Int, text: String?) {
                }

                override fun onTagCrossClick(position: Int) {
                }
            })
    }

    private fun goToLogin() {
        // Opens the auth screen without a result callback; the scrap is not retried when the user
        // comes back.
        val intent = Intent(activity, AuthBridgeActivity::class.java)
        startActivity(intent)
    }

    private fun openDesignImage() {
        // Does nothing until a design is bound, since the image screen needs the serialized
        // design.
        if (design != null) {
            logZoomEvent()
            val bundle = Bundle()
            val intent = Intent(
                activity, DetailDesignImageActivity::class.java
            )
            // The whole design goes to DetailDesignImageActivity as a JSON string under "design",
            // so that screen does not need to fetch it again.
            bundle.putString(
                "design",
                GsonConvertor.toJson(design)
            )
            intent.putExtras(bundle)
            startActivity(intent)
            // Passing 0 and 0 turns off the enter and exit animations for this transition.
            activity!!.overridePendingTransition(0, 0)
        }
    }

    private fun openShopDetail() {
        // Needs a shop id, because the shop screen is opened with that id as a Long argument.
        if (shop?.id != null) {
            logShopSelectEvent()
            logShopEvent()
            val bundle = Bundle()
            bundle.putLong("shopId", shop!!.id!!)
            bundle.putString("referer", "DesignDetail")
            val detailShopFragment: Fragment =
                DetailShopFragment.newInstance(bundle)
            (this.parentFragment as SupportFragment).start(detailShopFragment)
        }
    }

    /**
     * The local copy is updated before updateScrapButton redraws from it. A null count stays null.
     * The "isScraped" extra is written into the hosting activity's intent so that it reflects the
     * new scrap state. When the page has gone before the answer, only the copy and the event
     * follow it.
     */
    override fun onScrapSuccess() {
        design?.isScraped = true
        design?.scrapCount = design?.scrapCount?.plus(1)
        if (activity != null && view != null) {
            requireView().findViewById<ImageButton>(R.id.design_detail_like_img).setSelected(true)
            updateScrapButton()
            logAddToCartEvent()
            activity!!.intent.putExtra("isScraped", true)
        }
        bus.post(
            DesignScrapEvent(
                design,
                true
            )
        )
    }

    /**
     * Mirror of onScrapSuccess: clears isScraped, decrements a non-null count, redraws and writes
     * false into the activity intent when the view still exists, and always posts the event.
     */
    override fun onUnscrapSuccess() {
        design?.isScraped = false
        design?.scrapCount = design?.scrapCount?.minus(1)
        if (activity != null && view != null) {
            requireView().findViewById<ImageButton>(R.id.design_detail_like_img)
                .setSelected(false)
            updateScrapButton()
            logRemoveFromCartEvent()
            activity!!.intent.putExtra("isScraped", false)
        }
        BusProvider.getBus().post(
            DesignScrapEvent(
                design,
                false
            )
        )
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // One ShotWatch per view lifetime. onDestroyView stops it and sets it to null, so the
        // next onSupportVisible after a new view starts a fresh one. The listener reads design when the
        // screenshot happens, so it posts whatever design is bound then, possibly null.
        if (shotWatch == null) {
            val contentResolver = activity!!.contentResolver
            shotWatch = ShotWatch(contentResolver,
                object : ShotWatch.Listener {
                    override fun onScreenshotTaken() {
                        bus.post(
                            DesignScreenCaptureEvent(
                                design
                            )
                        )
                    }
                })
            shotWatch!!.start()
        }
        // Logged on every onSupportVisible, so each return to this screen counts as another screen
        // view.
        firebaseAnalyticsHelper.logScreen(
            activity!!,
            "DesignDetail"
        )
        // Runs on every onSupportVisible, so each time the screen becomes visible again the count goes up
        // once more.
        DesignViewCountUpdater.getInstance().increaseDesignViewCount(designId)
    }

    /**
     * android lifecycle
     */
    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so the injected fields are set before any later
        // lifecycle step can use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, designId stays null and popularDesign stays false.
        if (arguments != null) {
            var designId = arguments!!.getString("designId")
            // The id is stored as a string and must hold a decimal number, since toLong throws on
            // any other text.
            this.designId = if (designId != null) designId.toLong() else null
            popularDesign = arguments!!.getBoolean("isPopularDesign")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Saved state, when present, replaces the id read from the arguments in onCreate.
        if (savedInstanceState != null) {
            val designId = savedInstanceState.getString("designId")
            this.designId = if (designId != null) designId.toLong() else null
        }
        return inflater.inflate(R.layout.fragment_detail_design, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written as a string so onCreateView can read it back the same way the arguments store
        // it.
        if (designId != null) {
            outState.putString("designId", designId.toString())
        }
    }

    /**
     * Runs on every start, so the design is requested again each time the screen comes back from
     * the background.
     */
    override fun onStart() {
        super.onStart()
        if (popularDesign) {
            designId?.let {
                getPresenter().refreshDesign(
                    serviceApi,
                    it
                )
            }
        } else {
            designId?.let {
                getPresenter().loadData(
                    serviceApi,
                    it
                )
            }
        }
    }

    override fun onStop() {
        // The toast is cancelled before super.onStop so it does not stay on screen after the
        // fragment stops.
        dismissToast()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before initListeners, since listeners are attached to views that must
        // already exist.
        initViews()
        initListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping and clearing it here lets onSupportVisible start a fresh watcher for the next
        // view.
        if (shotWatch != null) {
            shotWatch!!.stop()
            shotWatch = null
        }
    }

    /**
     * Binding is skipped when the activity is gone, finishing, or this fragment is not added; the
     * fields are updated anyway, so later taps use the new design.
     */
    override fun bindDesign(
        design: Design,
        popularDesignsOfShop: List<Design>
    ) {
        this.design = design

        shop = this.design?.shop

        if (activity != null) {
            if (!activity!!.isFinishing && isAdded) {
                showDesignImage()
                updateScrapButton()
                showTags()
                showDesignInfo()
                showShopInfo()
                showPopularDesigns(popularDesignsOfShop)
            }
        }
    }



    /**
     * Shows the popular-designs title and list. A tap logs a select event and opens a new
     * container on the parent, passing the whole list as JSON, the tapped position, a title built
     * with the shop name, the list size as the total count, and isPopularDesign set to true.
     */
    private fun showPopularDesigns(popularDesignsOfShop: List<Design>) {
        requireView().findViewById<TextView>(R.id.detail_design_popular_design_of_shop_title_txt).visibility =
            View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.detail_design_popular_design_of_shop).visibility =
            View.VISIBLE

        requireView().findViewById<RecyclerView>(R.id.detail_design_popular_design_of_shop).adapter =
            PopularDesignsAdapter(
                popularDesignsOfShop,
                GlideApp.with(this)
            ) { design: Design, position: Int ->
                logDesignSelectEvent(design)
                val fragment = DetailDesignContainerFragment.newInstance(
                    Bundle().apply {
                        putString("designs", Gson().toJson(popularDesignsOfShop))
                        putInt("position", position)
                        putString("detailDesignTitle", getString(R.string.detail_design_title_2, getShop()?.name));
                        putInt("designsTotalCount", popularDesignsOfShop.size)
                        putString("referer", "DesignDetail")
                        putBoolean("isPopularDesign", true)
                    }
                )
                (parentFragment as SupportFragment).start(fragment)
            }
    }

    /**
     * Logs the keyword, without its "#", as a select_content event in the keyword category.
     */
    private fun logKeywordEvent(keyword: String) {
        firebaseAnalyticsHelper.logEvent("select_content",
            AnalyticsBuilder()
                .setEvent(
                    StandardEvent.Builder()
                        .setItemCategory("keyword")
                        .setItemId(keyword)
                        .build()
                ).build()
        )
    }

    private fun logSearchEvent(searchType: String, searchTerm: String) {
        firebaseAnalyticsHelper.logEventWithScreen(
            "search",
            AnalyticsBuilder()
                .setEvent(
                    SearchEvent.Builder()
                        .setSearchType(searchType)
                        .setSearchTerm(searchTerm.drop(1))
                        .build()
                ).build(),
            activity!!,
            "DesignDetail"
        )
    }



    private fun logDesignSelectEvent(design: Design) {
        // No event is logged for a design without an id.
        if (design.designId != null) {
            firebaseAnalyticsHelper.logEvent(
                "select_content", AnalyticsBuilder()
                    .setEvent(
                        StandardEvent.Builder()
                            .setItemCategory("design")
                            .setItemId(design.designId.toString())
                            .build()
                    ).build()
            )
        }
    }

    /**
     * Same binding as the other overload without the popular-designs section, so that section
     * keeps its earlier visibility and adapter.
     */
    override fun bindDesign(design: Design) {
        this.design = design
        shop = this.design?.shop
        if (activity != null) {
            if (!activity!!.isFinishing && isAdded) {
                showDesignImage()
                updateScrapButton()
                showTags()
                showDesignInfo()
                showShopInfo()
            }
        }
    }

    companion object {
        /**
         * A null designId is left out of the arguments, so the fragment starts with no id and
         * onStart makes no presenter call.
         */
        fun newInstance(designId: String?, isPopularDesign: Boolean) =
            DetailDesignFragment().apply {
                arguments = Bundle().apply {
                    designId?.let {
                        putString("designId", it)
                    }
                    putBoolean("isPopularDesign", isPopularDesign)
                }
            }
    }

    init {
        bus = BusProvider.getBus()
    }
}
