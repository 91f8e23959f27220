/*
 * Keeps one shared data state for the home design list, created on the first getInstance call
 * through a static holder class. The constructor seeds a header row whose id is CAROUSEL_ID.
 * ensureCarouselPlaceholder adds one again only when no header exists, for example after
 * setHeaders was given an empty list.
 */
package com.veltevik.gelato.android.design.module;

import com.veltevik.gelato.android.data.remote.Design;
import com.veltevik.gelato.android.data.remote.DesignAbstract;

public class DesignHomeDataState extends BaseDataState<DesignAbstract> {
    DesignHomeDataState() {
        addCarouselPlaceholder();
    }

    public static DesignHomeDataState getInstance() {
        return DesignHomeDataState.SingletonHelper.INSTANCE;
    }

    public void addCarouselPlaceholder() {
        Design design = new Design();
        design.setId(CAROUSEL_ID);
        this.addHeader(design);
    }

    public DesignHomeDataState ensureCarouselPlaceholder() {
        if (getHeaderCount() == 0) {
            addCarouselPlaceholder();
        }
        return this;
    }

    private static class SingletonHelper {
        private static final DesignHomeDataState INSTANCE = new DesignHomeDataState();
    }
}
