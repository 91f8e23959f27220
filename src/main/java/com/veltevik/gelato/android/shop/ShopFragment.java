/*
 * Drives the main shop tab: a one-column list of shops under a carousel header, loaded either for
 * a chosen business area or around the device's GPS address, plus a debounced shop search, a sort
 * bottom panel and analytics logging. ShopPresenter does the loading and answers through the
 * ShopContract.View overrides, such as onShopsLoaded, onShopCountUpdated and onSearchResponse. The
 * fragment turns those answers into adapter updates and header text. loadType, sortType,
 * locationDistance and the BizAreaUtil selection are the shared state that refreshByLoadType reads
 * to choose which request to build. Otto bus events bring area, distance and my-location choices
 * in and carry HOME load events out. onViewCreated must run initViews, then setupViews, which
 * registers on the bus, then reloadShopsOnStart.
 */
package com.veltevik.gelato.android.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.SpeedyStaggeredGridLayoutManager;

import com.bumptech.glide.RequestManager;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.dto.CarouselItem;
import com.veltevik.gelato.android.common.dto.CarouselItemType;
import com.veltevik.gelato.android.common.module.BusProvider;
import com.veltevik.gelato.android.common.module.GelatoAddress;
import com.veltevik.gelato.android.common.module.MethodProcessor;
import com.veltevik.gelato.android.common.module.dialog.GelatoPopupManager;
import com.veltevik.gelato.android.common.module.font.FontCache;
import com.veltevik.gelato.android.common.module.map.GPSUtils;
import com.veltevik.gelato.android.common.utils.AnimationUtil;
import com.veltevik.gelato.android.common.utils.BizAreaUtil;
import com.veltevik.gelato.android.common.utils.KeyboardManager;
import com.veltevik.gelato.android.common.utils.LoadingManager;
import com.veltevik.gelato.android.common.utils.StringUtil;
import com.veltevik.gelato.android.common.utils.UnitConvertUtil;
import com.veltevik.gelato.android.common.utils.permission.PermissionManager;
import com.veltevik.gelato.android.common.utils.permission.PermissionType;
import com.veltevik.gelato.android.common.view.span.CustomTypefaceSpan;
import com.veltevik.gelato.android.config.glide.GlideApp;
import com.veltevik.gelato.android.databinding.ShopFragmentBinding;
import com.veltevik.gelato.android.main.view.WebViewFragment;
import com.veltevik.gelato.android.shop.contract.ShopContract;
import com.veltevik.gelato.android.shop.detail.view.DetailShopFragment;
import com.veltevik.gelato.android.shop.dto.SearchShop;
import com.veltevik.gelato.android.shop.dto.SearchShopResultDTO;
import com.veltevik.gelato.android.shop.dto.SearchShopType;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.event.LoadShopEvent;
import com.veltevik.gelato.android.shop.event.LoadShopEventType;
import com.veltevik.gelato.android.shop.event.SelectBizAreaEvent;
import com.veltevik.gelato.android.shop.event.SelectDistanceEvent;
import com.veltevik.gelato.android.shop.location.view.ShopCategoryAreaSelectActivity;
import com.veltevik.gelato.android.shop.map.view.ShopMapFragment;
import com.veltevik.gelato.android.shop.module.ShopHomeDataState;
import com.veltevik.gelato.android.shop.module.ShopRecyclerViewAdapter;
import com.veltevik.gelato.android.shop.module.ShopWithCarouselRecyclerViewAdapter;
import com.veltevik.gelato.android.shop.module.SortType;
import com.veltevik.gelato.android.shop.presenter.ShopPresenter;
import com.veltevik.gelato.android.shop.recommend.view.ShopRecommendFragment;
import com.veltevik.gelato.android.shop.search.SearchShopRecyclerViewAdapter;
import com.veltevik.gelato.android.shop.search.view.ShopSearchResultFragment;
import com.veltevik.gelato.android.shop.utils.LocationUtils;
import com.veltevik.gelato.android.shop.view.ShopCarouselViewHolder;
import com.veltevik.gelato.android.shop.viewmodel.ShopRequestByBizAreaViewModel;
import com.veltevik.gelato.android.shop.viewmodel.ShopRequestViewModel;
import com.veltevik.gelato.android.ui.base.BaseActivity;
import com.veltevik.gelato.android.ui.base.BaseTabItemFragment;
import com.veltevik.gelato.android.ui.main.MainActivity;
import com.veltevik.gelato.android.utils.ScreenUtils;
import com.veltevik.gelato.android.utils.analytics.AnalyticsBuilder;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;
import com.veltevik.gelato.android.utils.analytics.model.FilterEvent;
import com.veltevik.gelato.android.utils.analytics.model.LoadEvent;
import com.veltevik.gelato.android.utils.analytics.model.LocationEvent;
import com.veltevik.gelato.android.utils.analytics.model.SearchEvent;
import com.veltevik.gelato.android.utils.analytics.model.SortEvent;
import com.veltevik.gelato.android.utils.analytics.model.StandardEvent;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public class ShopFragment extends BaseTabItemFragment implements ShopContract.View,
    TextView.OnEditorActionListener, ShopRecyclerViewAdapter.EventListener {

  /**
   * Static, so every instance shares it. initViews sets it to about 5/12 of the screen width (1080
   * px gives 449), and it is the header's resting translation.
   */
  private static int headerHeight = 0;
  /**
   * Lets showBottomPanel and hideBottomPanel animate only on a real state change, and gives the
   * panel first claim on back presses.
   */
  private boolean bottomPanelShown = false;

  @Inject FirebaseAnalyticsHelper analyticsHelper;

  private ShopFragmentBinding binding;
  private LinearLayout selectedSortTab;
  /**
   * Created with the fragment as its view; requests made through it come back through the
   * ShopContract.View overrides below.
   */
  private ShopPresenter presenter = new ShopPresenter(this);
  /**
   * Decides which request refreshByLoadType builds and whether loadMoreShops pages by area or by
   * location; initViews overwrites this default.
   */
  private ShopLoadType loadType = ShopLoadType.BIZ_AREA;
  private SearchShopRecyclerViewAdapter searchAdapter;
  /**
   * DISTANCE is kept only while in GPS mode, because onSelectBizArea turns it back into RECOMMEND.
   */
  private SortType sortType = SortType.RECOMMEND;

  private Bus bus = BusProvider.getBus();
  /**
   * Pending 200 ms search timer. Each new keystroke unsubscribes it, so only the last keyword
   * typed within the delay reaches the presenter.
   */
  private Subscription searchSubscription;
  private ShopCarouselViewHolder carouselViewHolder;
  private RequestManager glideManager;
  private ShopWithCarouselRecyclerViewAdapter carouselAdapter;

  /**
   * Radius for location requests and the count text. When it is null, the next applyGpsAddress
   * takes LocationUtils.getCurrentDistance.
   */
  private LocationUtils.LocationDistance locationDistance;
  /**
   * Search category reported in load and load-more analytics. It becomes distance once a GPS
   * address is applied and goes back to bizarea when an area is picked.
   */
  private String areaType = "bizarea";
  private boolean searchMode;
  /**
   * Last address read by loadByGps, also attached to load analytics; it stays null when no address
   * was available.
   */
  private GelatoAddress currentAddress;

  /**
   * Snaps the header back to full height when scrolling comes to rest at the very top.
   */
  private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);

      // canScrollVertically(-1) is false only when the list cannot move any further up.
      if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
        translateHeader(0);
      }
    }

  };

  /**
   * Handles header translation, the map button's visibility and paging from the list's scroll
   * callbacks.
   */
  private ObservableScrollViewCallbacks scrollCallbacks = new ObservableScrollViewCallbacks() {

    // Offset seen at the previous callback, which animateByDirection uses to detect an upward
    // move. It is updated only while the adapter holds data.
    private int lastScrollY = 0;
    // Scroll range at the last paging trigger, so a given content height triggers at most one
    // load-more.
    private int lastScrollRange = 0;
    private int maxScrollRange = 0;

    @Override
    public void onScrollChanged(int scrollY, boolean dragging, boolean scrolledDown) {

      Timber.d("scrollY: %d", scrollY);


      // Map button handling: at offset zero it is hidden. While dragging, nothing changes.
      // Otherwise scrolledDown defers to animateByDirection, and every other case hides it.
      if (scrollY == 0) {
        hideToolbar();
      } else if (!dragging) {

        if (scrolledDown) {
          animateByDirection(scrollY);
        } else {
          hideToolbar();
        }

      }

      updateHeaderByScroll(scrollY);

      // With no shops loaded there is nothing to page, and lastScrollY is left as it was.
      if (carouselAdapter.getDataSize() <= 0) {
        return;
      }

      loadMoreIfNeeded();

      lastScrollY = scrollY;
    }

    // Asks for the next page once fewer than 5000 px of content remain below the viewport.
    // Example: range 12000 and offset 8000 leave 4000, so a load starts and lastScrollRange
    // becomes 12000. Later scrolls do nothing until appended items change the range.
    private void loadMoreIfNeeded() {
      int scrollerOffset = binding.gridView.computeVerticalScrollOffset();
      int scrollerRange = binding.gridView.computeVerticalScrollRange();

      if (maxScrollRange == 0) {
        maxScrollRange = scrollerRange;
      }

      int remainingRange = scrollerRange - scrollerOffset;

      if (remainingRange < 5000 && lastScrollRange != scrollerRange) {

        lastScrollRange = scrollerRange;

        // An empty adapter has no first page yet, so no next page is requested.
        if (carouselAdapter.getItemCount() != 0) {
          loadMoreShops();
        }
      }

    }

    // Slides the header up by the larger of the callback's scrollY and the list's own offset,
    // capped at headerHeight. With headerHeight 449 and scrollY 200, the header sits at
    // translation 249. Any offset of 449 or more pins it at 0.
    private void updateHeaderByScroll(int scrollY) {
      int listOffset = binding.gridView.computeVerticalScrollOffset();

      if (listOffset <= scrollY) {
        float offset = Math.min(headerHeight, scrollY);
        translateHeader(offset);
      } else {
        float offset = Math.min(headerHeight, listOffset);
        translateHeader(offset);
      }

      // An empty list keeps the header fully expanded, whatever offset was just applied.
      if (carouselAdapter.isEmpty()) {
        translateHeader(0);
      }
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
      if (scrollState == ScrollState.STOP) {
        Timber.d("scrollStop");
      }
    }

    // A smaller scrollY than last time means the list moved up, which shows the map button at
    // once. Otherwise it is hidden.
    private void animateByDirection(int scrollY) {
      if (lastScrollY - scrollY > 0) { // up
        animateToolbar(true, 0);
      } else {
        hideToolbar();
      }
    }

    // Hiding starts after a 1000 ms delay and lasts 300, while showing from animateByDirection
    // starts with no delay.
    private void hideToolbar() {
      animateToolbar(false, 1000);
    }

    public void animateToolbar(final boolean visible, long delay) {
      animateViews(visible, delay, 300);
    }

    // Only the map button is toggled here.
    public void animateViews(final boolean visible, long delay, long duration) {
      AnimationUtil.toggleVisibilityWithDuration(binding.mapButton, visible, delay, duration);
    }
  };

  /**
   * Area id as text for filter analytics; null in GPS mode.
   */
  private String getBizAreaIdText() {
    if (loadType != ShopLoadType.GPS) {
      return String.valueOf(BizAreaUtil.getCurrentBizAreaId());
    }

    return null;
  }

  /**
   * Area id for load analytics. Unlike getBizAreaIdText, it is null for every load type except
   * BIZ_AREA, and it reads the last id rather than the current one.
   */
  private Long getBizAreaIdValue() {
    if (loadType == ShopLoadType.BIZ_AREA) {
      return BizAreaUtil.getLastBizAreaId();
    }

    return null;
  }

  /**
   * Area loads hide the divider and sort bar; applyGpsAddress shows them again through
   * showEmptyState.
   */
  private void hideEmptyState() {
    binding.dividerView.setVisibility(View.GONE);
    binding.sortLayout.setVisibility(View.GONE);
  }

  /**
   * Slides the sort panel down, fades it out, removes the overlay and brings the bottom navigation
   * back. It does nothing when the panel is not shown.
   */
  private void hideBottomPanel() {
    if (!bottomPanelShown) {
      return;
    }

    showMainNav();
    bottomPanelShown = false;
    AnimationUtil.slideByHeight(binding.menuLayout, AnimationUtil.Direction.DOWN);
    AnimationUtil.animateAlpha(binding.menuLayout, 0);
    binding.overlayView.setVisibility(View.GONE);

    showMainNav();
  }

  /**
   * Casts the host to MainActivity, so this fragment works only inside that activity.
   */
  private void hideMainNav() {
    ((MainActivity) getActivity()).hideBottomNavigation();
  }

  /**
   * Order matters. The list adapter exists before search is set up, and bus registration comes
   * before reloadShopsOnStart, which may post an event this fragment handles itself.
   */
  private void setupViews() {
    setupShopList();
    setupSearchHint();
    setupSearch();
    registerBus();
  }

  /**
   * Resets the shared home data, picks the load type and places the header in its expanded
   * position before any data arrives.
   */
  private void initViews() {
    ShopHomeDataState.getInstance().clearAll();

    // Without a ready GPS, the saved load type is ignored and areas are used.
    if (!GPSUtils.isGpsReady(getContext())) {
      loadType = ShopLoadType.BIZ_AREA;
    } else {
      loadType = LocationUtils.loadLocationType(getContext());
    }

    BizAreaUtil.restoreLastBizArea();

    int width = ScreenUtils.INSTANCE.getScreenWidth();
    // About 5/12 of the screen width; setupShopList uses the same factor for the carousel image
    // height.
    headerHeight = (int) (width * 0.41666);

    // Recommend is the first selected sort tab. From here on, selectSortTab relies on
    // selectedSortTab being non-null.
    binding.couponLayout.setSelected(true);
    selectedSortTab = binding.couponLayout;

    updateListVisibility(false);

    binding.searchInput.setBackPressEnabled(true);

    // Parks the sort panel 200 dp below its place; showBottomPanel later slides it up by its
    // current translation.
    AnimationUtil
        .translateY(binding.menuLayout, UnitConvertUtil.dpToPx(200, getContext()), false);

    // Starting translations equal headerHeight, which matches translateHeader(0), the unscrolled
    // state. contentLayout keeps this offset, since translateHeader moves only the other two
    // views.
    ViewCompat.setTranslationY(binding.topLayout, headerHeight);
    ViewCompat.setTranslationY(binding.bottomDivider, headerHeight);
    ViewCompat.setTranslationY(binding.contentLayout, headerHeight);
  }

  private void registerBus() {
    bus.register(this);
  }

  /**
   * Builds the shop list adapter, its scroll handling and the carousel header.
   */
  private void setupShopList() {
    carouselAdapter = new ShopWithCarouselRecyclerViewAdapter(GlideApp.with(this),
        ShopHomeDataState.getInstance());

    int imghHeight = (int) (ScreenUtils.INSTANCE.getScreenWidth() * 0.41666);
    int handleHeight = (int) getContext().getResources().getDimension(R.dimen.tool_bar_height);
    int filterHeight = (int) getContext().getResources().getDimension(R.dimen.tool_bar_height);
    // The list header spans the carousel image plus two toolbar-height bars. For example, a 449 px
    // image and a 56 px toolbar dimension give 561 px.
    carouselAdapter.setHeaderHeight(imghHeight +
        handleHeight +
        filterHeight);

    carouselAdapter.setEventListener(this);
    carouselAdapter.setBus(bus);
    carouselAdapter.setFooterHeight(UnitConvertUtil.dpToPx(124, getContext()));
    // A staggered grid with a single span behaves as a plain vertical list.
    binding.gridView.setLayoutManager(new SpeedyStaggeredGridLayoutManager(1, SpeedyStaggeredGridLayoutManager.VERTICAL));
    binding.gridView.setAdapter(carouselAdapter);
    // No off-screen view cache and no change animation, so rebinding replaces items instantly.
    binding.gridView.setItemViewCacheSize(0);
    binding.gridView.getItemAnimator().setChangeDuration(0);
    // Clearing first stops the scroll listener from being added twice when the view is recreated.
    binding.gridView.clearOnScrollListeners();
    binding.gridView.addOnScrollListener(scrollListener);
    binding.gridView.setScrollViewCallbacks(scrollCallbacks);
    RecyclerView.ItemAnimator itemAnimator = binding.gridView.getItemAnimator();
    if (itemAnimator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }

    // The carousel view is inflated once and handed to the adapter for its header. glideManager
    // comes from onCreate, which runs before onViewCreated.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.shop_carousel_view, null, false);
    carouselViewHolder = new ShopCarouselViewHolder(view, glideManager);
    carouselViewHolder.setClickListener(item -> onCarouselItemClick(item));
    carouselAdapter.setCarouselHolder(carouselViewHolder);

  }

  /**
   * Sets up the suggestion list, the debounced typing search and the keyboard search action.
   */
  private void setupSearch() {
    searchAdapter = new SearchShopRecyclerViewAdapter(
        analyticsHelper, (searchType, value, keyword) -> {
      setSearchMode(false);

      if (searchType == SearchShopType.BIZAREA.ordinal()) {//bizArea 를 선택했단다.

        logSearchEvent("auto_bizarea", keyword, value.toString());

        Bundle arguments = new Bundle();
        arguments.putString("searchKeyword", keyword);
        arguments.putLong("bizAreaId", value);
        ShopSearchResultFragment shopSearchResultFragment = ShopSearchResultFragment.newInstance(arguments);
        pushFragment(shopSearchResultFragment);

      } else if (searchType == SearchShopType.SHOP.ordinal()) {
        logSearchEvent("auto_shop", keyword, value.toString());

        Bundle arguments = new Bundle();
        arguments.putLong("shopId", value);
        arguments.putString("referer", "MainShop");
        DetailShopFragment detailShopFragment = DetailShopFragment.newInstance(arguments);
        pushFragment(detailShopFragment);
      }

      return null;
    });

    binding.listView
        .setLayoutManager(new SpeedyStaggeredGridLayoutManager(1, SpeedyStaggeredGridLayoutManager.VERTICAL));
    binding.listView.setAdapter(searchAdapter);
    // Every text change, including the empty text set by setSearchMode(false), passes through both
    // stages below.
    RxTextView.textChanges(binding.searchInput)
        .doOnNext(keyword -> {
          if (StringUtil.isBlank(keyword)) {
            binding.backButton.setVisibility(View.GONE);
          } else {
            binding.backButton.setVisibility(View.VISIBLE);
            binding.ratingLabel.setVisibility(View.GONE);
          }
        })
        .doOnNext(keyword -> {
          if (searchSubscription != null) {
            searchSubscription.unsubscribe();
          }

          // Fewer than two non-space characters clears the suggestions instead of searching; for
          // example, " a " trims to one character.
          String word = keyword.toString().trim();

          if ("".equals(word) || word.length() < 2) {
            if (searchAdapter.hasItems()) {
              searchAdapter.clearItems();
            }
          } else {
            binding.priceLabel.setVisibility(View.GONE);

            // After 200 ms with no further typing, the presenter gets the keyword untrimmed.
            searchSubscription = Observable.timer(200, TimeUnit.MILLISECONDS)
                .subscribe(tick -> {
                  Timber.d("searchShop called");
                  presenter.searchShops(keyword);
                });
          }
          binding.priceLabel.setVisibility(View.GONE);
        }).subscribe();
    binding.searchInput.setOnEditorActionListener(this);

  }

  /**
   * The span from 3 to 17 covers exactly the second appended piece: the first piece is 3
   * characters and the second is 14, so only that part gets the bold face.
   */
  private void setupSearchHint() {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    Typeface font = FontCache.loadTypeface("fonts/NotoSans-Bold.otf", getActivity());

    builder.append("전국 ").append("11,000 여개의 네일샵")
        .setSpan(new CustomTypefaceSpan("NotoSans-Bold.otf", font), 3, 3 + 14,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    builder.append("을\n").append("검색해보세요!");
    binding.ratingLabel.setText(builder);
  }

  /**
   * Handles the keyboard search key. A keyword under two characters shows the hint label and
   * consumes the action. Otherwise search mode closes and results open for the typed keyword.
   * Other actions and a successful search return false.
   */
  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      String keyword = binding.searchInput.getText().toString().trim();
      if (keyword.length() < 2) {
        binding.priceLabel.setVisibility(View.VISIBLE);
        return true;
      }
      setSearchMode(false);
      KeyboardManager.hideKeyboard(getActivity());

      logSearchEvent("organic_shop", keyword, null);

      Bundle arguments = new Bundle();
      arguments.putString("searchKeyword", keyword);
      ShopSearchResultFragment shopSearchResultFragment = ShopSearchResultFragment.newInstance(
          arguments);
      showMainNav();
      pushFragment(shopSearchResultFragment);
    }

    return false;
  }

  /**
   * Returns false when reading the list view throws, as when the binding is gone.
   */
  private boolean isSearchResultVisible() {
    try {
      return (binding.listView.getVisibility() == View.VISIBLE) ? true : false;
    } catch (Throwable e) {
      Timber.w("액티비티가 제거되고 다시 초기화 될때 searchResultReclerView 가 NULL");
      return false;
    }
  }

  /**
   * Builds an area request from the current area id and sort, and starts a fresh load.
   */
  private void requestShopsByBizArea() {
    hideEmptyState();

    ShopRequestByBizAreaViewModel.ShopRequestByBizAreaViewModelBuilder builder = ShopRequestByBizAreaViewModel
        .newBuilder();
    builder.shopLoadType(loadType);
    builder.bizAreaId(BizAreaUtil.getCurrentBizAreaId());
    builder.sortType(sortType);

    initAndLoadShops(builder.build());
  }

  /**
   * Requests the next page; area loads and GPS loads use different presenter calls.
   */
  private void loadMoreShops() {
    switch (loadType) {
      case BIZ_AREA:
        presenter.loadShops();
        break;
      case GPS:
        presenter.loadMoreShops();
        break;
    }
  }

  /**
   * Reloads everything for the current load type. Area mode calls selectDefaultBizArea, sets the
   * title and refreshes the carousel for that area. GPS mode reloads the carousel and resolves the
   * address first.
   */
  private void refreshByLoadType() {

    switch (loadType) {
      case BIZ_AREA:
        BizAreaUtil.selectDefaultBizArea();
        binding.titleText.setText(BizAreaUtil.getCurrentBizAreaName());
        carouselViewHolder.refreshCarousel(BizAreaUtil.getCurrentBizAreaId());

        requestShopsByBizArea();
        break;
      case GPS:
        carouselViewHolder.requestCarousel();
        loadByGps();
        break;
    }
  }

  private void logFilterClick() {
    analyticsHelper.logEvent("filter_click", null);
  }

  private void logMapClick() {
    analyticsHelper.logEvent("map_click", null);
  }

  private void logSearchClick() {
    analyticsHelper.logEvent("search_click", null);
  }

  /**
   * Logs the first page of results. A DISTANCE sort is reported with empty sort text, because only
   * the other two sorts get a label.
   */
  private void logLoadEvent() {
    String sortText = "";

    if (sortType == SortType.RECOMMEND) {
      sortText = "추천순";
    } else if (sortType == SortType.PRICE) {
      sortText = "가격순";
    }

    LoadEvent loadEvent = new LoadEvent.Builder()
        .setSearchCategory(areaType)
        .setSearchTerm(binding.searchInput.getText().toString())
        .setSearchId(getBizAreaIdValue())
        .setReferer("MainShop")
        .setPage(1)
        .setIsLast(false)
        .setSort(sortText)
        .setLocation(currentAddress)
        .build();

    analyticsHelper.logEvent("shop_search_results", new AnalyticsBuilder().setEvent(loadEvent).build());
  }

  private void logSortClick() {
    analyticsHelper.logEvent("sort_click", null);
  }

  private void logTopClick() {
    analyticsHelper.logEvent("top", null);
  }

  /**
   * With a known address the request goes out at once. Without one, the presenter is asked to
   * check GPS. loadType becomes GPS in either case.
   */
  private void loadByGps() {
    currentAddress = GPSUtils.getCurrentAddress();

    if (currentAddress != null) {
      areaType = "distance";
      applyGpsAddress(currentAddress);
    } else {
      presenter.requestGpsCheck(getContext());
    }

    loadType = ShopLoadType.GPS;
  }

  private void showEmptyState() {
    binding.dividerView.setVisibility(View.VISIBLE);
    binding.sortLayout.setVisibility(View.VISIBLE);
  }

  private void openShopDetail(Shop shop) {
    if (shop != null) {
      Bundle arguments = new Bundle();
      arguments.putLong("shopId", shop.getId());
      arguments.putString("referer", "MainShop");
      DetailShopFragment detailShopFragment = DetailShopFragment.newInstance(arguments);
      pushFragment(detailShopFragment);
    }
  }

  /**
   * Hides the bottom navigation, shows the overlay and slides the sort panel up.
   */
  private void showBottomPanel() {
    if (bottomPanelShown) {
      return;
    }

    hideMainNav();
    logSortClick();
    bottomPanelShown = true;

    hideMainNav();
    binding.menuLayout.setVisibility(View.VISIBLE);
    binding.overlayView.setVisibility(View.VISIBLE);

    float height = binding.menuLayout.getHeight();

    // The expression reduces to the panel's current translationY, so the slide covers the offset
    // set in initViews.
    height = binding.menuLayout.getTranslationY() - binding.menuLayout.getHeight() + height;

    AnimationUtil
        .slideBy(binding.menuLayout, AnimationUtil.Direction.UP, height);
    AnimationUtil.animateAlpha(binding.menuLayout, 1);
  }

  private void showMainNav() {
    ((MainActivity) getActivity()).showBottomNavigation();
  }

  /**
   * In GPS mode with nothing loaded, a my-location event is posted first. This fragment receives
   * it through onSelectMyLocation, because it is already registered.
   */
  private void reloadShopsOnStart() {
    if (loadType == ShopLoadType.GPS && carouselAdapter.isEmpty()) {
      bus.post(new SelectMyLocationEvent());
    }

    refreshByLoadType();
  }

  /**
   * Opens area selection unless no area categories are loaded.
   */
  private void checkBizAreaSelected() {
    if (BizAreaUtil.isCategoriesEmpty()) {
      return;
    }

    openAreaSelect(false);
  }

  /**
   * isList is true for an empty result. The content layout then shows in area mode only, and the
   * share button hides. The grid stays visible in both branches.
   */
  private void updateListVisibility(boolean isList) {
    if (isList) {
      binding.gridView.setVisibility(View.VISIBLE);

      if (loadType == ShopLoadType.GPS) {
        binding.contentLayout.setVisibility(View.GONE);
      } else {
        binding.contentLayout.setVisibility(View.VISIBLE);
      }
      binding.shareButton.setVisibility(View.GONE);

    } else {
      binding.gridView.setVisibility(View.VISIBLE);
      binding.contentLayout.setVisibility(View.GONE);
      binding.shareButton.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Passes the title text as the area name, whether the title shows an area or a GPS address.
   */
  private void openMap() {
    Bundle arguments = new Bundle();
    arguments.putString("area", binding.titleText.getText().toString());
    arguments.putBoolean("isMyLocation", loadType == ShopLoadType.GPS);
    arguments.putString("parentScreen", ShopFragment.class.getSimpleName());

    ShopMapFragment mapFragment = ShopMapFragment
        .newInstance(arguments);
    pushFragment(mapFragment);
  }

  /**
   * Switches between the search overlay and the normal list. Entering logs the search screen,
   * shows the suggestions and keyboard and fades the header out. Leaving reverses this, clears the
   * suggestions and empties the input; through the text watcher, that also cancels any pending
   * search timer.
   */
  private void setSearchMode(boolean enabled) {
    if (enabled) {
      analyticsHelper.logScreen(getActivity(), "ShopSearch");

      searchMode = true;
      getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
      binding.shadowView.setVisibility(View.VISIBLE);
      binding.listView.setVisibility(View.VISIBLE);
      binding.loadingView.setVisibility(View.VISIBLE);
      binding.ratingLabel.setVisibility(View.VISIBLE);

      // The footer is made visible before fading in, while the header is removed only when its
      // fade-out ends.
      ViewPropertyAnimatorCompat alphaAnimator = ViewCompat.animate(binding.footerLayout);
      alphaAnimator.alpha(1).withStartAction(() -> {
        binding.footerLayout.setVisibility(View.VISIBLE);
      }).start();

      alphaAnimator = ViewCompat.animate(binding.headerLayout);
      alphaAnimator.alpha(0).withEndAction(() -> {
        binding.headerLayout.setVisibility(View.GONE);
      }).start();

      KeyboardManager.showKeyboard(getContext(), binding.searchInput);

      hideMainNav();
    } else {
      searchMode = false;
      getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
      binding.shadowView.setVisibility(View.GONE);
      binding.listView.setVisibility(View.GONE);
      binding.loadingView.setVisibility(View.GONE);


      ViewPropertyAnimatorCompat alphaAnimator = ViewCompat.animate(binding.headerLayout);
      alphaAnimator.alpha(1).withStartAction(() -> {
        binding.headerLayout.setVisibility(View.VISIBLE);
      }).start();

      alphaAnimator = ViewCompat.animate(binding.footerLayout);
      alphaAnimator.alpha(0).withEndAction(() -> {
        binding.footerLayout.setVisibility(View.GONE);
      }).start();

      KeyboardManager.hideKeyboard(getActivity());
      binding.priceLabel.setVisibility(View.GONE);
      binding.ratingLabel.setVisibility(View.GONE);

      showMainNav();
      if (searchAdapter.hasItems()) {
        searchAdapter.clearItems();
      }
      binding.searchInput.setText("");
    }
  }

  /**
   * Starts the area picker with request code 4000 and no transition animation, passing fromGps as
   * isFirstEnter. Nothing happens while area categories are empty.
   */
  private void openAreaSelect(boolean fromGps) {
    if (BizAreaUtil.isCategoriesEmpty()) {
      return;
    }

    logFilterClick();

    Intent intent = new Intent(getActivity(), ShopCategoryAreaSelectActivity.class);
    intent.putExtra("curLocationAction", loadType.name());
    intent.putExtra("isFirstEnter",fromGps);
    startActivityForResult(intent, 4000);
    getActivity().overridePendingTransition(0, 0);
  }

  public static ShopFragment newInstance() {
    Bundle args = new Bundle();
    ShopFragment fragment = new ShopFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Logs whether GPS was agreed at splash, then posts the event that leads to onSelectMyLocation
   * and a GPS check.
   */
  @Override
  public void onMyLocationClick() {
    logLocationEvent(GPSUtils.isGpsAgreedInSplash());

    bus.post(new SelectMyLocationEvent());
  }

  @Override
  public void onLocationRefresh() {
    // Clearing the distance makes applyGpsAddress fall back to LocationUtils.getCurrentDistance.
    locationDistance = null;
    LoadingManager.showLoading(getContext());
    loadByGps();
  }

  @Override
  public void onDistanceSortClick() {
    logSortEvent("거리순");
    changeSort(binding.sortLayout, SortType.DISTANCE);
  }

  @Override
  public void onSearchClick() {
    logSearchClick();
    setSearchMode(true);
  }

  @Override
  public void onAreaClick() {
    checkBizAreaSelected();
  }

  /**
   * Back closes the sort panel first, then search mode, then defers to MainActivity. It returns
   * true in every case.
   */
  @Override
  public boolean onBackPressed() {
    if (bottomPanelShown) {
      hideBottomPanel();
    } else if (searchMode) {
      setSearchMode(false);
    } else {
      if (getActivity() != null) {

        MainActivity activity = ((MainActivity) getActivity());
        activity.handleBackPressed();
      }
    }
    return true;
  }

  @Override
  public void onBackNavigation() {
    handleBack();
  }

  /**
   * Unlike onBackPressed, this checks visible search results before the sort panel, and otherwise
   * does nothing.
   */
  public void handleBack() {
    if (isSearchResultVisible()) {
      setSearchMode(false);
    } else if (bottomPanelShown) {
      hideBottomPanel();
    }
  }

  public void scrollListToTop() {
    logTopClick();
    // Scrolling up by the whole content range reaches the top from any offset.
    binding.gridView.smoothScrollBy(0, -binding.gridView.computeVerticalScrollRange());
  }

  @Override
  public void onTabSelected() {
    super.onTabSelected();

    if (searchMode) {
      analyticsHelper.logScreen(getActivity(), "ShopSearch");
    } else {
      analyticsHelper.logScreen(getActivity(), "MainShop");
    }
    presenter.showAuthState();
    // A first visit, before the areas had arrived, loaded no area: the first area is taken then.
    if (loadType == ShopLoadType.BIZ_AREA && BizAreaUtil.isBizAreaUnset() && !BizAreaUtil.isCategoriesEmpty()) {
      refreshByLoadType();
    }
  }

  @Override
  public void onRecommendSortClick() {
    logSortEvent("추천순");
    changeSort(binding.couponLayout, SortType.RECOMMEND);
  }

  @Override
  public void onSearchDismiss() {
    setSearchMode(false);
  }

  @Override
  public void onSearchClose() {
    setSearchMode(false);
  }

  @Override
  public void clearSearchText() {
    binding.searchInput.setText("");
  }

  @Override
  public void onAttach(Activity activity) {
    // Injection runs before super, so analyticsHelper is set before later lifecycle methods use
    // it.
    AndroidSupportInjection.inject(this);
    super.onAttach(activity);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Kept for the carousel view holder built in setupShopList.
    glideManager = GlideApp.with(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The layout's contract variable is this fragment, so its click bindings call the overrides
    // here.
    binding = DataBindingUtil.inflate(inflater, R.layout.shop_fragment, container, false);
    binding.setContract(this);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews();
    setupViews();
    reloadShopsOnStart();
  }

  @Override
  public void onDestroy() {
    // Balances the registerBus call made in setupViews.
    BusProvider.getBus().unregister(this);

    super.onDestroy();
  }

  /**
   * Only HOME events change the adapter: a total of zero clears it, and otherwise non-empty pages
   * are appended. onShopsLoaded posts such events, and they reach this method too while the
   * fragment is registered.
   */
  @Subscribe
  public void onLoadHomeShopEvent(LoadShopEvent shopListEvent) {
    if (shopListEvent.getEventType() == LoadShopEventType.HOME) {
      if (shopListEvent.getTotalCount() == 0) {
        carouselAdapter.clearData();
      } else {
        List<Shop> shops = shopListEvent.getItems();
        if (!shops.isEmpty()) {
          carouselAdapter.notifyAppended(shops);
        }
      }
    }
  }

  /**
   * An area pick leaves GPS mode: the distance and category are reset, and a DISTANCE sort falls
   * back to RECOMMEND along with its tab. The empty strings make logFilterEvent look up the
   * category and name itself.
   */
  @Subscribe
  public void onSelectBizArea(SelectBizAreaEvent event) {
    locationDistance = null;
    areaType = "bizarea";

    BizAreaUtil.selectBizArea(event.getBizArea().getId());
    loadType = ShopLoadType.BIZ_AREA;
    if (sortType == SortType.DISTANCE) {
      sortType = SortType.RECOMMEND;
      selectSortTab(binding.couponLayout);
    }
    refreshByLoadType();

    LoadingManager.showLoading(getContext());

    binding.closeButton.setSelected(false);

    logFilterEvent("", "");
  }

  /**
   * Stores the chosen distance before loadByGps, so applyGpsAddress uses it instead of the stored
   * default.
   */
  @Subscribe
  public void onSelectDistance(SelectDistanceEvent event) {
    locationDistance = event.getDistance();
    logLocalSort(event.getDistance().getDisplayName());
    LoadingManager.showLoading(getContext());
    loadByGps();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  /**
   * A failed response leaves the current suggestions in place. On success the list is rebuilt with
   * at most five business areas followed by all shops; for example, 8 areas and 3 shops give 8
   * rows.
   */
  @Override
  public void onSearchResponse(Response<SearchShopResultDTO> response,
      CharSequence textViewTextChangeEvent) {
    if (!response.isSuccessful()) {
      return;
    }

    searchAdapter.clearItems();
    searchAdapter.setKeyword(textViewTextChangeEvent.toString());

    if (response.body() != null) {
      List<SearchShop> bizareas = response.body().getBizarea();
      List<SearchShop> shops = response.body().getShop();
      searchAdapter.addItems(bizareas.subList(0, Math.min(5, bizareas.size())));
      searchAdapter.addItems(shops);
    }

    searchAdapter.notifyDataSetChanged();
  }

  @Override
  public void onSearchFailure(Throwable t, CharSequence textViewTextChangeEvent) {

  }

  /**
   * A granted location permission loads by GPS; a refusal does nothing.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    PermissionManager
        .handleLocationPermissionResultWithFail((BaseActivity) getActivity(), () -> loadByGps(),
            () -> {
            }, requestCode, grantResults);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    LocationUtils.saveLocationType(loadType);
    BizAreaUtil.saveLastBizAreaId(BizAreaUtil.getCurrentBizAreaId());
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onMapClick() {
    logMapClick();
    openMap();
  }

  @Override
  public void onBottomPanelOpen() {
    showBottomPanel();
  }

  @Override
  public void onCloseBottomPanel() {
    hideBottomPanel();
    showMainNav();
  }

  /**
   * Shows the location terms popup. Accepting records the agreement and registers the presenter's
   * GPS listener; cancelling does nothing.
   */
  @Override
  public void onGpsRequired() {
    GelatoPopupManager manager = GelatoPopupManager.getInstance();
    manager.setProcessor(new MethodProcessor() {
      @Override
      public void execute() {
        GPSUtils.setGpsAgreed(true, getContext());
        presenter.registerGpsListener();
      }

      @Override
      public void cancel() {

      }
    });
    manager.showLocationTermsPopup(getContext());
  }

  /**
   * Only a positive result acts. With both system and app GPS agreement, a GPS load follows;
   * otherwise the area picker opens with isFirstEnter set.
   */
  @Override
  public void onGpsPermissionResult(boolean result) {

    if (result) {
      presenter.refreshAuth();
      if(GPSUtils.isSystemGpsAgreed() && GPSUtils.isGpsAgreed()){
        loadByGps();
      }else{
        openAreaSelect(true);
      }

    }
  }

  @Override
  public void requestLocationPermission() {
    // The request code is the GPS permission type's ordinal, and the answer arrives in
    // onRequestPermissionsResult.
    requestPermissions(new String[]{
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    }, PermissionType.GPS.ordinal());
  }

  @Subscribe
  public void onSelectMyLocation(SelectMyLocationEvent event) {
    presenter.requestGpsCheck(getContext());
  }

  /**
   * Page 1 logs a full load and later pages a load-more. The page is added to the adapter and
   * announced on the bus as a HOME event. A zero total switches to the empty layout before the
   * presenter updates the count and load state.
   */
  @Override
  public void onShopsLoaded(List<Shop> shopList, Long totalCount) {
    LoadingManager.hideLoading();

    if (presenter.getPage() == 1) {
      logLoadEvent();
    } else {
      logLoadMoreEvent(presenter.getPage(), presenter.hasNextPage());
    }

    carouselAdapter.addData(shopList);

    bus.post(LoadShopEvent
        .builder()
        .setItems(shopList)
        .setTotalCount(totalCount)
        .setEventType(LoadShopEventType.HOME)
        .build());

    if (totalCount == 0) {
      updateListVisibility(true);
    } else {
      updateListVisibility(false);
    }

    presenter.updateShopList(totalCount);
    presenter.updateLoadState();
  }

  /**
   * Falls back to area mode and reloads.
   */
  @Override
  public void onLocationReset() {
    loadType = ShopLoadType.BIZ_AREA;
    refreshByLoadType();
  }

  @Override
  public void onPriceSortClick() {
    logSortEvent("가격순");
    changeSort(binding.reviewLayout, SortType.PRICE);
  }

  /**
   * Only reset updates act: the adapter shows distances in every mode except area mode, the count
   * text is rebuilt and the header expands.
   */
  @Override
  public void onShopCountUpdated(boolean isReset, Long totalItemCount) {
    if (isReset) {
      if(loadType == ShopLoadType.BIZ_AREA){
        carouselAdapter.setDistanceEnabled(false);
      }else{
        carouselAdapter.setDistanceEnabled(true);
      }
      binding.countLabel.setText(buildCountText(totalItemCount, loadType));
      translateHeader(0);
    }
  }

  @Override
  public void onRefreshChanged(boolean isRefresh) {
    // A refresh puts an empty placeholder item into the adapter.
    if (isRefresh) {
      carouselAdapter.addEmptyItem();
    }
  }

  private void updateSortLabel(LinearLayout selectedLayout) {
    // The label text comes from the tab's child tagged sortName, so each sort tab layout needs
    // such a child.
    TextView selectedSort = selectedLayout.findViewWithTag("sortName");
    binding.badgeLabel.setText(selectedSort.getText().toString());
  }

  @Override
  public void onError(Throwable throwable) {
    // An error only hides the loading indicator and is logged; the list keeps its current items.
    LoadingManager.hideLoading();
    Timber.w(throwable, "shop list request failed");
  }

  private void logSelectContent(String contentId) {
    StandardEvent bannerEvent = new StandardEvent.Builder()
        .setItemCategory("shop")
        .setItemId(contentId)
        .build();

    analyticsHelper.logEvent("select_content", new AnalyticsBuilder().setEvent(bannerEvent).build());
  }

  /**
   * shop.getId() is read before openShopDetail's null check, so shop must be non-null here.
   */
  @Override
  public void onShopClick(Shop shop) {
    logSelectContent(shop.getId().toString());
    openShopDetail(shop);
  }

  private void logLocalSort(String sort) {
    SortEvent sortEvent = new SortEvent.Builder()
        .setSort(sort)
        .build();

    analyticsHelper.logEvent("local", new AnalyticsBuilder().setEvent(sortEvent).build());
  }

  /**
   * Both branches log the same sorted event with the current location.
   */
  private void logSortEvent(String sort) {
    if (binding.listView.getVisibility() == View.GONE) {
      SortEvent sortEvent = new SortEvent.Builder()
          .setSort(sort)
          .useCurrentLocation()
          .build();
      analyticsHelper.logEvent("sorted", new AnalyticsBuilder().setEvent(sortEvent).build());
    } else {
      SortEvent sortEvent = new SortEvent.Builder()
          .setSort(sort)
          .useCurrentLocation()
          .build();

      analyticsHelper.logEvent("sorted", new AnalyticsBuilder().setEvent(sortEvent).build());
    }
  }

  /**
   * Moves the selected state from the previous tab to this one and copies its name into the badge.
   */
  private void selectSortTab(LinearLayout tab) {
    selectedSortTab.setSelected(false);
    selectedSortTab = tab;
    selectedSortTab.setSelected(true);

    updateSortLabel(tab);
  }

  private String getAddressText(GelatoAddress address) {
    return address.getFullAddress();
  }

  @Override
  public void onScrollToTop() {
    scrollListToTop();
  }

  /**
   * Translation is headerHeight minus the scroll offset: 0 keeps the header fully down, and
   * headerHeight moves it up by its whole height. contentLayout is not moved here.
   */
  private void translateHeader(float scrollY) {
    ViewCompat.setTranslationY(binding.topLayout, headerHeight - scrollY);
    ViewCompat.setTranslationY(binding.bottomDivider, headerHeight - scrollY);
  }

  /**
   * The GPS text names the distance, or nothing when none is set; the area text shows only the
   * total. In both, the count with its unit is bolded, found by formatting the same number again.
   */
  private SpannableStringBuilder buildCountText(long shopCount, ShopLoadType type) {
    if (type == ShopLoadType.GPS) {
      String distance = locationDistance == null ? "" : locationDistance.getDisplayName();

      String text = String.format("내 주변 %s 이내의 네일샵 %d개", distance, shopCount);
      return StringUtil
          .boldSubstring(getContext(), text, String.format("%d개", shopCount));
    } else {
      String text = String.format("루미나가 찾은 네일샵 총 %d개", shopCount);
      return StringUtil
          .boldSubstring(getContext(), text, String.format("%d개", shopCount));
    }
  }

  private void logBannerClick(String bannerId) {
    StandardEvent bannerEvent = new StandardEvent.Builder()
        .setItemCategory("banner")
        .setItemId(bannerId)
        .build();
    analyticsHelper.logEvent("banner", new AnalyticsBuilder().setEvent(bannerEvent).build());
  }

  /**
   * Does nothing when the tab is already selected. Otherwise it shows loading, moves the
   * selection, stores the sort, reloads and closes the panel. Tabs map as couponLayout to
   * RECOMMEND, reviewLayout to PRICE and sortLayout to DISTANCE.
   */
  private void changeSort(LinearLayout sortTab, SortType sortType) {
    if (!isSortTabSelected(sortTab)) {
      LoadingManager.showLoading(getContext());
      selectSortTab(sortTab);
      this.sortType = sortType;
      refreshByLoadType();
      hideBottomPanel();
    }
  }

  /**
   * Each new request resets the adapter and reloads the carousel before the presenter starts from
   * the given model.
   */
  private void initAndLoadShops(ShopRequestViewModel model) {
    Timber.d("initAndLoadShopsFirst");

    carouselAdapter.reload();
    carouselViewHolder.requestCarousel();
    presenter.loadByRequest(model);
  }

  /**
   * Survey items open their URL in a web view titled with the survey title; any other item opens
   * the recommendation list for its content id.
   */
  private void onCarouselItemClick(CarouselItem carouselItem) {
    if (carouselItem == null) {
      return;
    }

    logBannerClick(carouselItem.getId().toString());

    if (CarouselItemType.SURVEY == carouselItem.getContentType()) {
      WebViewFragment.LaunchConfig.LaunchConfigBuilder builder = WebViewFragment.LaunchConfig.builder();
      WebViewFragment webViewFragment = WebViewFragment.newInstance(builder
          .url(carouselItem.getSurvey().getSurveyUrl())
          .initialPageTitle(carouselItem.getSurvey().getTitle())
          .build());
      pushFragment(webViewFragment);
    } else {
      Bundle arguments = new Bundle();
      arguments.putLong("carouselContentsId", carouselItem.getContentId());
      ShopRecommendFragment shopFragment = ShopRecommendFragment.newInstance(arguments);
      pushFragment(shopFragment);
    }
  }

  private boolean isSortTabSelected(LinearLayout tab) {
    return selectedSortTab == tab;
  }

  private void logSearchEvent(String searchCategory, String keyword, String searchId) {
    SearchEvent searchEvent = new SearchEvent.Builder()
        .setSearchId(searchId)
        .setSearchType(searchCategory)
        .setSearchTerm(keyword)
        .build();

    analyticsHelper.logEvent("search", new AnalyticsBuilder().setEvent(searchEvent).build());
  }

  /**
   * Sort text follows the same rule as in logLoadEvent; the page and the paging flag come from the
   * presenter.
   */
  private void logLoadMoreEvent(int page, boolean isLast) {
    String sortText = "";

    if (sortType == SortType.RECOMMEND) {
      sortText = "추천순";
    } else if (sortType == SortType.PRICE) {
      sortText = "가격순";
    }

    LoadEvent loadMoreEvent = new LoadEvent.Builder()
        .setPage(page)
        .setIsLast(isLast)
        .setSearchId(getBizAreaIdValue())
        .setSearchCategory(areaType)
        .setLocation(currentAddress)
        .setSort(sortText)
        .build();

    analyticsHelper.logEventWithScreen(
        "shop_load_more",
        new AnalyticsBuilder().setEvent(loadMoreEvent).build(), getActivity(), "MainShop");
  }

  private void logLocationEvent(Boolean agreed) {
    LocationEvent locationEvent = new LocationEvent.Builder()
        .setAgree(agreed)
        .build();

    analyticsHelper.logEvent("myloc", new AnalyticsBuilder().setEvent(locationEvent).build());
  }

  /**
   * Shows the address as the title, fills in a distance when none is chosen, shows the sort bar
   * and sends a location request. A null address is ignored. The filter event is logged only when
   * the adapter already holds items.
   */
  private void applyGpsAddress(GelatoAddress address) {
    if (address != null) {
      binding.titleText.setText(getAddressText(address));
      binding.closeButton.setSelected(true);

      if (locationDistance == null) {
        this.locationDistance = LocationUtils.getCurrentDistance();

        if (carouselAdapter != null) {
          carouselAdapter.refreshDistanceFooter();
        }
      }

      showEmptyState();

      loadType = ShopLoadType.GPS;

      if(!carouselAdapter.isEmpty()){
        logFilterEvent(address.getAdminArea(),address.getAddressKey());
      }

      ShopRequestByLocationViewModel.ShopRequestByLocationViewModelBuilder builder = ShopRequestByLocationViewModel
          .newBuilder();
      builder.setAddress(address);
      // The distance is truncated to int for the request.
      builder.setDistance((int) locationDistance.getDistance());
      builder.setShopLoadType(loadType);
      builder.setSortType(sortType);

      initAndLoadShops(builder.build());
    }
  }

  /**
   * Empty arguments are filled from the current area: the category name, or empty text when none
   * is found, and the area name.
   */
  private void logFilterEvent(String bizareaCategory, String bizareaName) {
    if (bizareaCategory.isEmpty()) {
      if (BizAreaUtil.findCurrentCategory() != null) {
        bizareaCategory = BizAreaUtil.findCurrentCategory().getName();
      } else {
        bizareaCategory = "";
      }
    }

    if (bizareaName.isEmpty()) {
      bizareaName = BizAreaUtil.getCurrentBizAreaName();
    }

    FilterEvent filterEvent = new FilterEvent.Builder()
        .setFilterCategory("bizarea")
        .setFilterName(getBizAreaIdText())
        .setBizareaCategory(bizareaCategory)
        .setBizareaName(bizareaName)
        .build();

    analyticsHelper.logEventWithScreen("shop_filtered", new AnalyticsBuilder().setEvent(filterEvent).build(),
        getActivity(), "MainShop");
  }

  /**
   * Request model for location loads: the parent's sort and load type, plus the address and radius
   * that applyGpsAddress sets.
   */
  public static class ShopRequestByLocationViewModel extends ShopRequestViewModel {

    private GelatoAddress address;
    private int distance;

    public ShopRequestByLocationViewModel(SortType sortType,
        ShopLoadType shopLoadType,
        GelatoAddress address,
        int distance) {
      super(sortType, shopLoadType);
      this.address = address;
      this.distance = distance;
    }

    public static ShopRequestByLocationViewModelBuilder newBuilder() {
      return new ShopRequestByLocationViewModelBuilder();
    }

    public GelatoAddress getAddress() {
      return address;
    }

    public int getDistance() {
      return distance;
    }

    /**
     * Fields left unset keep their Java defaults, null or 0, and are passed into the model as they
     * are.
     */
    public static class ShopRequestByLocationViewModelBuilder {

      private SortType sortType;
      private ShopLoadType shopLoadType;
      private GelatoAddress address;
      private int distance;

      /**
       * Package-private; callers get an instance through
       * ShopRequestByLocationViewModel.newBuilder.
       */
      ShopRequestByLocationViewModelBuilder() {
      }

      public ShopRequestByLocationViewModelBuilder setAddress(GelatoAddress address) {
        this.address = address;
        return this;
      }

      @Override
      public String toString() {
        return "ShopFragment.ShopRequestByLocationViewModel.ShopRequestByLocationViewModelBuilder(sortType=" + sortType
            + ", shopLoadType=" + shopLoadType + ", address=" + address + ", distance=" + distance + ")";
      }

      public ShopRequestByLocationViewModel build() {
        return new ShopRequestByLocationViewModel(sortType, shopLoadType, address, distance);
      }

      public ShopRequestByLocationViewModelBuilder setDistance(int distance) {
        this.distance = distance;
        return this;
      }

      public ShopRequestByLocationViewModelBuilder setShopLoadType(ShopLoadType shopLoadType) {
        this.shopLoadType = shopLoadType;
        return this;
      }

      public ShopRequestByLocationViewModelBuilder setSortType(SortType sortType) {
        this.sortType = sortType;
        return this;
      }
    }
  }
}
