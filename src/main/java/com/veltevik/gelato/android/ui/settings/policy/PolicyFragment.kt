/*
 * Shows a policy menu whose three rows each open a fixed terms page in a WebViewFragment, and
 * whose back button leaves the screen. Listeners are attached in onViewCreated because they find
 * their views through requireView(), which needs the inflated layout.
 */
package com.veltevik.gelato.android.ui.settings.policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.main.view.WebViewFragment
import com.veltevik.gelato.android.ui.base.BaseFragment
import com.veltevik.gelato.android.utils.fragmentation.core.anim.DefaultHorizontalAnimator
import com.veltevik.gelato.android.utils.fragmentation.core.anim.FragmentAnimator

class PolicyFragment : BaseFragment() {

    companion object {
        /**
         * Takes no arguments, and the fragment reads nothing from a bundle.
         */
        fun newInstance(): PolicyFragment {
            return PolicyFragment()
        }
    }

    /**
     * Pops this fragment and returns true so the back press counts as handled.
     */
    override fun onBackPressed(): Boolean {
        pop()
        return true
    }

    override fun createFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_policy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        requireView().findViewById<ImageView>(R.id.policy_back_btn).setOnClickListener {
            // Goes through onBackPressed so the on-screen button and the system back key share one
            // exit path.
            onBackPressed()
        }

        requireView().findViewById<RelativeLayout>(R.id.policy_service_container).setOnClickListener {
            // The three rows differ only in this address. Each passes an empty second argument to
            // createLaunchConfig in the same way.
            val url = "https://sorbet.example/terms/use"
            // Opens the page through start with a launch config built from the address above.
            start(WebViewFragment.newInstance(WebViewFragment.createLaunchConfig(url, "")))
        }

        requireView().findViewById<RelativeLayout>(R.id.policy_privacy_container).setOnClickListener {
            val url = "https://sorbet.example/terms/privacy"
            start(WebViewFragment.newInstance(WebViewFragment.createLaunchConfig(url, "")))
        }

        requireView().findViewById<RelativeLayout>(R.id.policy_location_container).setOnClickListener {
            val url = "https://sorbet.example/terms/location"
            start(WebViewFragment.newInstance(WebViewFragment.createLaunchConfig(url, "")))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
