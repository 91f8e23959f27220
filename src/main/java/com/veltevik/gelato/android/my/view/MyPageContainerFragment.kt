/*
 * Hosts the my-page screen inside its own container layout. onCreateView inflates
 * fragment_my_page_container, and initFragment then adds a MyPageFragment only when findFragment
 * reports none of that class.
 */
package com.veltevik.gelato.android.my.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.ui.base.BaseFragment

class MyPageContainerFragment : BaseFragment() {

    companion object {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the caller attaches the returned view rather than inflate
        // doing it.
        return inflater.inflate(R.layout.fragment_my_page_container, container, false)
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        // The base setup runs before the child fragment is looked up or added.
        super.initFragment(savedInstanceState)
        // Add the my-page fragment only once
        if (findFragment(MyPageFragment::class.java) == null) {
            addFragment(2131296675, MyPageFragment.newInstance())
        }
    }
}
