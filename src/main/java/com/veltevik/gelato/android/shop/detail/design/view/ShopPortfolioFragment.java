/*
 * Shows one shop's designs as a two-column staggered grid, with the shop name as title, a share
 * menu and a close control that hides and reappears with scrolling. After the view is created it
 * reads shopId from the arguments, builds the list, lets the presenter install the shop filter,
 * then requests the first page and the shop. Pages after the first are requested by the scroll
 * callbacks as the user nears the end. Each delivered page is added to the adapter and posted on
 * the Otto bus as a portfolio LoadDesignEvent, and swipe events from the detail screen scroll the
 * grid to the matching design.
 */
package com.veltevik.gelato.android.shop.detail.design.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.SpeedyStaggeredGridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.module.BusProvider;
import com.veltevik.gelato.android.common.module.ShareIntentFactory;
import com.veltevik.gelato.android.common.utils.AnimationUtil;
import com.veltevik.gelato.android.common.utils.ShareUtil;
import com.veltevik.gelato.android.common.utils.UnitConvertUtil;
import com.veltevik.gelato.android.config.glide.GlideApp;
import com.veltevik.gelato.android.data.remote.Design;
import com.veltevik.gelato.android.data.remote.DesignAbstract;
import com.veltevik.gelato.android.databinding.FragmentShopPortfolioBinding;
import com.veltevik.gelato.android.design.event.LoadDesignEvent;
import com.veltevik.gelato.android.design.event.LoadDesignEventType;
import com.veltevik.gelato.android.design.module.masonry.DesignRecyclerViewAdapter;
import com.veltevik.gelato.android.event.DesignSwipeEvent;
import com.veltevik.gelato.android.shop.detail.design.contract.ShopPortfolioContract;
import com.veltevik.gelato.android.shop.detail.design.presenter.ShopPortfolioPresenter;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.module.DesignPortfolioDataStateFactory;
import com.veltevik.gelato.android.ui.base.BaseFragment;
import com.veltevik.gelato.android.ui.detail.activity.DetailDesignContainerFragment;
import com.veltevik.gelato.android.ui.helper.OnClickListener;
import com.veltevik.gelato.android.ui.helper.StaggeredGridLayoutDecoration;
import com.veltevik.gelato.android.utils.analytics.AnalyticsBuilder;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;
import com.veltevik.gelato.android.utils.analytics.model.LoadEvent;
import com.veltevik.gelato.android.utils.analytics.model.StandardEvent;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.DefaultHorizontalAnimator;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.FragmentAnimator;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShopPortfolioFragment extends BaseFragment implements ShopPortfolioContract.View, DesignRecyclerViewAdapter.EventListener {

    /**
     * Static counter, raised for each created view and each time a portfolio becomes visible. Only
     * the instance whose instanceId equals it acts on portfolio bus events, so fragments that are
     * not the one last shown ignore them.
     */
    private static int instanceCounter = 0;

    /**
     * Value of instanceCounter taken when this fragment last created its view or became visible.
     */
    private int instanceId = 0;

    private FragmentShopPortfolioBinding binding;

    private Shop shop;
    /**
     * Read from the "shopId" argument in initShopId; used for the design filter, the shop request
     * and analytics ids.
     */
    private Long shopId;

    private DesignRecyclerViewAdapter designAdapter;

    @Inject
    FirebaseAnalyticsHelper analyticsHelper;

    /**
     * Created with the fragment itself, before any view exists; its callbacks touch binding and
     * designAdapter, which are set only in onCreateView and onViewCreated.
     */
    private ShopPortfolioPresenter presenter = new ShopPortfolioPresenter(this);

    private Bus bus = BusProvider.getBus();

    private void setupShareMenu() {
        // The share view gets three actions: the first behaves like back and so closes the open
        // menu, the second shares through ShareUtil, the third starts a share intent.
        binding.shareView.setClickListeners(
                () -> {
                    onBackPressedSupport();
                    return null;
                },
                () -> {
                    shareWithUtil();
                    return null;
                },
                () -> {
                    shareWithIntent();
                    return null;
                });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {

    }

    @Override
    public void showShareMenu() {
        logShareClick();

        // The menu button is shown together with the share view and hidden again whenever the
        // share view closes.
        binding.menuButton.setVisibility(View.VISIBLE);
        binding.shareView.show();
    }

    @Override
    public void goBack() {
        onBackPressedSupport();
    }

    @Override
    public void scrollToTop() {
        logTopClick();

        // Scrolls up by the full content height, which is at least the current offset, so the
        // animated scroll ends at the top.
        binding.portfolioList.smoothScrollBy(0, -binding.portfolioList.computeVerticalScrollRange());
    }

    public void onPortfolioMenuRequested() {
        goBack();
    }


    private void setupContent() {
        setupRecyclerView();
        loadDesigns();
    }

    private void registerBus() {
        bus.register(this);
    }

    private void initShopId() {
        // Claims the newest id before loading, so this fragment acts on the portfolio events its
        // own pages will post.
        instanceCounter++;
        instanceId = instanceCounter;
        // Bundle.getLong returns 0 when the "shopId" key is absent.
        shopId = getArguments().getLong("shopId");
    }

    private void loadDesigns(){
        // Only installs the shop filter in the loader; the request itself comes from
        // loadInitialData.
        presenter.loadDesigns(shopId);
    }

    private void setupTopButton(){
        binding.backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onSafeClick(View v) {
                ShopPortfolioFragment.this.onBackPressedSupport();
            }
        });
    }

    @Override
    public void onItemClick(DesignAbstract design, int position) {
        logDesignSelected(design);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // Uses an empty name while the shop has not arrived yet.
        bundle.putString("detailDesignTitle", getString(R.string.detail_design_title_5, shop != null ? shop.getName() : ""));
        // Converts the Long total to int through its text; a total above Integer.MAX_VALUE would
        // throw NumberFormatException.
        bundle.putInt("designsTotalCount", Integer.valueOf(designsTotalCount.toString()));
        bundle.putString("referer", "ShopPortfolio");
        start(DetailDesignContainerFragment.Companion.newInstance(bundle));
    }

    private void setupRecyclerView() {
        // The adapter gets a fresh data state from DesignPortfolioDataStateFactory and sends
        // clicks back to onItemClick.
        designAdapter = new DesignRecyclerViewAdapter(getActivity(), GlideApp.with(this), DesignPortfolioDataStateFactory.getInstance().createState());

        designAdapter.setEventListener(this);

        RecyclerView recyclerView = binding.portfolioList;

        recyclerView.setLayoutManager(new SpeedyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        StaggeredGridLayoutDecoration decoration = new StaggeredGridLayoutDecoration(UnitConvertUtil.dpToPx(1, getActivity()), true);
        recyclerView.addItemDecoration(decoration);

        recyclerView.setAdapter(designAdapter);
        // No off-screen view cache, so items scrolling back in are rebound.
        recyclerView.setItemViewCacheSize(0);

        // Change animations are turned off twice: zero change duration on whatever animator is
        // set, and no change animations at all when it is a SimpleItemAnimator.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // Scroll events drive both the close button's visibility and the loading of further pages.
        binding.portfolioList.setScrollViewCallbacks(scrollCallbacks);
    }

    private void logShareClick() {
        StandardEvent event = new StandardEvent.Builder().setItemCategory("portfolio").setItemId(String.valueOf(shopId)).build();
        analyticsHelper.logEventWithScreen(
                "share_click",
                new AnalyticsBuilder()
                    .setEvent(event)
                    .build(),
                getActivity(),
                "ShopPortfolio");
    }

    private void logShare() {
        StandardEvent event = new StandardEvent.Builder().setItemCategory("portfolio").setItemId(String.valueOf(shopId)).build();
        analyticsHelper.logEventWithScreen(
                "share",
                new AnalyticsBuilder()
                        .setEvent(event)
                        .build(),
                getActivity(),
                "ShopPortfolio");
    }

    private void logTopClick() {
        analyticsHelper.logEvent("top", null);
    }

    private void logViewItemList() {
        StandardEvent event = new StandardEvent.Builder().setListCategory("portfolio").setListId(String.valueOf(shopId)).setReferer("ShopDetail").build();
        analyticsHelper.logEvent("view_item_list",
                new AnalyticsBuilder()
                .setEvent(event)
                .build()
        );
    }

    private void shareWithUtil() {
        if (shop != null) {
            logShare();
            ShareUtil.shareShopDesigns(getActivity(), shop);
            // Closes the menu only after a share started; before the shop loads the click does
            // nothing and the menu stays open.
            binding.menuButton.setVisibility(View.GONE);
            binding.shareView.hide();
        }
    }
    
    /**
     * Total reported with the latest non-empty page; passed on to the detail screen when an item
     * is clicked.
     */
    private Long designsTotalCount = 0L;

    @Override
    public void showDesigns(List<Design> designs, Long totalCount) {
        // Null or empty pages are ignored, leaving the stored total and the analytics untouched.
        if (designs != null && designs.size()>0) {
            designsTotalCount = totalCount;
            ArrayList<DesignAbstract> designsList = new ArrayList<>(designs);
            designAdapter.addData(designsList);

            // Page number assumes 20 items per page: 40 items give page 1, 60 give page 2. It
            // counts as the last page when the adapter count equals the total, e.g. 60 of 60; a
            // null total would fail on unboxing.
            logLoadMore(designAdapter.getItemCount() / 20 - 1, designAdapter.getItemCount() == totalCount);

            // Posted after the adapter already holds the items; every registered portfolio
            // fragment receives it, this one included, and only the one holding the newest id acts
            // on it.
            bus.post(new LoadDesignEvent(designs, LoadDesignEventType.PORTFOLIO, 0L, null));
        }
    }

    @Override
    public void showDesignsError(Throwable error) {

    }

    private void shareWithIntent() {
        if (shop != null) {
            logShare();
            startActivity(ShareIntentFactory.getInstance().shareShopWithSubject(shop));
            binding.menuButton.setVisibility(View.GONE);
            binding.shareView.hide();
        }
    }

    @Override
    public void showShop(Shop shop) {
        this.shop = shop;
        logViewItemList();
        // Spaces become no-break spaces, so the title is not wrapped between words.
        binding.titleText.setText(shop.getName().replace(" ", "\u00a0"));
    }

    @Override
    public void showShopError(Throwable error) {

    }

    private void loadInitialData() {
        // Runs after setupContent, so the loader already holds the shop filter when the first page
        // is requested.
        presenter.loadNextPage();
        presenter.loadShop(shopId);
    }

    public static ShopPortfolioFragment newInstance(Bundle args) {
        ShopPortfolioFragment fragment = new ShopPortfolioFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        analyticsHelper.logScreen(getActivity(), "ShopPortfolio");
        // Takes the newest id again, so the visible instance acts on portfolio bus events.
        instanceCounter++;
        instanceId = instanceCounter;
        binding.portfolioList.requestLayout();
    }

    @Override
    public boolean onBackPressedSupport() {
        // A back press first closes an open share menu, otherwise pops the fragment; it returns
        // true in both cases, so back is never passed on.
        if (binding.shareView.isShown()) {
            binding.menuButton.setVisibility(View.GONE);
            binding.shareView.hide();
            return true;
        }
        pop();
        return true;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so analyticsHelper is set before later lifecycle
        // callbacks log with it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        // Registered from onCreate until onDestroy, so bus events can also arrive while no view
        // exists.
        registerBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_portfolio, container, false);

        binding = DataBindingUtil.bind(view);
        binding.setContract(this);

        return view;
    }

    @Override
    public void onDestroy() {
        bus.unregister(this);

        super.onDestroy();
    }

    @Subscribe
    public void onLoadPortfolioDesignEvent(LoadDesignEvent event) {
        // Ignores other event types, and portfolio events while a later-shown portfolio fragment
        // holds the newest id.
        if (event.getEventType() != LoadDesignEventType.PORTFOLIO || instanceId != instanceCounter) {
            return;
        }

        designAdapter.notifyAppended(event.getItems());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupShareMenu();

        initShopId();
        setupContent();
        setupTopButton();

        loadInitialData();
    }

    @Subscribe
    public void scrollToPosition(DesignSwipeEvent event) {
        try {
            if (designAdapter != null) {
                // Scrolls only when the design at that index still has the id the event carries,
                // so a stale index leaves the list in place; an index outside the data is caught
                // and ignored.
                if (designAdapter.getData().get(event.getIndex()).getId() != null && designAdapter.getData().get(event.getIndex()).getId().equals(event.getDesignId())) {
                    binding.portfolioList.scrollToPosition(event.getIndex());
                }
            }
        } catch (IndexOutOfBoundsException ignore) {
        }
    }

    private void logLoadMore(int pageNum, boolean isLastPage) {
        LoadEvent event = new LoadEvent.Builder()
                .setItemCategory("shop")
                .setItemId(shopId.toString())
                .setPage(pageNum)
                .setIsLast(isLastPage)
                .setFilterJson(getString(R.string.filter_popular_title))
                .build();

        analyticsHelper.logEventWithScreen("design_load_more",
                new AnalyticsBuilder()
                    .setEvent(event)
                    .build(),
                getActivity(),
                "ShopPortfolio");
    }

    private void logDesignSelected(DesignAbstract design) {
        StandardEvent event = new StandardEvent.Builder().setItemCategory("design").setItemId(design.getId()).build();
        analyticsHelper.logEvent("select_content",
                new AnalyticsBuilder()
                        .setEvent(event)
                        .build()
        );
    }

    /**
     * Scroll handler that toggles the close button and asks for the next page near the end of the
     * list.
     */
    private ObservableScrollViewCallbacks scrollCallbacks = new ObservableScrollViewCallbacks() {
        private int lastScrollY = 0;
        // Scroll range at the last page request; a new request needs a different range, so each
        // content height triggers at most one request.
        private int lastLoadRange = 0;
        private int initialRange = 0;

        private void loadMoreIfNeeded() {
            int scrollOffset = binding.portfolioList.computeVerticalScrollOffset();
            int scrollRange = binding.portfolioList.computeVerticalScrollRange();


            if (initialRange == 0) {
                initialRange = scrollRange;
            }

            // Loads when less than 5000 px remain between the offset and the end of the content:
            // range 12000 and offset 8000 leave 4000, so a page is requested unless 12000 was
            // already used.
            if ((scrollRange - scrollOffset) < 5000) {
                if (lastLoadRange != scrollRange) {
                    lastLoadRange = scrollRange;

                    // Skips while the adapter has no data, leaving the first page to
                    // loadInitialData.
                    if (designAdapter.getDataSize() != 0) {
                        presenter.loadNextPage();
                    }
                }
            }
        }

        private void hideControlsDelayed() {
            animateControls(false, 1000L);
        }
        private void updateControlsVisibility(int scrollY) {
            // A smaller scrollY than last time means upward scrolling, which shows the control at
            // once; otherwise it hides after one second.
            if (lastScrollY - scrollY > 0) {
                animateControls(true, 0L);
            } else {
                hideControlsDelayed();
            }
        }

        private void animateControls(boolean visible, long delay) {
            animateControlsWithDuration(visible, delay, 300L);
        }

        private void animateControlsWithDuration(boolean visible, long startDelay, long duration) {
            // Only the close button is animated, each toggle lasting 300 ms.
            AnimationUtil.toggleVisibilityWithDuration(binding.closeButton, visible, startDelay, duration);
        }

        @Override
        public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
            // At the top the control hides after a delay; the first scroll event leaves visibility
            // unchanged, and scrolling without a drag also hides it.
            if (scrollY == 0) {
                hideControlsDelayed();
            } else if (!firstScroll) {
                if (dragging) {
                    updateControlsVisibility(scrollY);
                } else {
                    hideControlsDelayed();
                }
            }

            loadMoreIfNeeded();

            // Stored last, so the next call compares against the previous position to find the
            // direction.
            lastScrollY = scrollY;
        }

        @Override
        public void onDownMotionEvent() {
        }

        @Override
        public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        }
    };
}
