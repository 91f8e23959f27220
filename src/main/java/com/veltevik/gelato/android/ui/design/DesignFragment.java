/*
 * Shows the home design feed as a two-column staggered grid with a carousel header,
 * pull-to-refresh, paging while scrolling, and taps that open detail, search, survey or shop
 * screens. onCreateView inflates the binding and builds the presenter. onViewCreated then sizes
 * the footer, wires the bus, refresh, list and carousel, and asks for the first page. The
 * presenter answers through showDesigns, which posts a HOME LoadDesignEvent; onLoadHomeDesignEvent
 * receives it on the same fragment and appends the items to the adapter. Scroll callbacks keep the
 * description text aligned under the header, toggle the top button and request further pages near
 * the end of the list.
 */
package com.veltevik.gelato.android.ui.design;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.SpeedyStaggeredGridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.RequestManager;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.dto.CarouselItem;
import com.veltevik.gelato.android.common.dto.CarouselItemType;
import com.veltevik.gelato.android.common.module.BusProvider;
import com.veltevik.gelato.android.common.module.GelatoAddress;
import com.veltevik.gelato.android.common.module.map.GPSUtils;
import com.veltevik.gelato.android.common.utils.AnimationUtil;
import com.veltevik.gelato.android.common.utils.DateUtil;
import com.veltevik.gelato.android.common.utils.LocationUtil;
import com.veltevik.gelato.android.common.utils.StringUtil;
import com.veltevik.gelato.android.common.utils.UnitConvertUtil;
import com.veltevik.gelato.android.config.glide.GlideApp;
import com.veltevik.gelato.android.config.glide.GlideRequests;
import com.veltevik.gelato.android.data.local.SharedPreferenceManager;
import com.veltevik.gelato.android.data.remote.DesignAbstract;
import com.veltevik.gelato.android.data.remote.DesignFilterRequest;
import com.veltevik.gelato.android.data.remote.SimpleDesign;
import com.veltevik.gelato.android.databinding.FragmentDesignBinding;
import com.veltevik.gelato.android.design.contract.DesignContract;
import com.veltevik.gelato.android.design.event.LoadDesignEvent;
import com.veltevik.gelato.android.design.event.LoadDesignEventType;
import com.veltevik.gelato.android.design.module.DesignHomeDataState;
import com.veltevik.gelato.android.design.module.masonry.DesignRecyclerViewAdapter;
import com.veltevik.gelato.android.design.module.masonry.DesignWithCarouselRecyclerViewAdapter;
import com.veltevik.gelato.android.design.presenter.DesignPresenter;
import com.veltevik.gelato.android.event.DesignSwipeEvent;
import com.veltevik.gelato.android.main.view.WebViewFragment;
import com.veltevik.gelato.android.shop.recommend.view.ShopRecommendFragment;
import com.veltevik.gelato.android.ui.base.BaseTabItemFragment;
import com.veltevik.gelato.android.ui.design.carousel.DesignCarouselViewHolder;
import com.veltevik.gelato.android.ui.detail.activity.DetailDesignContainerFragment;
import com.veltevik.gelato.android.ui.filter.FilterActivity;
import com.veltevik.gelato.android.ui.filter.SortsAdapter;
import com.veltevik.gelato.android.ui.helper.OnClickListener;
import com.veltevik.gelato.android.ui.helper.StaggeredGridLayoutDecoration;
import com.veltevik.gelato.android.ui.main.MainActivity;
import com.veltevik.gelato.android.ui.search.SearchFragment;
import com.veltevik.gelato.android.utils.FirebaseRemoteConfigUtils;
import com.veltevik.gelato.android.utils.ScreenUtils;
import com.veltevik.gelato.android.utils.TextUtils;
import com.veltevik.gelato.android.utils.analytics.AnalyticsBuilder;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;
import com.veltevik.gelato.android.utils.analytics.model.BannerEvent;
import com.veltevik.gelato.android.utils.analytics.model.LoadEvent;
import com.veltevik.gelato.android.utils.analytics.model.SearchEvent;
import com.veltevik.gelato.android.utils.analytics.model.StandardEvent;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import timber.log.Timber;

