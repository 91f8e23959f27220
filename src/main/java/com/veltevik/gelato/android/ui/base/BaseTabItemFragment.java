package com.veltevik.gelato.android.ui.base;

import java.util.HashMap;

public abstract class BaseTabItemFragment extends BaseFragment {

    private HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Runs each time this tab root comes into sight: its tab selected, or the pages above it popped.
     */
    public void onTabSelected() {
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        onTabSelected();
    }

    @Override
    public void clearViewCache(){
        if(viewCache != null) {
            viewCache.clear();
        }
    }

}
