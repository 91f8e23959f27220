/*
 * Hosts one of three screens inside a single activity, chosen by a "fragmentName" string extra.
 * Callers either build the intent themselves or use startWebViewActivity, which writes the extras
 * that showFragment later reads back. onCreate inflates the container layout and then hands the
 * name to showFragment, which places the matching fragment into default_fragment_container.
 */
package com.veltevik.gelato.android.ui.container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.veltevik.gelato.android.ClassName
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.main.view.WebViewFragment
import com.veltevik.gelato.android.shop.map.view.ShopMapFragment
import com.veltevik.gelato.android.ui.base.BaseActivity
import com.veltevik.gelato.android.ui.settings.account.search.SearchPasswordFragment

class FragmentContainerActivity : BaseActivity() {
    companion object {
        /**
         * title defaults to an empty string, so both web view extras are always present when
         * launching through this helper.
         */
        fun startWebViewActivity(context: Context, url: String, title: String = "") {
            val intent = Intent(context, FragmentContainerActivity::class.java)
            intent.putExtra(
                "fragmentName",
                ClassName.webViewFragmentName
            )
            intent.putExtra("webViewUrl", url)
            intent.putExtra("webViewTitle", title)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        // A launch without the "fragmentName" extra throws here through !!, before any fragment is
        // shown.
        val fragmentName: String =
            intent.getStringExtra("fragmentName")!!
        showFragment(fragmentName)
    }

    /**
     * Names that match none of the three branches leave the container empty. The map fragment
     * receives the whole extras bundle, while the web view fragment only gets the URL and title.
     */
    private fun showFragment(fragmentName: String) {
        if (fragmentName == ClassName.shopMapFragmentName) {
            val intent = intent
            replaceFragment(R.id.default_fragment_container, ShopMapFragment.newInstance(intent.extras))
        } else if (fragmentName == ClassName.webViewFragmentName) {
            val launchConfig = WebViewFragment.createLaunchConfig(
                intent.getStringExtra("webViewUrl"),
                intent.getStringExtra("webViewTitle")
            )
            replaceFragment(
                R.id.default_fragment_container,
                WebViewFragment.newInstance(launchConfig)
            )
        } else if (fragmentName == ClassName.searchPasswordFragmentName) {
            replaceFragment(R.id.default_fragment_container, SearchPasswordFragment.newInstance())
        }
    }
}
