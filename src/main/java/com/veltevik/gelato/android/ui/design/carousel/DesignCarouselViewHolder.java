/*
 * Shows the design feed's banner carousel inside a RecyclerView row and acts as the carousel
 * presenter's view. Building the holder sizes the banner and starts loading. The presenter answers
 * with showCarousel, which sets the turning time and asks for the items; showCarouselItems then
 * fills the banner and routes clicks to the optional CarouselClickListener. Errors leave the
 * banner untouched.
 */
package com.veltevik.gelato.android.ui.design.carousel;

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
import com.veltevik.gelato.android.databinding.DesignCarouselViewBinding;
import com.veltevik.gelato.android.design.contract.DesignCarouselContract;
import com.veltevik.gelato.android.design.presenter.DesignCarouselViewPresenter;
import com.veltevik.gelato.android.utils.ScreenUtils;
import com.veltevik.gelato.android.view.carousel.CarouselViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * The banner carousel at the top of the design feed: the active DESIGN_HOME carousel's items,
 * in display order, turning every rollingMillis.
 */
public class DesignCarouselViewHolder extends RecyclerView.ViewHolder implements DesignCarouselContract.View {

    /**
     * Same height as the feed header: 0.69444 of the screen width.
     */
    private static final int carouselHeight = (int) (ScreenUtils.INSTANCE.getScreenWidth() * 0.69444);

    private final DesignCarouselViewBinding binding;
    private final RequestManager requestManager;
    private DesignCarouselViewPresenter presenter;
    /**
     * Optional; a click with no listener set is dropped.
     */
    private CarouselClickListener carouselClickListener;

    public interface CarouselClickListener {
        void onCarouselItemClick(CarouselItem carouselItem);
    }

    public DesignCarouselViewHolder(View itemView, RequestManager requestManager) {
        super(itemView);
        this.requestManager = requestManager;
        this.binding = DataBindingUtil.bind(itemView);
        // Set before any page loads. For a 1080-pixel-wide screen this is (int)(1080 * 0.69444) =
        // 749, computed once when the class is initialized.
        binding.bannerView.getLayoutParams().height = carouselHeight;
        initPresenter();
    }

    public void setCarouselClickListener(CarouselClickListener carouselClickListener) {
        this.carouselClickListener = carouselClickListener;
    }

    /**
     * Starts over with a new presenter and loads the active carousel again.
     */
    public void initPresenter() {
        // The constructor calls this, so a load starts as soon as the holder exists; a later call
        // starts another load with a new presenter.
        presenter = new DesignCarouselViewPresenter(this);
        presenter.loadCurrentCarousel();
    }

    @Override
    public void showCarousel(Carousel carousel) {
        // A null rollingMillis leaves the banner's own turning time in place.
        if (carousel.getRollingMillis() != null) {
            binding.bannerView.setAutoTurningTime(carousel.getRollingMillis());
        }
        presenter.loadCarouselItems(carousel);
    }

    @Override
    public void showCarouselItems(List<CarouselItem> carouselItems) {
        if (carouselItems == null) {
            return;
        }
        // Sorting a copy leaves the caller's list as it was; the order comes from CarouselItem's
        // own comparison.
        final List<CarouselItem> items = new ArrayList<>(carouselItems);
        Collections.sort(items);
        // images is kept parallel to items, so the clicked page position indexes straight back
        // into items.
        List<LegacyImage> images = new ArrayList<>();
        for (CarouselItem item : items) {
            images.add(item.getImage());
        }
        binding.bannerView.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View view) {
                // The third argument is a Kotlin function value, so the Java lambda must return
                // Unit.INSTANCE; it does nothing else.
                return new CarouselViewHolder(view, requestManager, () -> Unit.INSTANCE);
            }

            @Override
            public int getLayoutId() {
                return R.layout.view_carousel;
            }
        }, images).setOnItemClickListener(position -> {
            if (carouselClickListener != null) {
                carouselClickListener.onCarouselItemClick(items.get(position));
            }
        }).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        // A single banner neither turns nor shows its dot.
        if (items.size() > 1) {
            // For example, three items show three dots and start turning; an empty list takes the
            // else branch and hides the dots.
            binding.bannerView.setPointViewVisible(true).startTurning();
        } else {
            binding.bannerView.setPointViewVisible(false);
        }
    }

    /**
     * A failed load keeps whatever the banner shows.
     */
    @Override
    public void showCarouselError(Throwable error, Carousel carousel) {
    }

    @Override
    public void showError(Throwable error) {
    }
}
