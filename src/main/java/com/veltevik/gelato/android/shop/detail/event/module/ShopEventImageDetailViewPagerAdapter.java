/*
 * Supplies the image-detail ViewPager with one swipe fragment per image. It counts pages from its
 * own image list, but each fragment's image is fetched by position from the shared
 * ShopEventImageManager singleton. Fragments are also tracked in a map keyed by position, which
 * instantiateItem and getItem fill and destroyItem clears. addImages sends no change notice, so
 * images must be added before the adapter is set on a pager.
 */
package com.veltevik.gelato.android.shop.detail.event.module;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.veltevik.gelato.android.common.dto.LegacyImage;
import com.veltevik.gelato.android.shop.detail.event.view.ShopEventImageDetailSwipeFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopEventImageDetailViewPagerAdapter extends FragmentStatePagerAdapter
{
    /**
     * Position-to-fragment map; a new fragment at the same position overwrites the old entry, and
     * destroyItem removes it.
     */
    private final Map<Integer, ShopEventImageDetailSwipeFragment> fragmentMap;
    private ArrayList<LegacyImage> images;

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public Fragment getItem(int position) {
        ShopEventImageDetailSwipeFragment fragment = ShopEventImageDetailSwipeFragment.newInstance();
        fragmentMap.put(position, fragment);
        fragment.setImage(ShopEventImageManager.getInstance().getImage(position));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragmentMap.remove(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ShopEventImageDetailSwipeFragment fragment = (ShopEventImageDetailSwipeFragment)super.instantiateItem(container, position);
        fragmentMap.put(position, fragment);
        return fragment;
    }

    /**
     * Appends without notifying the adapter, so the pager only sees the new count if this runs
     * before setAdapter.
     */
    public void addImages(List<LegacyImage> images) {
        this.images.addAll(images);
    }

    public ShopEventImageDetailViewPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentMap = new HashMap<Integer, ShopEventImageDetailSwipeFragment>();
        this.images = new ArrayList<LegacyImage>();
    }
}
