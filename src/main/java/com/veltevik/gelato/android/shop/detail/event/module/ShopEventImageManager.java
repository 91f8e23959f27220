/*
 * Holds one shop event's image list, title and subtitle in a single instance created when the
 * class loads. The grid fragment, detail activity and pager adapter read this shared instance
 * rather than passing data to each other. The list starts empty and the title and subtitle start
 * null until set.
 */
package com.veltevik.gelato.android.shop.detail.event.module;

import com.veltevik.gelato.android.common.dto.LegacyImage;

import java.util.ArrayList;
import java.util.List;

public class ShopEventImageManager
{
    private static ShopEventImageManager instance;
    private List<LegacyImage> images;
    private String title;
    private String subtitle;

    public static ShopEventImageManager getInstance() {
        return ShopEventImageManager.instance;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the current list.
     */
    public LegacyImage getImage(final int index) {
        return this.images.get(index);
    }

    public void onPageChanged(final int position) {
    }

    public List<LegacyImage> getImages() {
        return this.images;
    }

    public ShopEventImageManager() {
        this.images = new ArrayList<LegacyImage>();
    }

    public void setImages(final List<LegacyImage> images) {
        // Keeps the caller's list reference itself, so later changes to that list show through
        // getImages and getImage.
        this.images = images;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
    }

    static {
        ShopEventImageManager.instance = new ShopEventImageManager();
    }
}
