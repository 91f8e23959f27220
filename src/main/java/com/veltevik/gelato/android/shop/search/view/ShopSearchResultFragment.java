/*
 * Shows the shop list for either a search keyword or a business area, chosen once from the
 * fragment arguments. Startup runs in order: onCreate reads arguments, onViewCreated sets up the
 * header and the list, then requests the first page through the presenter. The presenter calls
 * back addShops, onShopsLoaded and setFinished, which fill the shared adapter and the count label.
 * Scrolling triggers more pages and toggles the scroll-to-top image. The sort panel changes
 * sortType, marks one tab as selected and reloads the list, while analytics events are logged
 * alongside each user action.
 */
package com.veltevik.gelato.android.shop.search.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.SpeedyStaggeredGridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.module.GelatoAddress;
import com.veltevik.gelato.android.common.module.font.FontCache;
import com.veltevik.gelato.android.common.module.map.GPSUtils;
import com.veltevik.gelato.android.common.utils.AnimationUtil;
import com.veltevik.gelato.android.common.utils.BizAreaUtil;
import com.veltevik.gelato.android.common.utils.StringUtil;
import com.veltevik.gelato.android.common.utils.UnitConvertUtil;
import com.veltevik.gelato.android.common.view.span.CustomTypefaceSpan;
import com.veltevik.gelato.android.config.glide.GlideApp;
import com.veltevik.gelato.android.databinding.ShopSearchResultActivityBinding;
import com.veltevik.gelato.android.shop.ShopLoadType;
import com.veltevik.gelato.android.shop.detail.view.DetailShopFragment;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.map.view.ShopMapFragment;
import com.veltevik.gelato.android.shop.module.ShopRecyclerViewAdapter;
import com.veltevik.gelato.android.shop.module.SortType;
import com.veltevik.gelato.android.shop.search.contract.ShopSearchResultContract;
import com.veltevik.gelato.android.shop.search.module.ShopSearchDataState;
import com.veltevik.gelato.android.shop.search.presenter.ShopSearchResultPresenter;
import com.veltevik.gelato.android.shop.search.viewmodel.ShopRequestBySearchKeywordViewModel;
import com.veltevik.gelato.android.shop.viewmodel.ShopRequestByBizAreaViewModel;
import com.veltevik.gelato.android.shop.viewmodel.ShopRequestViewModel;
import com.veltevik.gelato.android.ui.base.BaseFragment;
import com.veltevik.gelato.android.ui.container.FragmentContainerActivity;
import com.veltevik.gelato.android.utils.analytics.AnalyticsBuilder;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;
import com.veltevik.gelato.android.utils.analytics.model.LoadEvent;
import com.veltevik.gelato.android.utils.analytics.model.SortEvent;
import com.veltevik.gelato.android.utils.analytics.model.StandardEvent;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.DefaultHorizontalAnimator;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.FragmentAnimator;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts as both the presenter's view and the adapter's click listener, so results and taps all
 * arrive here.
 */
public class ShopSearchResultFragment extends BaseFragment implements ShopSearchResultContract.View, ShopRecyclerViewAdapter.EventListener {

    /**
     * Filled by the injection in onAttach; every log call depends on it being set.
     */
    @Inject
    FirebaseAnalyticsHelper analyticsHelper;

    /**
     * A null keyword means the screen runs in business-area mode; hasKeyword and
     * showNoKeywordResult rely on this.
     */
    private String searchKeyword;
    /**
     * Holds -999 when the argument is absent, which readArguments treats as no area.
     */
    private long bizAreaId;

    // shop request model
    private ShopLoadType shopLoadType;
    /**
     * Starts as RECOMMEND to match selectRecommendTab, which marks the recommend tab during
     * initViews.
     */
    private SortType sortType = SortType.RECOMMEND;

