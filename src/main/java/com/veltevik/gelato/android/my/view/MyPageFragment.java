/*
 * Shows the signed-in user's page as two lists: saved designs in a two-column staggered grid and
 * saved shops in a single column. Each list has its own header holder and scroll callbacks.
 * MyPagePresenter loads the account, designs and shops and answers through the MyPageContract.View
 * methods. Design pages come back to this fragment through the Otto bus in onLoadDesignEvent,
 * while shop pages are appended directly in showShops. Scroll callbacks fetch more items near the
 * bottom and show or hide the settings button. The headers must be created in onViewCreated before
 * the lists are set up, because both adapters take them, and onDestroyView unregisters everything
 * that setupViews registered on the bus.
 */
package com.veltevik.gelato.android.my.view;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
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
import com.veltevik.gelato.android.auth.view.AuthFacebookConnectActivity;
import com.veltevik.gelato.android.auth.view.AuthSignInActivity;
import com.veltevik.gelato.android.auth.view.AuthSignUpActivity;
import com.veltevik.gelato.android.common.dto.checkin.response.Account;
import com.veltevik.gelato.android.common.event.GelatoLoginEvent;
import com.veltevik.gelato.android.common.event.GelatoLogoutEvent;
import com.veltevik.gelato.android.common.module.BusProvider;
import com.veltevik.gelato.android.common.module.MethodProcessor;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.module.dialog.GelatoPopupManager;
import com.veltevik.gelato.android.common.utils.AnimationUtil;
import com.veltevik.gelato.android.common.utils.UnitConvertUtil;
import com.veltevik.gelato.android.common.utils.permission.Permission;
import com.veltevik.gelato.android.common.utils.permission.PermissionManager;
import com.veltevik.gelato.android.common.utils.permission.PermissionType;
import com.veltevik.gelato.android.config.glide.GlideApp;
import com.veltevik.gelato.android.data.remote.Design;
import com.veltevik.gelato.android.data.remote.DesignAbstract;
import com.veltevik.gelato.android.databinding.MyPageFragmentBinding;
import com.veltevik.gelato.android.design.event.LoadDesignEvent;
import com.veltevik.gelato.android.design.event.LoadDesignEventType;
import com.veltevik.gelato.android.design.module.masonry.DesignRecyclerViewAdapter;
import com.veltevik.gelato.android.event.DesignSwipeEvent;
import com.veltevik.gelato.android.my.event.DesignScrapEvent;
import com.veltevik.gelato.android.my.event.LoadAccountEvent;
import com.veltevik.gelato.android.my.event.SelectMyDesignTabEvent;
import com.veltevik.gelato.android.my.event.SelectMyShopTabEvent;
import com.veltevik.gelato.android.my.event.ShopScrapEvent;
import com.veltevik.gelato.android.my.module.DesignMyDataState;
import com.veltevik.gelato.android.my.module.DesignRecyclerViewWithMyHeaderAdapter;
import com.veltevik.gelato.android.my.module.MyPageContract;
import com.veltevik.gelato.android.my.module.ShopMyDataState;
import com.veltevik.gelato.android.my.presenter.MyPagePresenter;
import com.veltevik.gelato.android.shop.ShopSimpleRecyclerViewAdapter;
import com.veltevik.gelato.android.shop.ShopSimpleRecyclerViewHolder;
import com.veltevik.gelato.android.shop.detail.view.DetailShopFragment;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.event.LoadShopEvent;
import com.veltevik.gelato.android.shop.event.LoadShopEventType;
import com.veltevik.gelato.android.ui.base.BaseTabItemFragment;
import com.veltevik.gelato.android.ui.detail.activity.DetailDesignContainerFragment;
import com.veltevik.gelato.android.ui.helper.StaggeredGridLayoutDecoration;
import com.veltevik.gelato.android.ui.main.MainActivity;
import com.veltevik.gelato.android.ui.settings.SettingsFragment;
import com.veltevik.gelato.android.ui.settings.account.email.AccountEmailFragment;
import com.veltevik.gelato.android.ui.settings.account.modify.all.AccountModifyAllFragment;
import com.veltevik.gelato.android.utils.ScreenUtils;
import com.veltevik.gelato.android.utils.analytics.AnalyticsBuilder;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;
import com.veltevik.gelato.android.utils.analytics.model.LoadEvent;
import com.veltevik.gelato.android.utils.analytics.model.StandardEvent;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the presenter's view contract plus the click callbacks of the design adapter, the
 * shop row holder and the header holder; setup wires each of them to this instance.
 */
