package com.veltevik.gelato.android.design.contract;

import com.veltevik.gelato.android.data.remote.SimpleDesign;

import java.util.List;

/**
 * Design feed: the presenter loads pages of designs, the view shows them.
 */
public interface DesignContract {

    interface Presenter {
        void loadDesigns(boolean refresh);
    }

    interface View {
        void showDesigns(List<SimpleDesign> content, boolean forced, Long total);

        void onTopButtonClick();

        void showError(Throwable error);
    }
}
