/*
 * Sets up the status bar for every subclass on creation and routes returned activity results to
 * the right fragment. A filtered-search result goes to the SearchFragment open in the current tab.
 * If there is none, a new one is started from the design fragment and carries the returned filter.
 * A file-chooser result goes to the primary fragment.
 */
package com.veltevik.gelato.android.ui.base

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.main.view.WebViewFragment
import com.veltevik.gelato.android.story.view.StoryContainerFragment
import com.veltevik.gelato.android.story.view.StoryFragment
import com.veltevik.gelato.android.ui.design.DesignContainerFragment
import com.veltevik.gelato.android.ui.design.DesignFragment
import com.veltevik.gelato.android.ui.main.MainActivity
import com.veltevik.gelato.android.ui.search.SearchFragment
import com.veltevik.gelato.android.utils.fragmentation.SupportActivity

abstract class BaseActivity : SupportActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val window = window
		val decorView = window.decorView

		// The light-status-bar flag needs API 23, so only M and above get dark icons. API 21–22
		// only set the colour, and older versions leave the bar unchanged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
			window.statusBarColor = ContextCompat.getColor(this, R.color.white_two)
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			window.statusBarColor = ContextCompat.getColor(this, R.color.white_two)
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Only RESULT_OK filtered-search results and file-chooser results are routed; other request codes
		// are ignored here.
		when (requestCode) {
			REQUEST_CODE_FILTERED_SEARCH -> {
				if (resultCode == Activity.RESULT_OK) {
					// Each chain walks from the container to its tab fragment to a SearchFragment,
					// and any missing step gives null.
					val designTabSearch = findFragment(DesignContainerFragment::class.java)?.findChildFragment(DesignFragment::class.java)?.findFragment(SearchFragment::class.java)
					val storyTabSearch = findFragment(StoryContainerFragment::class.java)?.findChildFragment(StoryFragment::class.java)?.findFragment(SearchFragment::class.java)
					// tab 0 is the design tab, tab 2 the story tab
					if (designTabSearch != null && (this as MainActivity).currentTab == 0) {
						designTabSearch.onActivityResult(requestCode, resultCode, data)
					} else if (storyTabSearch != null && (this as MainActivity).currentTab == 2) {
						storyTabSearch.onActivityResult(requestCode, resultCode, data)
					} else if (this is MainActivity) {
						val tabFragment = tabFragment()
						// With no SearchFragment in the current tab, one is opened from the design
						// fragment with the returned filter and isFilteredFromMain set.
						if (tabFragment?.findChildFragment(SearchFragment::class.java) == null) {
							val designFragment = findFragment(DesignContainerFragment::class.java)!!.findChildFragment(DesignFragment::class.java)!!
							val args = Bundle()
							args.putString("filter", data?.getStringExtra("filter"))
							args.putBoolean("isFilteredFromMain", true)
							designFragment.startFragment(SearchFragment.newInstance(args))
						} else {
							tabFragment?.findChildFragment(SearchFragment::class.java)?.onActivityResult(requestCode, resultCode, data)
						}
					}
				}
			}
			REQUEST_CODE_FILE_CHOOSER -> {
				// This case does not check the result code, so cancelled picks reach the fragment
				// too.
				run { (primaryFragment() as WebViewFragment).onActivityResult(requestCode, resultCode, data) }
			}
			else -> {
			}
		}
	}

	companion object {

		/**
		 * The router above matches only these two codes.
		 */
		const val REQUEST_CODE_FILTERED_SEARCH = 1000
		const val REQUEST_CODE_FILE_CHOOSER = 1003
	}
}