/**
 * analyticsHelper and preferenceManager must be injected in onAttach before onCreateView, because
 * the presenter and every log call read them.
 */
public class DesignFragment extends BaseTabItemFragment implements DesignContract.View, DesignRecyclerViewAdapter.EventListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Computed once when the class loads, from the screen width. For example, a width of 1080
     * gives 1080 * 0.69444 = 749.99, which the cast truncates to 749. It serves as the header
     * height for list translation, description-text offset, toast position and footer size.
     */
    private static final Integer scaledHeaderHeight;
    static {
        double value = ScreenUtils.INSTANCE.getScreenWidth() * 0.69444;
        scaledHeaderHeight = (int) value;
    };

    /**
     * Package-private so DesignFragment_MembersInjector in the same package can assign it; it
     * stays null until onAttach runs the injection.
     */
    FirebaseAnalyticsHelper analyticsHelper;
    SharedPreferenceManager preferenceManager;

    private FragmentDesignBinding binding;
    private DesignWithCarouselRecyclerViewAdapter adapter;
    private DesignCarouselViewHolder carouselViewHolder;
    private RequestManager requestManager;
    private StaggeredGridLayoutDecoration gridDecoration;
    private DesignPresenter presenter;
    private Bus eventBus;
    /**
     * Two-column vertical grid, created again for each new view in setupRecyclerView and handed
     * to the list there.
     */
    private StaggeredGridLayoutManager layoutManager = new SpeedyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

    /**
     * When scrolling settles and canScrollVertically(-1) is false (nothing above), the description
     * text is put back at its full offset below the header.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (!recyclerView.canScrollVertically(-1)) {
                    updateToolbarTranslation(0);
                }
            }
        }
    };

    private ObservableScrollViewCallbacks scrollCallbacks = new ObservableScrollViewCallbacks() {
        // This state lives in the anonymous instance, which is created once per fragment, so it
        // carries over when the view is rebuilt. lastScrollY gives the scroll direction;
        // lastScrollRange and lastUpdateTime throttle paging.
        public int lastScrollY = 0, lastScrollRange = 0, initialScrollRange = 0;
        private long lastUpdateTime = 0;

        @Override
        public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
            // At the top, or on a later scroll that isn't a drag, the top button hides after a
            // delay; during a drag the direction decides. A first scroll away from 0 leaves the
            // button as it is.
            if (scrollY == 0) {
                hideHeader();
            } else if (!firstScroll) {
                if (dragging) {
                    handleScrollDirection(scrollY);
                } else {
                    hideHeader();
                }
            }
            // When the content is shorter than the screen, any list translation left by
            // updateHeaderPosition is cleared so the list sits flush.
            if (!isScrollable()) {
                ViewCompat.setTranslationY(binding.itemList, 0.0F);
            }
            updateHeaderTranslation(scrollY);
            updateScrollRange();
            lastScrollY = scrollY;
        }

        @Override
        public void onDownMotionEvent() {}
        @Override
        public void onUpOrCancelMotionEvent(ScrollState scrollState) {}

        private void handleScrollDirection(int scrollY) {
            // A positive difference means the offset shrank, so the user is moving up. For
            // example, going from 500 to 420 gives 80, and the button shows at once; moving down
            // hides it after 1000 ms.
            if (lastScrollY - scrollY > 0) {
                setTopButtonVisible(true, 0);
            } else {
                hideHeader();
            }
        }

        private void updateHeaderTranslation(int scrollY) {
            Timber.d("scrollY: %d, computeScrollOffset: %d", scrollY, binding.itemList.computeVerticalScrollOffset());
            final int computeScrollOffset = binding.itemList.computeVerticalScrollOffset();
            float scrollOffset;
            // Takes whichever of the callback's scrollY and the RecyclerView's own offset is
            // larger, capped at the header height. With a header of 749, scrollY 300 and offset
            // 320 give 320; an offset of 900 gives 749.
            if (computeScrollOffset <= scrollY) {
                scrollOffset = Math.min(scaledHeaderHeight, scrollY);
            } else {
                scrollOffset = Math.min(scaledHeaderHeight, computeScrollOffset);
            }
            if (isScrollable()) {
                updateToolbarTranslation(scrollOffset);
            } else {
                updateToolbarTranslation(0);
            }
        }

        // Requests the next page when the end of the list is near
        private void updateScrollRange() {
            final int computeScrollOffset = binding.itemList.computeVerticalScrollOffset();
            final int computeScrollRange = binding.itemList.computeVerticalScrollRange();
            if (initialScrollRange == 0) {
                initialScrollRange = computeScrollRange;
            }
            final long now = System.currentTimeMillis();
            // Pages when fewer than 5000 px remain below the current offset and either the range
            // grew since the last request (items arrived) or more than 2000 ms have passed. For
            // example, range 12000 at offset 8000 leaves 4000 and triggers a request. A second
            // scroll with the same range within 2 s is skipped.
            if (computeScrollRange - computeScrollOffset < 5000 &&
                    (lastScrollRange != computeScrollRange || (now - lastUpdateTime) > 2000)) {
                lastUpdateTime = System.currentTimeMillis();
                lastScrollRange = computeScrollRange;
                // An empty adapter leaves the first page to loadDesignsWithLocation, so scrolling
                // can't start a duplicate initial load.
                if (adapter.getDataSize() != 0) {
                    presenter.loadDesigns(false);
                }
            }
        }
    };

    /**
     * The 1000 ms delay lets the button linger briefly before it fades.
     */
    private void hideHeader() {
        setTopButtonVisible(false, 1000);
    }

    /**
     * Order matters: setupRecyclerView creates the adapter that setupCarousel hands its header to.
     * The carousel also uses the requestManager set in onCreateView.
     */
    private void initViews() {
        setupEventBus();
        setupSwipeRefresh();
        setupRecyclerView();
        setupCarousel();
    }

    /**
     * Runs before initViews in onViewCreated. The footer is given screen height minus header
     * height minus the filter bar height. For example, 1920 - (749 + 120) = 1051; the float sum is
     * truncated to int before the subtraction.
     */
    private void setupHeaderLayout() {
        final DesignHomeDataState dataState = DesignHomeDataState.getInstance();
        dataState.ensureCarouselPlaceholder();
        setupEmptyMessage();
        // Resize footer
        binding.footerLayout.getLayoutParams().height = ScreenUtils.INSTANCE.getScreenHeight() - (int) (scaledHeaderHeight + getResources().getDimension(R.dimen.designFilterHeight));
    }

    private void setupCarousel() {
        // Inflated with no parent, so the root's XML layout params aren't applied here; the view
        // is then handed to the adapter, which shows it as the carousel row.
        final View header = LayoutInflater.from(getContext()).inflate(R.layout.design_carousel_view, null, false);
        carouselViewHolder = new DesignCarouselViewHolder(header, requestManager);
        carouselViewHolder.setCarouselClickListener(carouselItem -> onCarouselItemClick(carouselItem));
        adapter.setCarouselViewHolder(carouselViewHolder);
    }

    private void setupEmptyMessage() {
        // StringUtil.boldSubstring renders the second string in bold wherever it appears inside
        // the first message.
        binding.footerText.setText(
                StringUtil.boldSubstring(
                        getContext(),
                        "\uc6d0\ud558\ub294 \uc870\uac74\uc758 \ub514\uc790\uc778\uc774 \uc5c6\uc5b4\uc694.\n\uac70\ub9ac \ubc94\uc704 \ub610\ub294 \ub2e4\ub978 \uc870\uac74\uc744 \ubcc0\uacbd\ud558\uc5ec \ucc3e\uc544\ubcf4\uc138\uc694.",
                        "\uc870\uac74\uc744 \ubcc0\uacbd"
                )
        );
    }


    /**
     * A new adapter over the DesignHomeDataState singleton is made for every new view. The
     * decoration is created once per fragment and reused on each new list.
     */
    private void setupRecyclerView() {
        final Context context = getContext();
        final GlideRequests glideRequests = GlideApp.with(this);
        final DesignHomeDataState dataState = DesignHomeDataState.getInstance();
        dataState.ensureCarouselPlaceholder();
        adapter = new DesignWithCarouselRecyclerViewAdapter(context, glideRequests, dataState);
        adapter.setEventListener(this);
        // A LayoutManager can belong to only one RecyclerView at a time, so each new view gets a
        // fresh one instead of reusing the field's earlier instance.
        this.layoutManager = new SpeedyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.itemList.setLayoutManager(this.layoutManager);
        // Keeps up to 40 off-screen item views bound so that scrolling back doesn't rebind them.
        binding.itemList.setItemViewCacheSize(40);
        RecyclerView.ItemAnimator animator = binding.itemList.getItemAnimator();
        // Change animations are disabled so that refreshes such as notifyDataSetChangedSafely
        // redraw items without cross-fading.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        if (gridDecoration == null) {
            // The spacing is 1 dp in pixels, for example 3 px on a density-3 screen.
            int dimen = UnitConvertUtil.dpToPx(1, getActivity());
            gridDecoration = new StaggeredGridLayoutDecoration(dimen, true);
        }
        binding.itemList.addItemDecoration(gridDecoration);
        binding.itemList.setAdapter(adapter);
        // itemList is an observable list: scrollCallbacks receives absolute scrollY values, while
        // scrollListener receives state changes.
        binding.itemList.setScrollViewCallbacks(scrollCallbacks);
        binding.itemList.addOnScrollListener(scrollListener);
    }

    private void setupEventBus() {
        eventBus = BusProvider.getBus();
        eventBus.register(this);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in initViews, which runs on every view creation. This keeps
        // one registration per view and stops bus events from reaching a binding whose view is
        // gone.
        eventBus.unregister(this);
        super.onDestroyView();
    }

    private void setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );
    }

    private boolean isHeaderHidden() {
        // The header counts as hidden when the list is scrolled past its height, or when
        // updateHeaderPosition has translated the list up by exactly that height.
        return (binding.itemList.getCurrentScrollY() >= scaledHeaderHeight) || binding.itemList.getTranslationY() == -scaledHeaderHeight;
    }

    private boolean isScrollable() {
        // The list counts as scrollable when its total content height is at least the screen
        // height.
        return binding.itemList.computeVerticalScrollRange() >= ScreenUtils.INSTANCE.getScreenHeight();
    }

    private void logFilterClick() {
        analyticsHelper.logEvent("filter_click", null);
    }

    private void logRefresh() {
        analyticsHelper.logEventWithScreen("refresh", null, getActivity(), "MainDesign");
    }

    private void logSearchClick() {
        analyticsHelper.logEvent("search_click", null);
    }

    private void logTopClick() {
        analyticsHelper.logEvent("top", null);
    }

    private void loadDesignsWithLocation() {
        // When GPS is ready, the first load waits for an address callback; the address itself
        // isn't used. Either way a load happens only while the adapter is empty, so a rebuilt view
        // with data already present doesn't reload.
        if (GPSUtils.isGpsReady(getContext())) {
            GPSUtils.addAddressListener(new LocationUtil.LocationUtilAddressListener() {
                @Override
                public void onAddress(@Nullable GelatoAddress address) {
                    if (adapter.isEmpty()) {
                        requestDesigns(false);
                    }
                }
            });
        } else {
            if (adapter.isEmpty()) {
                requestDesigns(false);
            }
        }
    }

    private void updateHeaderPosition(boolean doUpdate) {
        // Content shorter than screen plus header can't scroll the header away, so the list is
        // shifted up by translation instead. Taller content is reset to no translation and
        // scrolled by the header height if it isn't hidden yet. With doUpdate false, the list
        // returns to position 0.
        if (binding.itemList.computeVerticalScrollRange() < (ScreenUtils.INSTANCE.getScreenHeight() + scaledHeaderHeight)) {
            if (doUpdate) {
                ViewCompat.setTranslationY(binding.itemList, (float) -scaledHeaderHeight);
                updateToolbarTranslation(scaledHeaderHeight);
            } else {
                ViewCompat.setTranslationY(binding.itemList, 0.0F);
            }
        } else {
            ViewCompat.setTranslationY(binding.itemList, 0.0F);
            if (!doUpdate) {
                binding.itemList.scrollToPosition(0);
            } else {
                if (!isHeaderHidden()) {
                    binding.itemList.scrollBy(0, scaledHeaderHeight);
                }
            }
        }
    }

    private void requestDesigns(boolean forced) {
        // Clears any shift left by updateHeaderPosition before the presenter loads.
        binding.itemList.setTranslationY(0);
        presenter.loadDesigns(forced);
    }

    public static DesignFragment newInstance() {
        Bundle args = new Bundle();
        DesignFragment fragment = new DesignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onTabSelected() {
        super.onTabSelected();
        analyticsHelper.logScreen(getActivity(), "MainDesign");
        // Expands the app bar without animation each time the tab is selected, and re-lays out the
        // list.
        binding.appBar.setExpanded(true, false);
        binding.itemList.requestLayout();
    }

    @Override
    public void onRefresh() {
        // The spinner is dismissed immediately. The carousel presenter is reset, then a forced
        // load follows, which showDesigns treats as replacing the list.
        binding.swipeRefresh.setRefreshing(false);
        logRefresh();
        carouselViewHolder.initPresenter();
        requestDesigns(true);
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, so this fragment consumes back presses and delegates them to the
        // host; the host must be a MainActivity.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).handleBackPressed();
        }
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // lifecycle call reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflateBinding(inflater, container);
        requestManager = GlideApp.with(this);
        // A new presenter is created for each view, with this fragment as its view.
        presenter = new DesignPresenter(this, preferenceManager);
        return binding.getRoot();
    }

    /**
     * Only HOME events reach this adapter. showDesigns posts these, so loaded pages are appended
     * through the bus; a page already in the shared state (put there by the detail pager, or a page
     * the feed repeats) only refreshes the list.
     */
    @Subscribe
    public void onLoadHomeDesignEvent(LoadDesignEvent event) {
        if (event.getEventType() == LoadDesignEventType.HOME) {
            // containsAll uses the items' equals. If every incoming item is already present, the
            // list is only refreshed; otherwise the whole incoming list is appended. An empty item
            // list counts as contained and causes only a refresh.
            if (!adapter.getData().containsAll(event.getItems())) adapter.appendItems(event.getItems());
            else adapter.notifyDataSetChangedSafely();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupHeaderLayout();
        initViews();
        loadDesignsWithLocation();
        binding.headerImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onSafeClick(View v) {
                logFilterClick();
                DesignFilterRequest filter = new DesignFilterRequest();
                // Opens the filter screen with a fresh request preset to the second value of the
                // default sort pair.
                filter.setSort(SortsAdapter.Companion.getDefaultSort().getSecond());
                FilterActivity.Companion.start(getActivity(), filter, true);
            }
        });
        // The placeholder text comes from the remote config key design_search_placeholder.
        binding.emptyText.setText(FirebaseRemoteConfigUtils.INSTANCE.getString("design_search_placeholder"));
        binding.emptyText.setOnClickListener(new OnClickListener() {
            @Override
            public void onSafeClick(View v) {
                logSearchClick();
                SearchFragment searchFragment = SearchFragment.Companion.newInstance();
                startFragment(searchFragment);
            }
        });
    }

    @Subscribe
    public void scrollToPosition(DesignSwipeEvent event) {
        try {
            if (adapter != null) {
                if (adapter.getData().get(event.getIndex()).getId() != null &&
                        adapter.getData().get(event.getIndex()).getId().equals(event.getDesignId())) {
                    binding.itemList.scrollToPosition(event.getIndex() + adapter.getOffset());
                }
            }
        } catch (IndexOutOfBoundsException e) {}
    }

    public void scrollToTopAndExpand() {
        logTopClick();
        // Expands the app bar with animation while the list scrolls back.
        binding.appBar.setExpanded(true);
        binding.itemList.smoothScrollToPosition(-binding.itemList.computeVerticalScrollRange());
    }

    /**
     * Logs a "top" event through scrollToTopAndExpand.
     */
    @Override
    public void onTopButtonClick() {
        scrollToTopAndExpand();
    }

    @Override
    public void showError(Throwable error) {
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, @Nullable Bundle data) {
        // Request code 1001 matches the detail screen opened in onItemClick, and 2001 is the
        // result code this handler expects. In that case the header is hidden again if it was
        // hidden before.
        if (requestCode == 1001 && resultCode == 2001) {
            if (isHeaderHidden()) {
                updateHeaderPosition(true);
            }
        }
    }

    private void inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_design, container, false);
        // Binds this fragment as the layout's contract, so layout-declared handlers such as
        // onTopButtonClick call into it.
        binding.setContract(this);
    }

    @Override
    public void showDesigns(List<SimpleDesign> content, boolean forced, Long total) {
        // forced means a refresh: an empty result shows the filtered-empty title, and
        // adapter.reload clears the way before the event appends. The toast shows on every forced
        // load and on the first unforced one, placed header height plus 56 dp down; for example,
        // 749 + 168 = 917 px at density 3.
        if (forced) {
            if (content.isEmpty()) {
                binding.headerTitle.setText(TextUtils.INSTANCE.fromHtml(getString(R.string.search_empty_filtered_item_title)));
                binding.headerLayout.setVisibility(View.VISIBLE);
            } else {
                binding.headerLayout.setVisibility(View.GONE);
            }
            adapter.reload();
            showToast(getString(R.string.design_toast_message_1, DateUtil.getCurrentTimeText()), scaledHeaderHeight + SizeUtils.dp2px(56.0F));
        } else if (adapter.isEmpty()) {
            showToast(getString(R.string.design_toast_message_1, DateUtil.getCurrentTimeText()), scaledHeaderHeight + SizeUtils.dp2px(56.0F));
        }

        if (!adapter.isEmpty()) {
            // Integer division gives the page index logged for analytics. For example, 41 items
            // give 41 / 20 - 1 = 1.
            logLoadMore((adapter.getItemCount() / 20 - 1), content.isEmpty());
        }
        // Items reach the adapter only through this event. Otto delivers it to
        // onLoadHomeDesignEvent before post returns, so the count check below sees the appended
        // items.
        eventBus.post(new LoadDesignEvent(content, LoadDesignEventType.HOME, 0L, null));

        // The Long total is unboxed for the comparison. For example, a total of 60 with 60 items
        // adds the footer row; a null total never adds it.
        if (total != null && total == adapter.getItemCount()) {
            adapter.addFooterItem();
        }
    }

    private void showToast(CharSequence msg, int translation) {
        binding.descriptionText.setTranslationY(translation);
        // A new message starts only while the text is fully transparent, so calls during the
        // visible 1500 ms or the fade-out keep the old text; the translation is applied
        // regardless.
        if (binding.descriptionText.getAlpha() == 0) {
            ViewCompat.animate(binding.descriptionText).cancel();
            ViewCompat.animate(binding.descriptionText).alpha(1.0F);
            binding.descriptionText.setText(msg);
            new Handler().postDelayed(() -> {
                ViewCompat.animate(binding.descriptionText).cancel();
                ViewCompat.animate(binding.descriptionText).alpha(0.0F);
            }, 1500);
        }
    }

    /**
     * Animates footerImageView over 300 ms after the given delay.
     */
    private void setTopButtonVisible(boolean visible, long delay) {
        animateViewVisibility(visible, delay, 300);
    }

    private void animateViewVisibility(boolean visible, long delay, long duration) {
        AnimationUtil.toggleVisibilityWithDuration(binding.footerImageView, visible, delay, duration);
    }

    private void updateToolbarTranslation(float translationY) {
        // Places the text at the swipe layout's top plus header height, minus the translation. For
        // example, top 150, header 749 and translation 320 give 579; translation 0 gives 899.
        ViewCompat.setTranslationY(binding.descriptionText, binding.swipeRefresh.getTop() + scaledHeaderHeight  - translationY);
    }

    private void onCarouselItemClick(CarouselItem carouselItem) {
        // The select_content event is logged only for banners that carry a design style with
        // keywords. Routing then goes by content type: SURVEY opens a web view, SHOP_GROUP opens
        // shop recommendations, and any other type searches the style's keywords. That last branch
        // requires a design style to be present.
        if (null != carouselItem.getDesignStyle() && !carouselItem.getDesignStyle().getKeywords().isEmpty()) {
            StandardEvent standardEvent = new StandardEvent.Builder()
                    .setItemCategory("banner")
                    .setItemId(carouselItem.getId().toString())
                    .build();
            analyticsHelper.logEvent("select_content", new AnalyticsBuilder().setEvent(standardEvent).build());
        }
        if (CarouselItemType.SURVEY == carouselItem.getContentType()) {
            BannerEvent bannerEvent = new BannerEvent.Builder()
                    .bannerId(carouselItem.getContentId().toString())
                    .useCurrentLocation()
                    .build();
            analyticsHelper.logEvent("banner", new AnalyticsBuilder().setEvent(bannerEvent).build());
            final WebViewFragment.LaunchConfig config = WebViewFragment.LaunchConfig.builder()
                    .url(carouselItem.getSurvey().getSurveyUrl())
                    .initialPageTitle(carouselItem.getSurvey().getTitle())
                    .build();
            startFragment(WebViewFragment.newInstance(config));
        } else if (CarouselItemType.SHOP_GROUP == carouselItem.getContentType()) {
            Bundle bundle = new Bundle();
            bundle.putLong("carouselContentsId", carouselItem.getContentId());
            startFragment(ShopRecommendFragment.newInstance(bundle));
        } else {
            logSearch("design_style", carouselItem.getDesignStyle().getKeywords());
            Bundle bundle = new Bundle();
            bundle.putString("referer", "MainDesign");
            bundle.putString("query", carouselItem.getDesignStyle().getKeywords());
            startFragment(SearchFragment.Companion.newInstance(bundle));
        }
    }

    @Override
    public void onItemClick(DesignAbstract item, int position) {
        StandardEvent standardEvent = new StandardEvent.Builder()
                .setItemCategory("design")
                .setItemId(item.getId())
                .build();
        analyticsHelper.logEvent("select_content", new AnalyticsBuilder().setEvent(standardEvent).build());
        Bundle args = new Bundle();
        // The position and referer go to the detail container; request code 1001 brings its result
        // back to onFragmentResult.
        args.putInt("position", position);
        args.putString("detailDesignTitle", getString(R.string.detail_design_title_1));
        args.putString("referer", "MainDesign");
        startFragmentForResult(DetailDesignContainerFragment.Companion.newInstance(args), 1001);
    }

    private void logLoadMore(int page, boolean isEnd) {
        // The sort label is always the latest-first title string, whatever filter is active.
        LoadEvent loadEvent = new LoadEvent.Builder()
                .setPage(page)
                .setIsLast(isEnd)
                .setSort(getString(R.string.filter_latest_title))
                .build();
        analyticsHelper.logEvent("design_load_more", new AnalyticsBuilder().setEvent(loadEvent).build());
    }

    private void logSearch(String kind, String query) {
        SearchEvent searchEvent = new SearchEvent.Builder()
                .setSearchType(kind)
                .setSearchTerm(query)
                .build();
        analyticsHelper.logEvent("search", new AnalyticsBuilder().setEvent(searchEvent).build());
    }
}
