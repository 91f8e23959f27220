/*
 * Process-wide registry that creates DesignPortfolioDataState objects and keeps every one it made,
 * so later code can fetch the newest with getLatest; the holder class builds the single instance
 * on the first getInstance call.
 */
package com.veltevik.gelato.android.shop.module;

import com.veltevik.gelato.android.shop.detail.design.module.DesignPortfolioDataState;

import java.util.ArrayList;
import java.util.List;

public class DesignPortfolioDataStateFactory {

    /**
     * Creation order is kept: createState appends and nothing here removes, so the last element is
     * always the newest.
     */
    private List<DesignPortfolioDataState> states = new ArrayList<>();

    private DesignPortfolioDataStateFactory() {
    }

    public static DesignPortfolioDataStateFactory getInstance() {
        return SingletonHelper.instance;
    }

    private static class SingletonHelper {
        private static final DesignPortfolioDataStateFactory instance = new DesignPortfolioDataStateFactory();
    }

    /**
     * Needs at least one earlier createState call; on an empty list the index is -1 and get throws
     * IndexOutOfBoundsException.
     */
    public DesignPortfolioDataState getLatest() {
        return states.get(states.size() - 1);
    }

    public DesignPortfolioDataState createState() {
        DesignPortfolioDataState newState = new DesignPortfolioDataState();
        states.add(newState);

        return newState;
    }
}
