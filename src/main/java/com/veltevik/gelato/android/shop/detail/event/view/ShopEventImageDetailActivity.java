/*
 * Shows the shop event images full screen in a swipeable pager. It starts at the position from the
 * launching intent, or from saved state after recreation. Title, subtitle and image count come
 * from the ShopEventImageManager singleton. The "n / count" label is refreshed on every page
 * selection, and the current position stays in a field for onSaveInstanceState. onCreate must read
 * the position and run updateTitle before setupPager, because the pager's first label uses both.
 */
package com.veltevik.gelato.android.shop.detail.event.view;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.databinding.ShopEventImageDetailActivityBinding;
import com.veltevik.gelato.android.shop.detail.event.contract.ShopEventImageDetailContract;
import com.veltevik.gelato.android.shop.detail.event.module.ShopEventImageDetailViewPagerAdapter;
import com.veltevik.gelato.android.shop.detail.event.module.ShopEventImageManager;
import com.veltevik.gelato.android.ui.base.BaseActivity;

import timber.log.Timber;

public class ShopEventImageDetailActivity extends BaseActivity implements ShopEventImageDetailContract.View {
    /**
     * Zero-based index of the page shown, kept in step with swipes.
     */
    private int position;
    private int count;
    private ShopEventImageDetailActivityBinding binding;

    private void updateTitle() {
        String title = ShopEventImageManager.getInstance().getTitle();
        String subtitle = ShopEventImageManager.getInstance().getSubtitle();
        // Cached for the page label, so it must be set before setupPager builds that label.
        this.count = ShopEventImageManager.getInstance().getImages().size();
        binding.subtitleText.setText(title + " " + subtitle);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.shop_event_image_detail_activity);
        binding.setContract(this);

        // Saved state wins over the intent, so recreation returns to the page the user swiped to,
        // not the one first tapped.
        if (savedInstanceState != null) {
            this.position = savedInstanceState.getInt("position");
        } else {
            this.position = this.getIntent().getExtras().getInt("position");
        }

        this.updateTitle();

        this.setupPager(binding.imagePager);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", this.position);
    }

    public void setupPager(ViewPager vp) {
        ShopEventImageDetailViewPagerAdapter adapter = new ShopEventImageDetailViewPagerAdapter(this.getSupportFragmentManager());
        try {
            adapter.addImages(ShopEventImageManager.getInstance().getImages());
        } catch (Throwable e) {
            this.finish();
        }

        vp.setAdapter(adapter);
        // ViewPager ignores setCurrentItem while it has no adapter or no pages, so this call must
        // follow setAdapter.
        vp.setCurrentItem(this.position);
        ShopEventImageManager.getInstance().onPageChanged(this.position);
        // The page listener is attached only below, so the starting label is set here, 1-based.
        // Position 0 of 5 shows "1 / 5".
        binding.titleText.setText((this.position + 1) + " / " + this.count);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                Timber.d("position: %d", new Object[]{position});
            }

            @Override
            public void onPageSelected(int position) {
                // Updating the field keeps the value saved on rotation equal to the selected page.
                ShopEventImageDetailActivity.this.position = position;
                ShopEventImageManager.getInstance().onPageChanged(ShopEventImageDetailActivity.this.position);
                ShopEventImageDetailActivity.this.binding.titleText.setText((ShopEventImageDetailActivity.this.position + 1) + " / " + ShopEventImageDetailActivity.this.count);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });
    }

    @Override
    public void close() {
        this.finish();
    }
}
