/*
 * Base fragment that clears its view cache map after its view is destroyed, and treats a null map
 * as nothing to clear.
 */
package com.veltevik.gelato.android.ui.base;

import com.veltevik.gelato.android.utils.fragmentation.SupportFragment;

import java.util.HashMap;

public abstract class BaseFragment extends SupportFragment {

    private HashMap viewCache;

    public void clearViewCache(){
        if(viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after super.onDestroyView has run.
        clearViewCache();
    }

}
