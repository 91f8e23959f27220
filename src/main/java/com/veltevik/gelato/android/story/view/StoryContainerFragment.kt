/*
 * Hosts the story tab by inflating a layout with the story_container slot and placing a
 * StoryFragment in it as root on lazy init.
 */
package com.veltevik.gelato.android.story.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.ui.base.BaseFragment

class StoryContainerFragment : BaseFragment() {

	override fun onLazyInitView(savedInstanceState: Bundle?) {
		super.onLazyInitView(savedInstanceState)

		// Loading only when no StoryFragment is found keeps a second root from being stacked if
		// one is already present.
		if (findFragment(StoryFragment::class.java) == null) {
			loadRootFragment(R.id.story_container, StoryFragment.newInstance())
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_story_container, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	companion object
}
