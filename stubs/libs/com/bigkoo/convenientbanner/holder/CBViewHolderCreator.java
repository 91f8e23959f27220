// Small replacement for the ConvenientBanner library (not served): makes a Holder for each page inflated from getLayoutId().
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