    private ShopSearchResultActivityBinding binding;
    private ShopRecyclerViewAdapter shopAdapter;
    private ShopSearchResultPresenter presenter;
    /**
     * Must be non-null before selectSortTab runs; updateHeader sets it through selectRecommendTab.
     */
    private LinearLayout selectedSortTab;
    /**
     * Guards showSortPanel and hideSortPanel so repeated calls do not rerun the animations, and
     * lets back close the panel first.
     */
    private boolean sortPanelOpen;
    /**
     * Captured once in onCreate and only read by logLoadMore.
     */
    private GelatoAddress gelatoAddress;

    public ShopSearchResultFragment() {
        // The presenter is created with this view before any lifecycle callback, so it exists as
        // soon as the fragment does.
        this.presenter = new ShopSearchResultPresenter(this);
        this.shopLoadType = ShopLoadType.SEARCH;
    }

    @Override
    public void onAttach(Activity activity) {
        // Injection runs before super.onAttach so analyticsHelper is set before any later callback
        // can log.
        AndroidSupportInjection.inject(this);

        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs non-null arguments, as newInstance provides; the load type is fixed here before
        // the first request.
        readArguments();
        this.gelatoAddress = GPSUtils.getCurrentAddress();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.shop_search_result_activity, container, false);
        binding.setContractView(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, because hideKeyboard needs getView() for the window token.
        hideKeyboard();
        initViews();
        // Header and adapter must exist first, since loadShops calls shopAdapter.reload().
        requestInitialShops();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        analyticsHelper.logScreen(getActivity(), "ShopSearchResult");
    }

    @Override
    public void onEmptyLayoutClick() {
        // RELEVANCE is not mapped in logSortEvent, so this logs an empty sort name.
        logSortEvent(SortType.RELEVANCE.name());
        selectSort(binding.emptyLayout, SortType.RELEVANCE);
    }

    @Override
    public void onDividerViewClick() {
        hideSortPanel();
    }

    @Override
    public void onBackgroundImageClick() {
        hideSortPanel();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, so the back press is consumed: an open sort panel closes, otherwise
        // the fragment pops.
        if (sortPanelOpen) {
            hideSortPanel();
        } else {
            analyticsHelper.logBack();
            pop();
        }
        return true;
    }

    @Override
    public void onCloseImageClick() {
        logMapClick();
        openMap();
    }

    @Override
    public void onFooterLayoutClick() {

        logSortClick();
        showSortPanel();
    }

    @Override
    public void onBackKey() {
        onBackPressed();
    }

    @Override
    public void onBackImageClick() {
        onBackPressed();
    }

    @Override
    public void onTopImageClick() {
        logTopClick();
        RecyclerView view = binding.resultList;
        // Scrolls up by the full content height, which is never less than the current offset, so
        // the list reaches the top.
        view.smoothScrollBy(0, -view.computeVerticalScrollRange());
    }

    public void setTopBarVisible(boolean visible, long duration) {
        AnimationUtil.toggleVisibility(binding.topImage, visible, duration);
    }

    private void logSortEvent(String orderType) {
        // With no order type, the event is logged with no parameters.
        if (orderType == null) {
            analyticsHelper.logEvent("sorted", null);
        } else {
            String sortName = "";
            // Only RECOMMEND and PRICE get labels; any other name, such as RELEVANCE, leaves
            // sortName empty.
            if (orderType.equals(SortType.RECOMMEND.name())) {
                sortName = "추천순";
            } else if (orderType.equals(SortType.PRICE.name())) {
                sortName = "가격순";
            }

            SortEvent event = new SortEvent.Builder()
                    .setSort(sortName)
                    .useCurrentLocation()
                    .build();
            analyticsHelper.logEvent("sorted", new AnalyticsBuilder().setEvent(event).build());
        }
    }

    private void logMapClick() {
        analyticsHelper.logEvent("map_click", null);
    }

    private void logSortClick() {
        analyticsHelper.logEvent("sort_click", null);
    }

    private void logTopClick() {
        analyticsHelper.logEvent("top", null);
    }

