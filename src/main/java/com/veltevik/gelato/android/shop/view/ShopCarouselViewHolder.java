/*
 * Shows the active carousel as an auto-turning banner at the top of the shop list. The constructor
 * sizes the layout and asks the presenter for the active carousel. The presenter calls back
 * onCarouselLoaded, which sets the rolling interval and asks for the items. onCarouselItemsLoaded
 * sorts the items and builds the banner pages. refreshCarousel takes the same path with the
 * animation flag set and a caller-supplied request key.
 */
package com.veltevik.gelato.android.shop.view;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.RequestManager;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.dto.Carousel;
import com.veltevik.gelato.android.common.dto.CarouselItem;
import com.veltevik.gelato.android.common.dto.LegacyImage;
import com.veltevik.gelato.android.databinding.ShopCarouselViewBinding;
import com.veltevik.gelato.android.shop.contract.ShopCarouselContract;
import com.veltevik.gelato.android.shop.presenter.ShopCarouselViewPresenter;
import com.veltevik.gelato.android.utils.ScreenUtils;
import com.veltevik.gelato.android.view.carousel.CarouselViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ShopCarouselViewHolder extends RecyclerView.ViewHolder implements ShopCarouselContract.View {

    /**
     * The presenter receives this holder as its view, so results come back through the contract
     * callbacks below.
     */
    private ShopCarouselViewPresenter presenter = new ShopCarouselViewPresenter(this);
    private ShopCarouselViewBinding binding;
    private RequestManager requestManager;
    private CarouselClickListener clickListener;
    private List<LegacyImage> images = new ArrayList<>();

    /**
     * Computed once per class load from the screen width. For example, a width of 1080 gives 1080
     * * 0.41666 = 449.99, which truncates to 449 px.
     */
    private static final int carouselHeight = (int) (ScreenUtils.INSTANCE.getScreenWidth() * 0.41666);

    public interface CarouselClickListener {
        void onItemClick(CarouselItem carouselData);
    }

    public ShopCarouselViewHolder(View itemView, RequestManager requestManager) {
        super(itemView);
        this.requestManager = requestManager;
        this.binding = DataBindingUtil.bind(itemView);
        setupLayout();
        // Loading starts as soon as the holder is created, with no animation and request key 0.
        requestCarousel();
    }

    private void setupLayout() {
        // Deferred with post so the change runs after the view is laid out. The container grows by
        // the toolbar height, and the same amount is added as bottom padding, so the banner keeps
        // its own carouselHeight.
        binding.relativeLayout.post(() -> {
            int actionBarHeight = (int) binding.getRoot().getContext().getResources().getDimension(R.dimen.tool_bar_height);
            binding.relativeLayout.getLayoutParams().height = carouselHeight + actionBarHeight;
            binding.relativeLayout.setPadding(0, 0, 0, actionBarHeight);
            binding.relativeLayout.requestLayout();
        });
        binding.carouselBanner.getLayoutParams().height = carouselHeight;
    }

    private void showCarousel(List<CarouselItem> images) {
        List<LegacyImage> legacyImages = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            legacyImages.add(images.get(i).getImage());
        }
        if (this.images == null) {
            this.images = new ArrayList<LegacyImage>();
        }

        this.images.clear();
        this.images.addAll(legacyImages);
        // Pages are built from the LegacyImage list. The click lambda reads the sorted
        // CarouselItem parameter, which shadows the field, so a page position maps to the item at
        // that position. setClickListener must have been called before a page is clicked.
        binding.carouselBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new CarouselViewHolder(itemView, requestManager, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        return null;
                    }
                });
            }

            @Override
            public int getLayoutId() {
                return R.layout.view_carousel;
            }
        }, legacyImages).setOnItemClickListener(position -> clickListener.onItemClick(images.get(position)))
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        // Must run after this.images is refilled, because updateIndicator decides from its size.
        updateIndicator();
    }

    public void requestCarousel() {
        presenter.loadActiveCarousel(false, 0L);
    }

    /**
     * Any count other than one, zero included, starts auto-turning. With exactly one image the
     * page indicator is hidden instead.
     */
    public void updateIndicator() {
        if (images.size() != 1) {
            binding.carouselBanner.startTurning();
        } else {
            binding.carouselBanner.setPointViewVisible(false);
        }
    }

    /**
     * The request key is passed through to the presenter and comes back in onCarouselLoaded.
     */
    public void refreshCarousel(long requestKey) {
        presenter.loadActiveCarousel(true, requestKey);
    }

    @Override
    public void onCarouselLoaded(Carousel results, boolean applyAnimation, long requestKey) {
        // rollingMillis is narrowed to an int and becomes the auto-turn interval. The flag and key
        // go on to the item request.
        binding.carouselBanner.setAutoTurningTime(results.getRollingMillis().intValue());
        presenter.loadCarouselItems(results, applyAnimation, requestKey);
    }

    @Override
    public void onCarouselItemsLoaded(List<CarouselItem> images) {
        Collections.sort(images);
        showCarousel(images);
    }

    @Override
    public void onCarouselItemsLoadFailed(Throwable e, Carousel data) {
    }

    @Override
    public void onCarouselLoadFailed(Throwable e) {

    }

    public void setClickListener(CarouselClickListener onCarouselClickListener) {
        this.clickListener = onCarouselClickListener;
    }

}
