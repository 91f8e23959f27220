/*
 * Lists the shop event images in a two-column staggered grid under the event title, taking all
 * data from the ShopEventImageManager singleton once the view exists. loadData calls
 * setupRecyclerView first, so the adapter exists before images are added. The grid spacing matches
 * the 2 dp the adapter subtracts from each column width. A scroll listener fades the emptyImage
 * view in on a quick upward scroll and out one second after scrolling stops. Back presses and
 * close both pop this fragment.
 */
package com.veltevik.gelato.android.shop.detail.event.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.utils.AnimationUtil;
import com.veltevik.gelato.android.common.utils.UnitConvertUtil;
import com.veltevik.gelato.android.common.view.SpaceItemDecoration;
import com.veltevik.gelato.android.config.glide.GlideApp;
import com.veltevik.gelato.android.databinding.FragmentShopEventImagesBinding;
import com.veltevik.gelato.android.shop.detail.event.contract.ShopEventImageListContract;
import com.veltevik.gelato.android.shop.detail.event.module.ShopEventImageManager;
import com.veltevik.gelato.android.shop.detail.event.module.ShopEventImageRecyclerViewAdapter;
import com.veltevik.gelato.android.ui.base.BaseFragment;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.DefaultHorizontalAnimator;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.FragmentAnimator;

public class ShopEventImagesFragment extends BaseFragment implements ShopEventImageListContract.View
{
    private ShopEventImageRecyclerViewAdapter adapter;
    private FragmentShopEventImagesBinding binding;

    private void setupRecyclerView() {
        this.adapter = new ShopEventImageRecyclerViewAdapter(getActivity(), GlideApp.with(this));
        // Two vertical spans, matching the half-screen width the adapter computes per cell.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.imageList.setLayoutManager(staggeredGridLayoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(UnitConvertUtil.dpToPx(2, getActivity()));
        binding.imageList.addItemDecoration(spaceItemDecoration);
        binding.imageList.setAdapter(this.adapter);
        // With no view cache, cells that leave the screen go straight to the recycled pool.
        // onViewRecycled then resets them, and the next bind starts a fresh Glide load.
        binding.imageList.setItemViewCacheSize(0);
        // A zero change duration and disabled change animations make rebinding swap the cell
        // content in place instead of cross-fading.
        binding.imageList.getItemAnimator().setChangeDuration(0L);
        RecyclerView.ItemAnimator anim = binding.imageList.getItemAnimator();
        if (anim instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator)anim).setSupportsChangeAnimations(false);
        }
        binding.imageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE; the view is hidden after a 1000 ms delay.
                if (newState == 0) {
                    ShopEventImagesFragment.this.animateVisibility(false, 1000L);
                }
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                // 8 is View.GONE. The view is shown at once only while it is gone and a single
                // scroll step moves more than 25 px toward the top.
                if (ShopEventImagesFragment.this.binding.emptyImage.getVisibility() == 8 && dy < -25) {
                    ShopEventImagesFragment.this.animateVisibility(true, 0L);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public static ShopEventImagesFragment newInstance() {
        return new ShopEventImagesFragment();
    }

    private void loadData() {
        this.setupRecyclerView();
        String name = ShopEventImageManager.getInstance().getTitle();
        String subtitle = ShopEventImageManager.getInstance().getSubtitle();
        binding.titleView.setText(name + " " + subtitle);
        // addImages reports the inserted range, and notifyDataSetChanged afterwards makes the list
        // rebind every item.
        this.adapter.addImages(ShopEventImageManager.getInstance().getImages());
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void scrollToTop() {
        binding.imageList.smoothScrollToPosition(0);
    }

    @Override
    public boolean onBackPressed() {
        // Returning true marks the back press as handled once the fragment is popped.
        this.pop();
        return true;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_event_images, container, false);
        binding.setContractView(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView's caller chain because the binding that loadData
        // uses is set in onCreateView.
        this.loadData();
    }

    @Override
    public void close() {
        this.onBackPressed();
    }

    private void animateVisibility(final boolean visible, final long delay) {
        AnimationUtil.toggleVisibility(binding.emptyImage, visible, delay);
    }
}
