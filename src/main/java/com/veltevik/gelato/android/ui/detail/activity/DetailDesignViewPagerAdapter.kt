package com.veltevik.gelato.android.ui.detail.activity

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.veltevik.gelato.android.data.remote.DesignAbstract
import com.veltevik.gelato.android.design.module.BaseDataState
import com.veltevik.gelato.android.design.module.DesignDataState
import com.veltevik.gelato.android.ui.detail.fragment.DetailDesignFragment

/**
 * One DetailDesignFragment page per item of designDataState (headers and footers are not pages).
 * The data state is usually the list screen's own, so pages loaded here show there too. Only the
 * current page is resumed, so only it counts as visible.
 */
class DetailDesignViewPagerAdapter(
    fragmentManager: FragmentManager,
    val designDataState: BaseDataState<DesignAbstract>,
    position: Int,
    private val isPopularDesign: Boolean = false
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = SparseArray<Fragment>()

    var currentFragment: Fragment? = null
        private set

    /**
     * Pages over a list of its own, e.g. a shop's popular designs.
     */
    constructor(fragmentManager: FragmentManager, designs: List<DesignAbstract>?, position: Int, isPopularDesign: Boolean) :
            this(fragmentManager, DesignDataState().apply { addItems(designs) }, position, isPopularDesign)

    /**
     * Pages over search results; more pages are added as they load.
     */
    constructor(fragmentManager: FragmentManager, designDataState: BaseDataState<DesignAbstract>, position: Int, totalCount: Int) :
            this(fragmentManager, designDataState, position)

    override fun getCount(): Int = designDataState.itemCount

    override fun getItem(position: Int): Fragment =
        DetailDesignFragment.newInstance(designDataState.getItemOrNull(position)?.id, isPopularDesign)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        currentFragment = `object` as Fragment
    }

    /**
     * The page's fragment; before the pager has laid it out, a new one with the same arguments.
     */
    fun getFragment(position: Int): Fragment = fragments.get(position) ?: getItem(position)

    /**
     * Adds a loaded page of designs (those not yet in the data state) and refreshes the pages.
     */
    fun setDesigns(designs: List<DesignAbstract>?) {
        designs?.filterNot { designDataState.items.contains(it) }?.let { designDataState.addItems(it) }
        notifyDataSetChanged()
    }
}
