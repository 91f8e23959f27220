package com.veltevik.gelato.android.my.module;

import com.veltevik.gelato.android.data.remote.Design;
import com.veltevik.gelato.android.data.remote.DesignAbstract;
import com.veltevik.gelato.android.design.module.BaseDataState;

import java.util.ArrayList;

/**
 * Process-wide singleton. SingletonHelper creates it on the first getInstance() call, relying on
 * class initialization for thread safety.
 */
public class DesignMyDataState extends BaseDataState<DesignAbstract> {
    public static DesignMyDataState getInstance() {
        return DesignMyDataState.SingletonHelper.instance;
    }

    /**
     * Seeds one header item carrying CAROUSEL_ID.
     */
    protected void initDefaultData() {
        Design carousel = new Design();
        carousel.setId(BaseDataState.CAROUSEL_ID);
        addHeader(carousel);
    }

    private DesignMyDataState() {
        initDefaultData();
    }

    @Override
    public DesignMyDataState clone() {
        // The copy gets new list objects, so adding or removing on it leaves the original's lists
        // as they are. The elements themselves are shared.
        DesignMyDataState dataState = new DesignMyDataState();
        dataState.setItems(new ArrayList<>(getItems()));
        dataState.setHeaders(new ArrayList<>(getHeaders()));
        dataState.setFooters(new ArrayList<>(getFooters()));
        return dataState;
    }

    private static class SingletonHelper {
        private static final DesignMyDataState instance = new DesignMyDataState();
    }
}
