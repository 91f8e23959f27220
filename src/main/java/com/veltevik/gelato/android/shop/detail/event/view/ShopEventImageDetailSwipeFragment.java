/*
 * Displays one event image at full screen width inside the detail pager. The image view's height
 * is set from the image's aspect ratio before Glide loads into it. The adapter calls setImage
 * right after newInstance. The load then runs in onActivityCreated, after onCreateView has
 * inflated the binding that loadImage writes to.
 */
package com.veltevik.gelato.android.shop.detail.event.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.dto.LegacyImage;
import com.veltevik.gelato.android.config.glide.GlideApp;
import com.veltevik.gelato.android.databinding.ShopEventImageDetailSwipeFragmentBinding;
import com.veltevik.gelato.android.ui.base.BaseFragment;
import com.veltevik.gelato.android.utils.BaseRequestListener;
import com.veltevik.gelato.android.utils.ScreenUtils;

import timber.log.Timber;

public class ShopEventImageDetailSwipeFragment extends BaseFragment {
    private LegacyImage image;
    private ShopEventImageDetailSwipeFragmentBinding binding;

    public static ShopEventImageDetailSwipeFragment newInstance() {
        return new ShopEventImageDetailSwipeFragment();
    }

    private void loadImage() {

        // With no image set, the view keeps its layout height and nothing is requested.
        if (image == null) {
            return;
        }

        int height;
        // A missing height gives a square view; otherwise the width must be present and non-zero.
        if (image.getHeight() == null) {
            height = ScreenUtils.INSTANCE.getScreenWidth();
        } else {
            // For example, a 1080 px screen and an 800×600 image give 1080 * 600 / 800 = 810 px,
            // with the integer division truncating.
            height = ScreenUtils.INSTANCE.getScreenWidth() * image.getHeight() / image.getWidth();
        }

        binding.pageImage.getLayoutParams().height = height;
        binding.pageImage.requestLayout();

        // Any throwable raised while building or starting the request is logged rather than
        // propagated, and the view is left without a request.
        try {
            GlideApp.with(this)
                    .load(this.image.getUrl())
                    .override(ScreenUtils.INSTANCE.getScreenWidth(), height)
                    .placeholder(ContextCompat.getDrawable(getActivity(), R.drawable.common_icon_bin_logo_big_placeholder))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .listener(new BaseRequestListener())
                    .into(binding.pageImage);
        } catch (Throwable e) {
            Timber.e("Glide error: %s", e.toString());
        }
    }

    /**
     * Only takes effect if called before onActivityCreated; a later call does not start a new
     * load.
     */
    public void setImage(LegacyImage image) {
        this.image = image;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading here means the binding from onCreateView exists and getActivity is available for
        // the placeholder drawable.
        loadImage();
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.shop_event_image_detail_swipe_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