    private void logLoadEvent() {
        String query = "";
        // Any other load type leaves the category empty.
        if (shopLoadType == ShopLoadType.SEARCH) {
            query = "keyword";
        } else if (shopLoadType == ShopLoadType.BIZ_AREA) {
            query = "bizarea";
        }
        // The first page is always reported as page 0 and not last, without a location, unlike
        // logLoadMore.
        LoadEvent loadEvent = new LoadEvent.Builder()
                .setSearchCategory(query)
                .setSearchTerm(searchKeyword)
                .setSearchId(BizAreaUtil.getLastBizAreaId())
                .setReferer("MainShop")
                .setPage(0)
                .setIsLast(false)
                .setSort(getSortLabel())
                .build();

        analyticsHelper.logEvent("shop_search_results", new AnalyticsBuilder()
                .setEvent(loadEvent)
                .build());
    }

    private void logLoadMore(int lastPageNo, boolean isLastPage) {
        String query = "";
        if (shopLoadType == ShopLoadType.SEARCH) {
            query = "keyword";
        } else if (shopLoadType == ShopLoadType.BIZ_AREA) {
            query = "bizarea";
        }

        // Unlike logLoadEvent, this includes the address captured in onCreate and the real page
        // index and last flag.
        LoadEvent loadEvent = new LoadEvent.Builder()
                .setSearchId(BizAreaUtil.getLastBizAreaId())
                .setSearchCategory(query)
                .setSearchTerm(searchKeyword)
                .setIsLast(isLastPage)
                .setLocation(gelatoAddress)
                .setSort(getSortLabel())
                .setPage(lastPageNo)
                .build();

        analyticsHelper.logEvent("shop_load_more", new AnalyticsBuilder()
                .setEvent(loadEvent)
                .build());
    }

    private String getDisplayKeyword() {
        // A 150-character keyword becomes its first 100 characters plus "...", 103 characters in
        // all.
        int desiredMaxLength = 100;
        return searchKeyword.length() > desiredMaxLength ? searchKeyword.substring(0, desiredMaxLength) + "..." : searchKeyword;
    }

    private String getTitleText() {
        // Keyword mode shows the space-normalised keyword; area mode shows the area name looked up
        // by bizAreaId.
        if (hasKeyword()) {
            return StringUtil.normalizeSpaces(getDisplayKeyword());
        } else {
            return BizAreaUtil.getBizAreaName(bizAreaId);
        }
    }

    private String buildResultCountText(Long shopCount) {
        // A null count shows as 0.
        return "젤라또가 찾은 네일샵 총 " + (shopCount == null ? 0L : shopCount.longValue()) + "개";
    }

    private String getSortLabel() {
        String orderType = "";
        // Mirrors the labels in logSortEvent, but works from the current sortType; other types
        // give an empty string.
        if (sortType == SortType.RECOMMEND) {
            orderType = "추천순";
        } else if (sortType== SortType.PRICE) {
            orderType = "가격순";
        }
        return orderType;
    }

    private void updateHeader() {
        binding.boldLabel.setText(getTitleText());

        // Shows the empty views only in keyword mode.
        updateEmptyView();

        selectRecommendTab();
        // Shifts the sort panel down by 220 dp at start; showSortPanel later slides it from there.
        AnimationUtil.translateY(binding.contentLayout, UnitConvertUtil.dpToPx(220, getActivity()), false);
        showNoKeywordResult();
        showSearchHelpText();
    }

    private void updateEmptyView() {
        // An empty keyword string still counts as a keyword here; only null switches to area mode.
        if (hasKeyword()) {
            showEmptyViews();
        } else {
            hideEmptyViews();
        }
    }

    private boolean hasKeyword() {
        return searchKeyword != null;
    }

