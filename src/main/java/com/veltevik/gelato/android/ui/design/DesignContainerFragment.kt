/*
 * Acts as a holder fragment whose layout provides design_fragment_container, into which it places
 * a DesignFragment.
 */
package com.veltevik.gelato.android.ui.design

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.ui.base.BaseFragment

class DesignContainerFragment : BaseFragment() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The null check keeps any DesignFragment that findFragment already returns, such as one
        // restored after recreation, instead of replacing it with a fresh instance.
        if (findFragment(DesignFragment::class.java) == null) {
            replaceFragment(R.id.design_fragment_container, DesignFragment.newInstance())
        }
    }

    /**
     * attachToRoot is false because the fragment framework attaches the returned view to the
     * container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_design_container, container, false)


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
