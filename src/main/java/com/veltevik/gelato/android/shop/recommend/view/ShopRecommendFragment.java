/*
 * Shows one shop group: a header image that scrolls away, the group's title and a paged list of
 * its shops, fed by ShopRecommendPresenter. onViewCreated reads the group id from the arguments,
 * builds the list and wires the share menu. It then starts two independent loads: the group
 * details, which fill the header and reveal the share button, and the first page of shops.
 * Scrolling shifts the header, cross-fades the header controls, toggles the refresh button and
 * asks for another page near the end. Back closes an open share menu before it leaves the screen.
 */
package com.veltevik.gelato.android.shop.recommend.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.SpeedyStaggeredGridLayoutManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.module.ShareIntentFactory;
import com.veltevik.gelato.android.common.utils.AnimationUtil;
import com.veltevik.gelato.android.common.utils.ShareUtil;
import com.veltevik.gelato.android.common.utils.StringUtil;
import com.veltevik.gelato.android.config.glide.GlideApp;
import com.veltevik.gelato.android.databinding.FragmentShopRecommendBinding;
import com.veltevik.gelato.android.shop.detail.view.DetailShopFragment;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.dto.ShopGroup;
import com.veltevik.gelato.android.shop.map.view.ShopMapFragment;
import com.veltevik.gelato.android.shop.module.ShopRecyclerViewAdapter;
import com.veltevik.gelato.android.shop.recommend.contract.ShopGroupContract;
import com.veltevik.gelato.android.shop.recommend.module.ShopRecommendDataState;
import com.veltevik.gelato.android.shop.recommend.presenter.ShopRecommendPresenter;
import com.veltevik.gelato.android.ui.base.BaseFragment;
import com.veltevik.gelato.android.utils.BaseRequestListener;
import com.veltevik.gelato.android.utils.ScreenUtils;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.DefaultHorizontalAnimator;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.FragmentAnimator;

import java.util.List;

import lombok.Getter;
import timber.log.Timber;

public class ShopRecommendFragment extends BaseFragment implements ShopGroupContract.View, ShopRecyclerViewAdapter.EventListener {
    private ShopRecyclerViewAdapter adapter;
    /**
     * Header height is 0.444444 of the screen width, truncated to int; a 1080 px wide screen gives
     * 479. The same value is the scroll distance over which the fades run and the largest header
     * shift.
     */
    private int imageHeight = (int) (ScreenUtils.INSTANCE.getScreenWidth() * 0.444444);
    private FragmentShopRecommendBinding binding;
    /**
     * Group id from the arguments. It is used both for the details request and as the filter of
     * the shop query.
     */
    private long carouselContentsId;
    private RecyclerView.OnScrollListener scrollListener;
    private ObservableScrollViewCallbacks scrollCallbacks;
    /**
     * Built during field initialization, before any binding exists. The constructor only sets the
     * loader's API, and view callbacks start once loadData runs in onViewCreated.
     */
    private ShopRecommendPresenter presenter = new ShopRecommendPresenter(this);
    private ShopGroup shopGroup;

