package com.veltevik.gelato.android.ui.base;

import java.util.HashMap;

public abstract class BaseTabItemFragment extends BaseFragment {

    private HashMap viewCache3;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache(){
        if(viewCache3 != null) {
            viewCache3.clear();
        }
    }

}
