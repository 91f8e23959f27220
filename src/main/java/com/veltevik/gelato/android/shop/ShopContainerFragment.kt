/*
 * Hosts the shop screen in a container layout. onCreateView inflates fragment_shop_container, and
 * initFragment then adds a ShopFragment only if findFragment finds no fragment of that class.
 */
package com.veltevik.gelato.android.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.ui.base.BaseFragment

class ShopContainerFragment : BaseFragment() {
    companion object {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With attachToRoot false, the parent attaches the returned view.
        return inflater.inflate(R.layout.fragment_shop_container, container, false)
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        // The base setup finishes before the child fragment is checked.
        super.initFragment(savedInstanceState)
        // Add the shop fragment only once
        if (findFragment(ShopFragment::class.java) == null) {
            addFragment(2131296871, ShopFragment.newInstance())
        }
    }
}