    private void showSearchHelpText() {
        final SpannableStringBuilder sb = new SpannableStringBuilder("우리동네 네일샵이\n검색되지 않는다면?");
        final Typeface notoSansMedium = FontCache.loadTypeface("fonts/NotoSans-Bold.otf", getActivity());
        // Bolds the first eight characters of the help text.
        sb.setSpan(new CustomTypefaceSpan("NotoSans-Bold.otf", notoSansMedium), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.titleText.setText(sb);
    }

    private void showNoKeywordResult() {
        // In area mode the subtitle is left untouched.
        if (searchKeyword == null) {
            return;
        }

        final String MSG_NO_KEYWORD_RESULT = "‘%s’ 로 검색된 샵이 없어요.\n다른 키워드로 검색해보세요.";

        String defaultMessage = String.format(MSG_NO_KEYWORD_RESULT, getDisplayKeyword());

        final SpannableStringBuilder sb = new SpannableStringBuilder(defaultMessage);
        final Typeface notoSansMedium = FontCache.loadTypeface("fonts/NotoSans-Bold.otf", getActivity());
        // The bold span runs from the start for the keyword length plus two characters for the
        // quotes, so "gel" bolds the first 5 characters.
        sb.setSpan(new CustomTypefaceSpan("NotoSans-Bold.otf", notoSansMedium), 0, String.format("'%s'", getDisplayKeyword()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.subtitleText.setText(sb);
    }

    private void resetPaging() {
    }

    private void selectRecommendTab() {
        binding.sortLayout.setSelected(true);
        // The recommend tab becomes the reference that selectSortTab deselects on the first
        // change.
        selectedSortTab = binding.sortLayout;
        selectedSortTab.setSelected(true);
    }

    private void selectSortTab(LinearLayout selectView) {
        // Deselects the old tab first so that only one tab is marked at a time.
        selectedSortTab.setSelected(false);
        selectedSortTab = selectView;
        selectedSortTab.setSelected(true);
        setSortNameText(selectView);
    }

    private void setSortNameText(LinearLayout selectView) {
        // Expects the tab layout to hold a TextView tagged "sortName"; its text becomes the
        // header's sort label.
        String sortText = ((TextView) selectView.findViewWithTag("sortName")).getText().toString();
        binding.mediumLabel.setText(sortText);
    }

    private void readArguments() {
        searchKeyword = getArguments().getString("searchKeyword");
        // The -999 default marks an absent area id; any supplied id switches to BIZ_AREA even when
        // a keyword is also present.
        bizAreaId = getArguments().getLong("bizAreaId", -999L);

        if (bizAreaId != -999) {
            shopLoadType = ShopLoadType.BIZ_AREA;
        }
    }

    private void showEmptyViews() {
        binding.splitView.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }

    private void hideEmptyViews() {
        binding.splitView.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);
    }

    private void hideSortPanel() {
        if (!sortPanelOpen) {
            return;
        }

        // The flag is cleared before the animations, so a second call returns early.
        sortPanelOpen = false;
        AnimationUtil.slideByHeight(binding.contentLayout, AnimationUtil.Direction.DOWN);
        AnimationUtil.animateAlpha(binding.contentLayout, 0);
        binding.dividerView.setVisibility(View.GONE);
    }

    private void showSortPanel() {
        if (sortPanelOpen) {
            return;
        }

        sortPanelOpen = true;
        binding.dividerView.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        float translationY = binding.contentLayout.getTranslationY();
        float height = binding.contentLayout.getHeight();
        // Both height terms cancel, so the slide distance equals the panel's current translationY.
        AnimationUtil.slideBy(binding.contentLayout, AnimationUtil.Direction.UP, translationY - height + height);
        AnimationUtil.animateAlpha(binding.contentLayout, 1);
    }

    private void showResultViews() {
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.infoLayout.setVisibility(View.VISIBLE);
        binding.closeImage.setVisibility(View.GONE);
    }

    private boolean isSelectedTab(LinearLayout selectView) {
        // Compares by reference, so tapping the tab that is already selected counts as selected.
        return selectedSortTab == selectView;
    }

    private void setupRecyclerView() {
        // The adapter reads from the ShopSearchDataState singleton.
        shopAdapter = new ShopRecyclerViewAdapter(GlideApp.with(this), ShopSearchDataState.getInstance());
        shopAdapter.setEventListener(this);
        binding.resultList.setLayoutManager(new SpeedyStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        binding.resultList.setAdapter(shopAdapter);
        // The item view cache is turned off and change animations disabled, so updated items are
        // redrawn without a fade.
        binding.resultList.setItemViewCacheSize(0);
        binding.resultList.getItemAnimator().setChangeDuration(0);
        RecyclerView.ItemAnimator animator = binding.resultList.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // Must run after the adapter is set, because the callbacks read the list's scroll range to
        // decide on paging.
        binding.resultList.setScrollViewCallbacks(scrollCallbacks);
    }

    private ObservableScrollViewCallbacks scrollCallbacks = new ObservableScrollViewCallbacks() {
        // Holds the scroll position from the previous event; handleScrollDirection compares it
        // with the new one.
        public int lastScrollY = 0;
        // Holds the scroll range at which loadMore last fired, so one content height asks for at
        // most one more page.
        public int lastLoadedRange = 0;
        public int initialScrollRange = 0;

        @Override
        public void onScrollChanged(int currentScrollY, boolean firstScroll, boolean dragging) {
            // At the top the image is hidden; otherwise, after the first event, dragging decides
            // by direction and any non-drag motion hides it.
            if (currentScrollY == 0) {
                setTopBarHidden();
            } else if (!firstScroll) {
                if (dragging) {
                    handleScrollDirection(currentScrollY);
                } else {
                    setTopBarHidden();
                }
            }

            // Runs on every scroll event, whatever the branch above did.
            loadMoreIfNeeded();
            lastScrollY = currentScrollY;
        }

        private void setTopBarHidden() {
            setTopBarVisible(false, 1000L);
        }

        private void handleScrollDirection(int currentScrollY) {
            // A drop in scrollY means the user is moving up: from 500 to 300, delta is 200, so the
            // image shows at once, while moving down hides it over 1000 ms.
            int delta = lastScrollY - currentScrollY;
            if (delta > 0) {
                setTopBarVisible(true, 0);
            } else {
                setTopBarHidden();
            }
        }

        @Override
        public void onDownMotionEvent() {
        }

        @Override
        public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        }

        private void loadMoreIfNeeded() {
            int verticalScrollOffset = binding.resultList.computeVerticalScrollOffset();
            int verticalScrollRange = binding.resultList.computeVerticalScrollRange();

            if (initialScrollRange == 0) {
                initialScrollRange = verticalScrollRange;
            }

            int offsetFromEnd = verticalScrollRange - verticalScrollOffset;
            // Asks for more when less than 5000 px of range remain past the offset: range 12000
            // and offset 8000 leave 4000 and load once, and later events with the same range don't
            // repeat it until new items grow the list.
            if (offsetFromEnd < 5000 && lastLoadedRange != verticalScrollRange) {
                lastLoadedRange = verticalScrollRange;
                presenter.loadMore();
            }
        }
    };

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    private void openMap() {
        Bundle args = new Bundle();
        // The map gets the same title and sort label that this screen shows.
        args.putString("area", getTitleText());
        args.putString("sort", getSortLabel());
        args.putString("parentScreen", ShopSearchResultFragment.class.getSimpleName());
        start(ShopMapFragment.newInstance(args));
    }

    private void openShopDetail(Shop shop) {
        // A null shop opens nothing.
        if (shop != null) {
            Bundle args = new Bundle();
            args.putLong("shopId", shop.getId());
            args.putString("referer", "ShopSearchResult");
            start(DetailShopFragment.newInstance(args));
        }
    }

    private void loadShops(ShopRequestViewModel requestModel) {
        // The adapter is reset before the request, so the new results replace the old list instead
        // of being appended to it.
        shopAdapter.reload();
        presenter.requestShops(requestModel);
    }

    public static ShopSearchResultFragment newInstance(Bundle bundle) {
        ShopSearchResultFragment fragment = new ShopSearchResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews() {
        updateHeader();
        setupRecyclerView();
    }

    private void requestInitialShops() {
        requestShops();
    }

    private void requestShops() {
        // Only SEARCH and BIZ_AREA send a request; any other type does nothing.
        switch (shopLoadType) {
            case SEARCH:
                loadShops(ShopRequestBySearchKeywordViewModel.builder()
                        .setShopLoadType(shopLoadType)
                        .setKeyword(searchKeyword)
                        .setSortType(sortType)
                        .build());
                break;
            case BIZ_AREA:
                loadShops(ShopRequestByBizAreaViewModel.newBuilder()
                        .shopLoadType(shopLoadType)
                        .bizAreaId(bizAreaId)
                        .sortType(sortType)
                        .build());
                break;
            default:
                break;
        }
    }

    @Override
    public void onFilterLayoutClick() {
        logSortEvent(SortType.PRICE.name());
        selectSort(binding.filterLayout, SortType.PRICE);

    }

    @Override
    public void onSortLayoutClick() {
        logSortEvent(SortType.RECOMMEND.name());
        selectSort(binding.sortLayout, SortType.RECOMMEND);
    }

    @Override
    public void onHeaderLayoutClick() {
        FragmentContainerActivity.Companion.startWebViewActivity(getActivity(), "https://nailshop.example/shop-register/SHP_SCH_EMP_REG", "");
    }

    @Override
    public void onShopClick(Shop shop) {
        logSelectContent(shop);
        openShopDetail(shop);
    }

    private void logSelectContent(Shop shop) {
        StandardEvent event = new StandardEvent.Builder()
                .setItemCategory("shop")
                .setItemId(shop.getId().toString())
                .build();

        analyticsHelper.logEvent("select_content", new AnalyticsBuilder()
                .setEvent(event)
                .build());
    }

    private void selectSort(LinearLayout view, SortType orderType) {
        // Picking the tab already in use does nothing: no request, and the panel stays open.
        if (!isSelectedTab(view)) {
            selectSortTab(view);
            // sortType is set before requestShops, because the request model reads it.
            sortType = orderType;
            requestShops();
            hideSortPanel();
        }
    }

    /**
     * contract implementation
     */

    @Override
    public void addShops(List<Shop> shops, Long shopCount) {
        // The adapter is empty only after a reload, so the load event fires once per new result
        // set.
        if (shopAdapter.isEmpty()) {
            logLoadEvent();
        }

        // The total is stored before the page checks, so that isLastPage can use it.
        presenter.setTotalCount(shopCount);
        if (shops != null) {
            if (presenter.getPage() == 1) {
                resetPaging();
            } else {
                // The page index comes from the item count before this batch: 40 items give 40 /
                // 20 - 1 = 1.
                logLoadMore(shopAdapter.getItemCount() / 20 -1, presenter.isLastPage());
            }
            shopAdapter.addData(shops);
            shopAdapter.notifyAppended(shops);
        }
        // Loading is marked finished even when shops is null, so the next scroll can request
        // again.
        presenter.finishLoading();
    }

    @Override
    public void showSearchError(Throwable t) {

    }

    @Override
    public void onShopsLoaded(boolean showResult, Long shopCount) {
        if (showResult) {
            // A null or zero count shows the header and info layouts and hides the close image;
            // the label still shows the count, with null shown as 0.
            if (shopCount == null || shopCount == 0) {
                showResultViews();
            }
            binding.countLabel.setText(buildResultCountText(shopCount));
        }
    }

    @Override
    public void setFinished(boolean isFinished) {
        if (isFinished) {
            // Only the last page is handled here; false leaves the adapter unchanged.
            shopAdapter.addEmptyItem();
        }
    }

    @Override
    public void showBizAreaError(Throwable t) {

    }
}