public class MyPageFragment extends BaseTabItemFragment
        implements MyPageContract.View,
        DesignRecyclerViewAdapter.EventListener,
        ShopSimpleRecyclerViewHolder.EventListener,
        MyHeaderViewHolder.EventListener {

    // region member:data
    private MyPageFragmentBinding binding;
    /**
     * Last account passed to showAccount; onInfoClick reads its email confirmation status.
     */
    private Account account;

    /**
     * Header for the design list, built in createMyHeaders and given to designAdapter; it is told
     * to unregister from the bus in onDestroyView.
     */
    private MyHeaderViewHolder designHeader;
    private MyHeaderViewHolder shopHeader;
    /**
     * Both adapters stay null until the setup methods run; the null checks there and in onLogin
     * make setup happen once even though it can be reached from both onViewCreated and onLogin.
     */
    private DesignRecyclerViewWithMyHeaderAdapter designAdapter;
    private ShopSimpleRecyclerViewAdapter shopAdapter;

    // region member:constructor
    private Integer shopSortType = 0;
    /**
     * Two vertical columns for the design grid; the shop manager below uses one column, so shops
     * show as a plain list.
     */
    private StaggeredGridLayoutManager designLayoutManager = new SpeedyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    private StaggeredGridLayoutManager shopLayoutManager = new SpeedyStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
    /**
     * Built at field initialisation with this fragment as its view, so the presenter exists before
     * any lifecycle callback.
     */
    private MyPagePresenter presenter = new MyPagePresenter(this);
    /**
     * The shared bus; this fragment posts to it and, once registered in setupViews, also receives
     * its own LoadDesignEvent and the login, logout, scrap and swipe events.
     */
    private Bus bus = BusProvider.getBus();
    /**
     * Filled by AndroidSupportInjection in onAttach; the analytics calls rely on that having
     * happened.
     */
    @Inject
    FirebaseAnalyticsHelper analyticsHelper;

    // region member:field
    private boolean needsReload = true;
    /**
     * Total saved designs as last reported by showDesigns. scrapDesign moves it up or down by one
     * per event, and onItemClick passes it to the detail screen.
     */
    private Long designsTotalCount = 0L;
    /**
     * The visible tab. It starts on DESIGN, so the first switchTab(Tab.DESIGN) only scrolls the
     * design list to top.
     */
    private Tab currentTab = Tab.DESIGN;

    // region member:override
    public static MyPageFragment newInstance() {
        // Arguments are an empty bundle; nothing here reads them back.
        Bundle bundle = new Bundle();
        MyPageFragment fragment = new MyPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private enum Tab {
        DESIGN, SHOP
    }
    // endregion


    // region member:scroll callback
    private void hideControls() {
        // Fades the settings button out after a 1000 ms delay, using the 300 ms duration from
        // animateControls.
        animateControls(false, 1000 /* delay */);
    }

    /**
     * Scroll callbacks for the shop list. Its three counters are per list and survive for the life
     * of the fragment instance.
     */
    private ObservableScrollViewCallbacks shopScrollCallbacks = new ObservableScrollViewCallbacks() {
        // Content height at which the last load-more was fired, so a single height triggers at
        // most one request.
        private int lastLoadedRange = 0;
        private int initialRange = 0;
        private int lastScrollY = 0;
        @Override
        public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

            // At the very top the button is hidden. The design callbacks below skip this case
            // instead.
            if (scrollY == 0) {
                hideControls();
            } else if (!firstScroll) {
                // While the user drags, the button follows the direction; any other movement, such
                // as a fling, hides it.
                if (dragging) {
                    handleScrollDirection(lastScrollY, scrollY);
                } else {
                    hideControls();
                }
            }

            // Any drag re-arms needsReload, which onSupportVisible clears.
            if (dragging) {
                needsReload = true;
            }

            if (needsReload) {
                handleScrollOffset(scrollY);
            }

            // Runs on every scroll event, so a load can be started even by scrolls the user did
            // not make.
            checkShopLoadMore();

            // Kept so the next event can compare positions in handleScrollDirection.
            lastScrollY = scrollY;
        }

        private void handleScrollOffset(int scrollY) {

        }

        // Requests the next page when less than 5000 px of content remains below the viewport. For
        // example, with a range of 12000 and an offset of 7500, 4500 remain, so loadShops is
        // called and lastLoadedRange becomes 12000. Further scrolling before new rows arrive keeps
        // the range at 12000, so no second request is made until appended items change the height.
        private void checkShopLoadMore() {
            int shopOffset = binding.secondRecyclerView.computeVerticalScrollOffset();
            int shopRange = binding.secondRecyclerView.computeVerticalScrollRange();

            if (initialRange == 0) {
                initialRange = shopRange;
            }

            if (shopRange - shopOffset < 5000) {
                if (lastLoadedRange != shopRange) {
                    lastLoadedRange = shopRange;
                    // An empty adapter does not trigger load-more; the first page comes from
                    // onLogin instead.
                    if (shopAdapter.getDataSize() != 0) {
                        presenter.loadShops();
                    }
                }
            }
        }

        @Override
        public void onDownMotionEvent() {

        }

        @Override
        public void onUpOrCancelMotionEvent(ScrollState state) {

        }
    };

    /**
     * Scroll callbacks for the design grid. They match the shop ones, except that nothing happens
     * at scrollY 0 and there is no offset handling.
     */
    private ObservableScrollViewCallbacks designScrollCallbacks = new ObservableScrollViewCallbacks() {

        public int lastScrollY = 0;

        public int lastLoadedRange = 0;
        public int initialRange = 0;

        @Override
        public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

            // Ignores the top position and the first event, so the button is left as it was in
            // those cases.
            if (scrollY != 0 && !firstScroll) {
                if (dragging) {
                    handleScrollDirection(lastScrollY, scrollY);
                } else {
                    hideControls();
                }
            }

            // A drag marks the page as needing reload until onSupportVisible clears it again.
            if (dragging) {
                needsReload = true;
            }

            checkDesignLoadMore();

            lastScrollY = scrollY;
        }

        // Same 5000 px rule as the shop list, using the grid's own range so the two lists page
        // independently; a range of 9000 with an offset of 4200 leaves 4800 and calls loadDesigns
        // once for that height.
        private void checkDesignLoadMore() {
            int offset = binding.recyclerView.computeVerticalScrollOffset();
            int range = binding.recyclerView.computeVerticalScrollRange();

            if (initialRange == 0) {
                initialRange = range;
            }

            if (range - offset < 5000) {
                if (lastLoadedRange != range) {
                    lastLoadedRange = range;
                    if ( designAdapter.getDataSize() != 0 ) {
                        presenter.loadDesigns();
                    }
                }
            }
        }

        @Override
        public void onDownMotionEvent() {

        }

        @Override
        public void onUpOrCancelMotionEvent(ScrollState state) {

        }
    };

    /**
     * Shared by both lists: whenever scrolling comes to rest, the settings button fades out after
     * the one-second delay, so a button shown by an upward drag does not stay visible.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                hideControls();
            }
        }
    };

    // region client:setup
    private void setupViews() {
        // Registers on the bus before the lists are built, so events posted while they are set up
        // or loading reach this fragment.
        registerBus();
        setupDesignList();
        setupShopList();
    }

    private void registerBus() {
        bus.register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregisters this fragment and tells both header holders to unregister too, so no bus
        // delivery reaches views that no longer exist.
        bus.unregister(this);
        designHeader.unregisterBus();
        shopHeader.unregisterBus();
        super.onDestroyView();
    }

    /**
     * Builds the design grid only when no adapter exists yet.
     */
    private void setupDesignList() {
        if (designAdapter == null) {
            // Items come from the DesignMyDataState singleton, and the adapter shows designHeader
            // above them, so createMyHeaders must already have run.
            this.designAdapter = new DesignRecyclerViewWithMyHeaderAdapter(getContext(),
                    GlideApp.with(this),
                    DesignMyDataState.getInstance());
            this.designAdapter.setHeaderViewHolder(designHeader);
            this.designAdapter.setEventListener(this);

            // A 1 dp gap, converted to pixels, separates the grid cells.
            int gap = UnitConvertUtil.dpToPx(1, getContext());
            StaggeredGridLayoutDecoration itemDecoration = new StaggeredGridLayoutDecoration(gap, false);

            binding.recyclerView.addItemDecoration(itemDecoration);
            binding.recyclerView.setLayoutManager(designLayoutManager);
            binding.recyclerView.setItemViewCacheSize(40);
            // Change duration 0 and no change animations, so the full-range notify in scrapDesign
            // rebinds cells without a cross-fade.
            binding.recyclerView.getItemAnimator().setChangeDuration(0);

            RecyclerView.ItemAnimator animator = binding.recyclerView.getItemAnimator();
            if (animator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            }

            binding.recyclerView.setAdapter(designAdapter);

            // The grid reports scrolls through designScrollCallbacks for paging and the button,
            // and through scrollListener for the idle state.
            binding.recyclerView.setScrollViewCallbacks(designScrollCallbacks);

            binding.recyclerView.addOnScrollListener(scrollListener);
        }
    }

    /**
     * Inflates two headers from the same layout, each with this fragment as listener; index 0
     * becomes the design header and index 1 the shop header.
     */
    private void createMyHeaders() {
        List<MyHeaderViewHolder> headerData = new ArrayList<>();

        for (int i = 0; i < 2; i++) {
            // No parent is given and attachToRoot is false, so the adapters decide where each
            // header is placed.
            View headerItem = LayoutInflater.from(getContext()).inflate(R.layout.my_header_item, null, false);
            MyHeaderViewHolder header = new MyHeaderViewHolder(headerItem);
            header.setEventListener(this);
            headerData.add(header);
        }

        designHeader = headerData.get(0);
        shopHeader = headerData.get(1);
    }

    /**
     * Builds the shop list only once, mirroring setupDesignList, with data from the
     * ShopMyDataState singleton and shopHeader on top.
     */
    private void setupShopList() {
        if (shopAdapter == null) {
            shopAdapter = new ShopSimpleRecyclerViewAdapter(
                    GlideApp.with(this),
                    ShopMyDataState.getInstance());
            this.shopAdapter.setHeaderViewHolder(shopHeader);

            // Sort type 0 is the value shopSortType starts with; nothing here changes it.
            this.shopAdapter.setSortType(shopSortType);
            this.shopAdapter.setEventListener(this);

            // 60 dp of bottom padding is handed to the adapter for the end of the list.
            this.shopAdapter.setBottomPadding(UnitConvertUtil.dpToPx(60, getContext()));

            binding.secondRecyclerView.setLayoutManager(shopLayoutManager);
            binding.secondRecyclerView.setAdapter(shopAdapter);
            // No extra view cache for shop rows, unlike the 40 kept for the design grid.
            binding.secondRecyclerView.setItemViewCacheSize(0);
            binding.secondRecyclerView.getItemAnimator().setChangeDuration(0);

            RecyclerView.ItemAnimator animator = binding.secondRecyclerView.getItemAnimator();
            if (animator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            }

            binding.secondRecyclerView.setScrollViewCallbacks(shopScrollCallbacks);
            binding.secondRecyclerView.addOnScrollListener(scrollListener);
        }
    }

    // endregion

    // region analytics
    private void trackSettingClick() {
        // Logs a plain "setting" event with no parameters.
        analyticsHelper.logEvent("setting", null);
    }

    /**
     * Logs "design_load_more" with category "my" on the "MyMember" screen; showShops calls it for
     * shop pages after the first.
     */
    private void trackDesignLoadMore() {
        LoadEvent.Builder builder = new LoadEvent.Builder();
        builder.setItemCategory("my");
        LoadEvent loadEvent = builder.build();

        AnalyticsBuilder analyticsBuilder = new AnalyticsBuilder();
        analyticsBuilder.setEvent(loadEvent);
        analyticsHelper.logEventWithScreen("design_load_more",
                analyticsBuilder.build(),
                getActivity(),
                "MyMember");
    }
    // endregion

    private void showDesignList() {
        // Shows only the design grid. The header layout is hidden first, and updateDesignEmpty
        // then shows it again if the grid has nothing to display.
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.secondRecyclerView.setVisibility(View.GONE);
        binding.tabLayout.setVisibility(View.GONE);

        binding.headerLayout.setVisibility(View.GONE);
        updateDesignEmpty();
    }

    /**
     * Shows only the shop list. Whether tabLayout reappears is left to updateShopEmpty.
     */
    private void showShopList() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.secondRecyclerView.setVisibility(View.VISIBLE);
        binding.headerLayout.setVisibility(View.GONE);
        binding.tabLayout.setVisibility(View.GONE);

        updateShopEmpty();
    }

    private void loadInitialData() {
        // Leaves the login check to the presenter; this fragment's own updateLoginState runs later
        // in onSupportVisible and onLogin.
        presenter.updateLoginState();
    }

    /**
     * Signed-in users see the toolbar, and guests see the footer instead; exactly one of the two
     * is visible.
     */
    private void updateLoginState() {
        if (AuthManager.isLogin()) {
            binding.footerLayout.setVisibility(View.GONE);
            binding.toolbarLayout.setVisibility(View.VISIBLE);
        } else {
            binding.toolbarLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * headerLayout works as the empty view for designs: it is shown only when the design tab is
     * current and the adapter is empty. With a null adapter the visibility is left unchanged.
     */
    private void updateDesignEmpty() {
        if (designAdapter != null) {
            if (currentTab == Tab.DESIGN && designAdapter.isEmpty()) {
                binding.headerLayout.setVisibility(View.VISIBLE);
            } else {
                binding.headerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * tabLayout plays the same role for shops: it is shown only on the shop tab when the shop
     * adapter is empty.
     */
    private void updateShopEmpty() {
        if (shopAdapter != null) {
            if (currentTab == Tab.SHOP && shopAdapter.isEmpty()) {
                binding.tabLayout.setVisibility(View.VISIBLE);
            } else {
                binding.tabLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Logs "select_content" with category "shop" and the shop id as text.
     */
    private void trackShopView(Shop shop) {
        StandardEvent.Builder eventBuilder = new StandardEvent.Builder();
        eventBuilder.setItemCategory("shop");
        eventBuilder.setItemId(shop.getId().toString());
        StandardEvent standardEvent = eventBuilder.build();

        AnalyticsBuilder builder = new AnalyticsBuilder();
        builder.setEvent(standardEvent);
        analyticsHelper.logEvent("select_content", builder.build());
    }
    // endregion

    // region view:util
    private void handleScrollDirection(int lastScrollY, int scrollY) {
        // A positive delta means the position moved toward the top. For example, 500 to 420 gives
        // 80 and shows the button at once, while 420 to 500 gives -80 and hides it after the
        // delay. A delta of 0 also hides it.
        int delta = lastScrollY - scrollY;

        if ( delta > 0 ) {
            animateControls(true, 0 /* delay */);
        } else {
            hideControls();
        }
    }

    private void animateControls(boolean visible, long delay) {
        long duration = 300;
        animateControlsWithDuration(visible, delay, duration);
    }

    private void animateControlsWithDuration(boolean visible, long delay, long duration) {
        // The settings button is the only control that these animations toggle.
        AnimationUtil.toggleVisibilityWithDuration(binding.settingsButton, visible, delay, duration);
    }
    // endregion

    // region MyPageContract.View:impl

    @Override
    public void onSupportVisible() {
        // Runs every time the page becomes visible: it logs the screen as member or guest, clears
        // needsReload, refreshes the toolbar or footer, and asks for the account again.
        super.onSupportVisible();

        if (AuthManager.isLogin()) {
            analyticsHelper.logScreen(getActivity(), "MyMember");
        } else {
            analyticsHelper.logScreen(getActivity(), "MyGuest");
        }

        needsReload = false;
        updateLoginState();
        presenter.loadAccount();

        // Asks the design grid to lay itself out again each time the page is shown.
        binding.recyclerView.requestLayout();
    }

    @Override
    public void openSettings() {
        trackSettingClick();
        // Logs the click before opening settings as a new fragment.
        addFragment(SettingsFragment.Companion.newInstance(new Bundle()));
    }

    @Override
    public void openFacebookConnect() {
        analyticsHelper.logStartFacebookClick();
        // All three auth screens start with request code 0, and onFragmentResult does nothing
        // here.
        startActivityForResult(new Intent(getActivity(), AuthFacebookConnectActivity.class), 0);
    }

    @Override
    public void openSignUp() {
        analyticsHelper.logSignUpClick();
        startActivityForResult(new Intent(getActivity(), AuthSignUpActivity.class), 0);
    }

    @Override
    public void openSignIn() {
        analyticsHelper.logLoginClick();
        startActivityForResult(new Intent(getActivity(), AuthSignInActivity.class), 0);
    }

    @Override
    public void setLoggedIn(boolean isLoggedIn) {
        // Only a true value posts GelatoLoginEvent, which reaches onLogin here and any other
        // subscriber; false changes nothing.
        if ( isLoggedIn ) {
            bus.post(new GelatoLoginEvent());
        }
    }

    @Override
    public void onTopClick() {
        scrollToTop();
    }

    @Override
    public void showAccount(Account account) {
        // Keeps the account for onInfoClick and broadcasts it to every bus subscriber.
        this.account = account;

        LoadAccountEvent loadAccountEvent = LoadAccountEvent.builder()
                .setAccount(account)
                .build();
        bus.post(loadAccountEvent);
    }

    @Override
    public void showAccountError(Throwable throwable) {

    }

    @Override
    public void showDesigns(List<Design> designs, Long totalCount) {
        // The page number is worked out from the item count before this page is appended. For
        // example, 40 items give 40 / 20 - 1 = 1, and isLast is true when the item count equals
        // the total.
        this.designsTotalCount = totalCount;
        trackDesignPage(designAdapter.getItemCount() / 20 - 1,
                designAdapter.getItemCount() == totalCount);
        // The designs are not appended here; onLoadDesignEvent does that when this MY event is
        // delivered back to the fragment.
        bus.post(new LoadDesignEvent(designs, LoadDesignEventType.MY, totalCount, null));
        presenter.loadDesignPage(totalCount);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {

    }

    @Override
    public void showDesignPage(boolean isFinished, Long cursor) {

    }

    @Override
    public void showDesignError(Throwable throwable) {

    }

    @Override
    public void showShops(List<Shop> shops, Long totalCount) {
        // A non-empty adapter means this is a later page, so the load-more event is logged; the
        // first page is not.
        if ( !shopAdapter.isEmpty() ) {
            trackDesignLoadMore();
        }
        // The event is posted for other subscribers, while the items are appended to this list
        // directly on the next line.
        this.bus.post(LoadShopEvent.builder()
                .setItems(shops)
                .setEventType(LoadShopEventType.MY)
                .setTotalCount(totalCount)
                .build());
        shopAdapter.appendItems(shops);
        presenter.loadShopPage(totalCount);
        // Re-checks the empty view after appending, so tabLayout disappears once the first shops
        // arrive.
        updateShopEmpty();
    }

    @Override
    public void showShopError(Throwable throwable) {

    }

    @Override
    public void showShopPage(boolean isFinished, Long cursor) {
        // The footer is refreshed once the last page is in, and only when the cursor (the total
        // count the presenter passes) is non-null and non-zero.
        if ( isFinished && cursor != null && cursor != 0L ) {
            shopAdapter.refreshFooter();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Hands back handling to MainActivity and always reports the press as consumed.
        if ( getActivity() != null ) {
            ((MainActivity) getActivity()).handleBackPressed();
        }

        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        // Injection comes before super.onAttach, so analyticsHelper is set before any later
        // lifecycle method uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.my_page_fragment, container, false);
        // Exposes this fragment to the layout's binding expressions.
        binding.setView(this);
        return binding.getRoot();
    }

    @Subscribe
    public void onLoadDesignEvent(LoadDesignEvent loadDesignEvent) {
        // Only MY loads are appended; design loads posted for other screens share the bus and are
        // ignored.
        if ( loadDesignEvent.getEventType() == LoadDesignEventType.MY ) {
            designAdapter.appendItems(loadDesignEvent.getItems());
            updateDesignEmpty();
        }
    }

    @Subscribe
    public void onLogin(GelatoLoginEvent gelatoLoginEvent) {
        if ( designAdapter == null ) {
            setupDesignList();
        }

        if ( shopAdapter == null ) {
            setupShopList();
        }

        presenter.reload();
        designAdapter.reload();
        shopAdapter.reload();
        presenter.loadAccount();
        presenter.loadDesigns();
        presenter.loadShops();
        switchTab(Tab.DESIGN);

        updateLoginState();
    }

    @Subscribe
    public void onLogout(GelatoLogoutEvent gelatoLogoutEvent) {
        // Resets both adapters. The toolbar and footer switch at the next onSupportVisible.
        designAdapter.reload();
        shopAdapter.reload();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // Call-permission answers go to PermissionManager with a null second argument.
        PermissionManager.handleCallPermissionResult(getActivity(), null, requestCode, grantResults);
    }
    // endregion

    // region view:override
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Headers first, because setupDesignList and setupShopList hand them to the adapters.
        createMyHeaders();
        setupViews();

        loadInitialData();

        // Announces the design tab as the starting selection, matching the initial value of
        // currentTab.
        bus.post(new SelectMyDesignTabEvent());
    }

    @Subscribe
    public void scrapDesign(DesignScrapEvent designScrapEvent) {
        // A true flag counts the design up and adds it first. False or null counts it down and
        // removes it from the list.
        if ( designScrapEvent.getIsScrap() != null && designScrapEvent.getIsScrap() ) {
            // Keeps the count in step with the list, so onItemClick passes an up-to-date total;
            // two scraps on a total of 10 make it 12.
            designsTotalCount += 1;
            designAdapter.addItem(designScrapEvent.getDesign());
        } else {
            designsTotalCount -= 1;
            designAdapter.removeDesign(designScrapEvent.getDesign());

            // 현재 Design List 가 화면보다 짧으면 다음 데이터를 받아 옴
            binding.recyclerView.scrollBy(0, -1);
            // The two one-pixel scrolls cancel out, but they can fire the scroll callbacks, so
            // checkDesignLoadMore re-evaluates the shorter range.
            binding.recyclerView.scrollBy(0, 1);

            // If the whole content is shorter than the screen, for example a range of 1500 on a
            // screen 2200 high, the next page is requested directly, because no scroll could reach
            // the 5000 px rule.
            if ( binding.recyclerView.computeVerticalScrollRange() < ScreenUtils.INSTANCE.getScreenHeight() ) {
                presenter.loadDesigns();
            }
        }

        // Rebinds every item, including the header, so positions and counts shown after the add or
        // remove are refreshed.
        designAdapter.notifyItemRangeChanged(0, designAdapter.getItemCount());
        updateDesignEmpty();
    }

    @Subscribe
    public void scrapShop(ShopScrapEvent shopScrapEvent) {
        // Same flow as scrapDesign, without a running total: a scrap adds the shop, an unscrap
        // removes it, nudges the list and loads more if the content no longer fills the screen.
        if (shopScrapEvent.getIsScrap()) {
            shopAdapter.addItem(shopScrapEvent.getShop());
        } else {
            shopAdapter.removeShop(shopScrapEvent.getShop());

            // 현재 Shop List 가 화면보다 짧으면 다음 데이터를 받아 옴
            binding.secondRecyclerView.scrollBy(0, -1);
            binding.secondRecyclerView.scrollBy(0, 1);

            if ( binding.secondRecyclerView.computeVerticalScrollRange() < ScreenUtils.INSTANCE.getScreenHeight() ) {
                presenter.loadShops();
            }
        }

        shopAdapter.notifyItemRangeChanged(0, shopAdapter.getItemCount());
        updateShopEmpty();
    }

    @Override
    public void onItemClick(DesignAbstract design, int position) {
        trackDesignClick(design);

        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("detailDesignTitle", getString(R.string.detail_design_title_4));
        // The Long total is passed as an int, parsed from its decimal text.
        bundle.putInt("designsTotalCount", Integer.valueOf(designsTotalCount.toString()));
        bundle.putString("referer", "MyMember");

        // The detail screen opens with request code 1001 and is told which list position was
        // tapped.
        addFragmentForResult(DetailDesignContainerFragment.Companion.newInstance(bundle), 1001);
    }

    @Subscribe
    public void scrollToPosition(final DesignSwipeEvent designSwipeEvent) {
        // Keeps the grid in step with swiping in the detail screen. It scrolls only when the
        // design at the event's index has the event's design id; an index outside the list is
        // swallowed.
        try {
            if ( designAdapter != null ) {
                DesignAbstract design = designAdapter.getData().get(designSwipeEvent.getIndex());
                if ( design.getId() != null && design.getId().equals(designSwipeEvent.getDesignId()) ) {
                    binding.recyclerView.scrollToPosition(designSwipeEvent.getIndex());
                }
            }
        } catch ( IndexOutOfBoundsException ioe ) {

        }
    }

    public void scrollToTop() {
        trackTopTab(currentTab);

        RecyclerView shopList = binding.secondRecyclerView;
        // Scrolling by minus the full content height always reaches the top, whatever the current
        // offset. Both lists are scrolled, regardless of which tab is showing.
        shopList.smoothScrollBy(0, -shopList.computeVerticalScrollRange());

        RecyclerView designList = binding.recyclerView;
        designList.smoothScrollBy(0, -designList.computeVerticalScrollRange());
    }

    private void switchTab(Tab tab) {
        // Picking the current tab again just jumps that list to position 0 and posts nothing.
        // Otherwise the tab changes, the matching selection event is posted, and the visibility is
        // switched.
        switch (tab) {
            case DESIGN:
                if (currentTab == tab) {
                    binding.recyclerView.scrollToPosition(0);
                    return;
                }
                currentTab = tab;
                bus.post(new SelectMyDesignTabEvent());
                showDesignList();
                break;
            case SHOP:
                if (currentTab == tab) {
                    binding.secondRecyclerView.scrollToPosition(0);
                    return;
                }
                currentTab = tab;
                bus.post(new SelectMyShopTabEvent());
                showShopList();
                break;

        }
    }
    // endregion

    // region adapter:callback
    @Override
    public void onActionLayoutClick(Shop shop) {
        // Opens shop detail with the shop's id and "MyMember" as referer, after logging the view.
        trackShopView(shop);
        Bundle arguments = new Bundle();
        arguments.putLong("shopId", shop.getId());
        arguments.putString("referer", "MyMember");
        DetailShopFragment articleFragment = DetailShopFragment.newInstance(arguments);

        addFragment(articleFragment);
    }

    @Override
    public void onRatingTextClick(Shop shop) {
        // A null shop is ignored before any logging.
        if ( shop == null ) {
            return;
        }

        trackCallClick(shop);

        if ( !Permission.hasCallPhonePermission(getContext()) ) {
            // The request code is the ordinal of PermissionType.CALL, so the answer reaches
            // onRequestPermissionsResult and PermissionManager; no popup is shown on this tap.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, PermissionType.CALL.ordinal());
        } else {
            GelatoPopupManager popupManager = GelatoPopupManager.getInstance();
            popupManager.setShop(shop);
            // Confirming the popup dials the shop, and cancelling only logs the cancel with the
            // shop id.
            popupManager.setProcessor(new MethodProcessor() {
                @Override
                public void execute() {
                    callShop(shop);
                }

                @Override
                public void cancel() {
                    trackCallCancel(shop.getId());
                }
            });
            popupManager.showCallPopup(getContext());
        }
    }

    /**
     * Permission is checked again at dial time. With it, success is logged and the tel: intent is
     * started; without it, the host activity is asked with request code 2.
     */
    private void callShop(Shop shop) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + shop.getTel()));

        if (Permission.hasCallPhonePermission(getContext())) {
            trackCallSuccess(shop.getId());
            getContext().startActivity(callIntent);
        } else {
            ActivityCompat.requestPermissions((AppCompatActivity) getContext(), new String[]{Manifest.permission.CALL_PHONE}, 2);
        }
    }


    @Override
    public void onInfoClick() {
        // NEED_EMAIL opens the full account edit screen, NOT_CONFIRMED and IN_PROGRESS open the
        // email screen, and any other status does nothing.
        switch (account.getEmailConfirmStatus()) {
            case NEED_EMAIL:
                addFragment(AccountModifyAllFragment.newInstance(new Bundle()));
                break;
            case NOT_CONFIRMED:
            case IN_PROGRESS:
                addFragment(AccountEmailFragment.Companion.newInstance(new Bundle()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDesignTabClick() {
        switchTab(Tab.DESIGN);
        // Logged after switchTab, so currentTab already holds the new tab.
        trackTabClick(currentTab);
    }

    @Override
    public void onShopTabClick() {
        switchTab(Tab.SHOP);
        trackTabClick(currentTab);
    }

    @Override
    public void onDesignLoadFailed() {
        // A failed load still re-checks the empty view, so an empty list keeps showing its header
        // layout.
        updateDesignEmpty();
    }

    @Override
    public void onShopLoadFailed() {
        updateShopEmpty();
    }
    // endregion

    // region analytics

    private void trackTabClick(Tab currentTab) {
        // The parameter shadows the field. DESIGN logs "MyDesign" and SHOP logs "MyShop" under one
        // event name.
        if ( currentTab == Tab.DESIGN ) {
            Bundle bundle = new Bundle();
            bundle.putString("tab", "MyDesign");
            analyticsHelper.logEvent("myview_tab_click", bundle);
        } else if ( currentTab == Tab.SHOP ) {
            Bundle bundle = new Bundle();
            bundle.putString("tab", "MyShop");
            analyticsHelper.logEvent("myview_tab_click", bundle);
        }
    }

    private void trackTopTab(Tab currentTab) {
        // Both branches log the same "top" event with no parameters.
        if ( currentTab == Tab.DESIGN ) {
            analyticsHelper.logEvent("top", null);
        } else {
            analyticsHelper.logEvent("top", null);
        }
    }

    /**
     * Logs "select_content" with category "design" and the design's id.
     */
    private void trackDesignClick(DesignAbstract design) {
        StandardEvent.Builder eventBuilder = new StandardEvent.Builder();
        eventBuilder.setItemCategory("design");
        eventBuilder.setItemId(design.getId());
        StandardEvent standardEvent = eventBuilder.build();

        AnalyticsBuilder builder = new AnalyticsBuilder();
        builder.setEvent(standardEvent);
        analyticsHelper.logEvent("select_content", builder.build());
    }

    /**
     * Logs the page number and last-page flag, with the sort set to the popular-filter title
     * string, on the "MyMember" screen.
     */
    private void trackDesignPage(int pageNum, boolean isLast) {
        LoadEvent.Builder eventBuilder = new LoadEvent.Builder();
        eventBuilder.setPage(pageNum);
        eventBuilder.setIsLast(isLast);
        eventBuilder.setSort(getString(R.string.filter_popular_title));
        LoadEvent loadEvent = eventBuilder.build();

        AnalyticsBuilder builder = new AnalyticsBuilder();
        builder.setEvent(loadEvent);
        analyticsHelper.logEventWithScreen("design_load_more", builder.build(), getActivity(), "MyMember");
    }

    /**
     * Logs "call_click" for a non-null shop, with its id converted to text.
     */
    private void trackCallClick(Shop shop) {
        if (shop != null) {
            StandardEvent.Builder eventBuilder = new StandardEvent.Builder();
            eventBuilder.setItemCategory("shop");
            eventBuilder.setItemId(shop.getId().toString());
            StandardEvent standardEvent = eventBuilder.build();

            AnalyticsBuilder builder = new AnalyticsBuilder();
            builder.setEvent(standardEvent);
            analyticsHelper.logEvent("call_click", builder.build());
        }
    }

    /**
     * The call events are logged on the "ShopDetail" screen, even though they start from this
     * page.
     */
    private void trackCallCancel(Long shopId) {
        StandardEvent.Builder eventBuilder = new StandardEvent.Builder();
        eventBuilder.setItemCategory("shop");
        eventBuilder.setItemId(String.valueOf(shopId));
        StandardEvent standardEvent = eventBuilder.build();

        AnalyticsBuilder builder = new AnalyticsBuilder();
        builder.setEvent(standardEvent);
        analyticsHelper.logEventWithScreen("call_cancel", builder.build(), getActivity(), "ShopDetail");
    }

    private void trackCallSuccess(Long shopId) {
        StandardEvent.Builder eventBuilder = new StandardEvent.Builder();
        eventBuilder.setItemCategory("shop");
        eventBuilder.setItemId(String.valueOf(shopId));
        StandardEvent standardEvent = eventBuilder.build();

        AnalyticsBuilder builder = new AnalyticsBuilder();
        builder.setEvent(standardEvent);
        analyticsHelper.logEventWithScreen("call_success", builder.build(), getActivity(), "ShopDetail");
    }
    // endregion
}
