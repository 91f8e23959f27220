/*
 * Process-wide registry of PortfolioDesignLoader objects: createLoader makes and records one, and
 * getLatest hands back the one created most recently.
 */
package com.veltevik.gelato.android.shop.module;

import com.veltevik.gelato.android.shop.detail.design.module.PortfolioDesignLoader;

import java.util.ArrayList;
import java.util.List;

public class DesignPortfolioLoaderFactory {

    /**
     * Grows by one per createLoader call and is never trimmed here, so every loader stays
     * referenced.
     */
    private List<PortfolioDesignLoader> loaders = new ArrayList<>();

    private DesignPortfolioLoaderFactory() {
    }

    public static DesignPortfolioLoaderFactory getInstance() {
        return SingletonHelper.instance;
    }

    private static class SingletonHelper {
        private static final DesignPortfolioLoaderFactory instance = new DesignPortfolioLoaderFactory();
    }

    /**
     * Throws IndexOutOfBoundsException until createLoader has run at least once, since the index
     * is size() - 1.
     */
    public PortfolioDesignLoader getLatest() {
        return loaders.get(loaders.size() - 1);
    }

    public PortfolioDesignLoader createLoader() {
        PortfolioDesignLoader newState = new PortfolioDesignLoader();
        loaders.add(newState);

        return newState;
    }

}