    public ShopRecommendFragment() {
        this.scrollCallbacks = new ObservableScrollViewCallbacks() {
            // previousY holds the last scrollY so the next callback can tell up from down;
            // lastScrollRange holds the content height at the last page request.
            public int previousY = 0;
            public int lastScrollRange = 0;
            public int initialRange = 0;

            private void updateToolbarVisibility(int currentY) {
                // A previous position greater than the current one means the list moved back
                // toward the top, so the refresh button shows at once; no change or a downward
                // move hides it.
                if (previousY - currentY > 0) {
                    setToolbarShown(true, 0);
                } else {
                    hideToolbar();
                }
            }

            private void hideToolbar() {
                // Hiding waits 1000 ms, while showing starts with no delay; both animate over 300
                // ms.
                setToolbarShown(false, 1000);
            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState ss) {

            }

            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                // At scrollY 0 the button is hidden. A first-scroll callback away from zero leaves
                // it as it is. After that, only a drag can show it, and any other move hides it.
                if(scrollY == 0) {
                    hideToolbar();
                } else if (!firstScroll) {
                    if(dragging == true){
                        updateToolbarVisibility(scrollY);
                    } else {
                        hideToolbar();
                    }
                }

                // These three run on every callback whatever branch was taken; previousY is
                // updated last so the comparison above used the prior position.
                applyScrollAlpha(scrollY);
                updateHeaderOffset(scrollY);
                loadMoreIfNeeded();
                previousY = scrollY;
                return;
            }

            @Override
            public void onDownMotionEvent() {

            }

            // Requests the next page once the remaining scroll distance gets short
            private void loadMoreIfNeeded() {
                int scrollOffset = ShopRecommendFragment.this.binding.recyclerView.computeVerticalScrollOffset();
                int scrollRange = ShopRecommendFragment.this.binding.recyclerView.computeVerticalScrollRange();


                if (initialRange == 0) {
                    initialRange = scrollRange;
                }

                // The remaining height is range minus offset. With range 12000 and offset 7500
                // that gives 4500, under 5000, so a page is fetched. The lastScrollRange check
                // allows one request per content height: no further request is made until an
                // appended page changes the range.
                if (scrollRange - scrollOffset < 5000 && lastScrollRange != scrollRange) {
                    lastScrollRange = scrollRange;
                    ShopRecommendFragment.this.presenter.fetchShops();
                }
            }

            private void setToolbarShown(boolean shown, long delay) {
                animateToolbar(shown, delay, 300);
            }

            private void animateToolbar(boolean shown, long delay, long duration) {
                AnimationUtil.toggleVisibilityWithDuration(ShopRecommendFragment.this.binding.refreshButton, shown, delay, duration);
            }

            private void updateHeaderOffset(int scrollY) {
                // Capped at imageHeight, so the header stops moving once it has slid its full
                // height.
                applyHeaderOffset(Math.min(imageHeight, scrollY));
            }
        };

        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE. Once scrolling settles, alpha is reapplied
                // from the real offset. If the list cannot scroll further up, it is at the top and
                // the header shift is reset to 0.
                if (newState == 0) {
                    float scrollOffset = recyclerView.computeVerticalScrollOffset();

                    applyScrollAlpha(scrollOffset);

                    if(!recyclerView.canScrollVertically(-1)) {
                        applyHeaderOffset(0);
                    }
                }
            }
        };
    }

    private void readArguments() {
        // Needs non-null arguments, as newInstance supplies; a bundle without this key yields 0.
        carouselContentsId = getArguments().getLong("carouselContentsId");
    }

    private void initViews() {
        setupRecyclerView();
    }

    private void setupActions() {
        // The three callbacks are, in order, back, share through ShareUtil and share through an
        // intent. Each lambda returns null because the listener type expects a return value.
        binding.shareView.setClickListeners(() -> {
            handleBack();
            return null;
        }, () -> {
            shareShopGroup();
            return null;
        }, () -> {
            shareViaIntent();
            return null;
        });
    }

    private void setupRecyclerView() {
        this.adapter = new ShopRecyclerViewAdapter(GlideApp.with(this), ShopRecommendDataState.getInstance());
        // The list's header cell is as tall as the image plus the header space dimension, so the
        // first shop starts below that area.
        this.adapter.setHeaderHeight((int) (this.imageHeight + getResources().getDimension(R.dimen.shopGroupHeaderSpaceHeight)));
        this.adapter.setEventListener(this);

        this.binding.recyclerView.setLayoutManager(new SpeedyStaggeredGridLayoutManager(1, SpeedyStaggeredGridLayoutManager.VERTICAL));
        this.binding.recyclerView.setAdapter(adapter);
        // No off-screen view cache, plus zero-length and disabled change animations, so changed
        // items are rebound without the default cross-fade.
        this.binding.recyclerView.setItemViewCacheSize(0);
        this.binding.recyclerView.getItemAnimator().setChangeDuration(0L);
        final RecyclerView.ItemAnimator itemAnimator = this.binding.recyclerView.getItemAnimator();
        if(itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // Both are needed: scrollCallbacks reacts to every scroll position, and scrollListener
        // only to scroll state changes, for the correction once scrolling settles.
        this.binding.recyclerView.setScrollViewCallbacks(this.scrollCallbacks);
        this.binding.recyclerView.addOnScrollListener(scrollListener);
    }

    private void applyScrollAlpha(float scrollOffset) {
        // The ratio runs from 0 to 1 over the first imageHeight px. With imageHeight 480 and
        // offset 240, every control gets alpha 0.5. Past 480 the ratio stays 1, so the back and
        // map buttons are invisible while the dismiss button, title, dim view and bookmark button
        // are fully shown.
        float ratio = Math.min(1.0f, scrollOffset / imageHeight);
        ViewCompat.setAlpha(binding.backButton, 1.0f - ratio);
        ViewCompat.setAlpha(binding.dismissButton, ratio);
        ViewCompat.setAlpha(binding.titleText, ratio);
        ViewCompat.setAlpha(binding.dimView, ratio);
        ViewCompat.setAlpha(binding.mapButton, 1.0f - ratio);
        ViewCompat.setAlpha(binding.bookmarkButton, ratio);
    }

    private void applyHeaderOffset(int offset) {
        // A negative translation moves the thumbnail up by the scrolled amount.
        ViewCompat.setTranslationY(binding.thumbnailView, -offset);
    }

    private void bindHeader() {
        // Sized to imageHeight so the view matches the override size passed to Glide.
        binding.thumbnailView.getLayoutParams().height = imageHeight;

        // With no image or a blank URL the thumbnail keeps its current content, and the title is
        // still set.
        if (shopGroup.getImage() != null && !StringUtil.isBlank(shopGroup.getImage().getImageUrl())) {
            // Any Throwable from the Glide chain is caught and logged as a detach, and the title
            // below is still set.
            try {
                GlideApp.with(this)
                        .load(shopGroup.getImage().getImageUrl())
                        .override(ScreenUtils.INSTANCE.getScreenWidth(), imageHeight)
                        .placeholder(ContextCompat.getDrawable(getActivity(), R.drawable.common_icon_bin_logo_big_placeholder))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .listener(new BaseRequestListener())
                        .into(binding.thumbnailView);
            } catch (Throwable th) {
                Timber.e("fragment is already detached");
            }
        }

        binding.titleText.setText("#" + shopGroup.getName());
    }

    @Override
    public void clearShops() {
        openShopMap();
    }

    private void requestShopList() {
        ShopGroupRequestViewModel.ShopGroupRequestViewModelBuilder builder = ShopGroupRequestViewModel.builder();
        builder.shopGroupId(carouselContentsId);
        reloadShops(builder.build());
    }

    private void loadShopGroupData() {
        // The share button stays hidden until showShopGroup has a group to share.
        binding.shareButton.setVisibility(View.GONE);
        presenter.loadShopGroup(carouselContentsId);
    }

    private void shareShopGroup() {
        // Both share paths do nothing until the group details have loaded.
        if (shopGroup != null) {
            ShareUtil.shareShopGroup(getActivity(), shopGroup);
            binding.menuView.setVisibility(View.GONE);
            binding.shareView.hide();
        }
    }

    private void shareViaIntent() {
        if (shopGroup != null) {
            startActivity(ShareIntentFactory.getInstance().shareShopGroup(shopGroup));
            binding.menuView.setVisibility(View.GONE);
            binding.shareView.hide();
        }
    }

    private void openShopMap() {
        // The map needs the group's name and id, so nothing happens before the details arrive.
        if (shopGroup == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("area", "#" + shopGroup.getName());
        bundle.putLong("carouselContentsId", shopGroup.getId());
        bundle.putString("parentScreen", ShopRecommendFragment.class.getSimpleName());
        start(ShopMapFragment.newInstance(bundle));
    }

    private void loadData() {
        // The details request and the first shop page start together; the list does not wait for
        // the group.
        loadShopGroupData();
        requestShopList();
    }

    public static ShopRecommendFragment newInstance(Bundle bundle) {
        ShopRecommendFragment fragment = new ShopRecommendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void openShopDetail(Shop shop) {
        if (shop != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("shopId", shop.getId());
            start(DetailShopFragment.newInstance(bundle));
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void notifyDataChanged() {
        hideLoading();
    }

    @Override
    public void hideLoading() {
        handleBack();
    }

    @Override
    public void showShops(List<Shop> list) {
        // The page is added and its insertion notified before updateFooter, so any end-of-list
        // item from setLoading comes after this page.
        adapter.addData(list);
        adapter.notifyAppended(list);
        this.presenter.updateFooter();
    }

    @Override
    public void setLoading(boolean appendLoading) {
        if (appendLoading) {
            // Only true adds the trailing empty item; false does nothing here.
            adapter.addEmptyItem();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_recommend, viewGroup, false);
        this.binding.setContract(this);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be read before loadData, since both loads use carouselContentsId, and
        // initViews must create the adapter before showShops can use it.
        readArguments();
        initViews();
        setupActions();
        loadData();
    }

    @Override
    public void onShopClick(Shop shop) {
        openShopDetail(shop);
    }

    @Override
    public boolean onBackPressed() {
        // handleBack leaves the screen itself when nothing is open, so back is always handled.
        handleBack();
        return true;
    }

    public boolean handleBack() {
        // Returns false when only the share menu was closed, and true when the fragment was
        // popped.
        if (binding.shareView.isShown()) {
            binding.menuView.setVisibility(View.GONE);
            binding.shareView.hide();

            return false;
        }

        pop();

        return true;
    }

    private void reloadShops(ShopGroupRequestViewModel shopGroupRequest) {
        // The adapter is reset before the new query is stored and its first page requested.
        adapter.reload();
        this.presenter.requestShops(shopGroupRequest);
    }

    @Override
    public void showShareView() {
        binding.menuView.setVisibility(View.VISIBLE);
        binding.shareView.show();
    }

    @Override
    public void showError(Throwable th) {

    }

    @Override
    public void scrollToTop() {
        // Scrolls up by the full content height, which is never less than the current offset, so
        // the animated scroll reaches the top.
        this.binding.recyclerView.smoothScrollBy(0, -this.binding.recyclerView.computeVerticalScrollRange());
    }

    @Override
    public void showShopGroup(ShopGroup shopGroup) {
        // Kept so that the share and map actions and bindHeader can use it.
        this.shopGroup = shopGroup;
        binding.shareButton.setVisibility(View.VISIBLE);
        bindHeader();
    }

    @Override
    public void showLoadError(Throwable th) {
    }

    @lombok.Builder
    public static class ShopGroupRequestViewModel {
        @Getter
        private Long shopGroupId;
    }
}
