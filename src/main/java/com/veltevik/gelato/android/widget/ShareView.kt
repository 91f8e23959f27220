/*
 * A share panel that inflates its own layout, forwards taps on its close, Kakao and copy-URL
 * buttons to lambdas supplied by the caller, and slides in and out using translation and alpha
 * animations. Every constructor injects the analytics helper before inflating, so both clicks and
 * show() can log. setClickListeners must run before any button is tapped, because the lambdas are
 * lateinit. On its first layout the panel moves down by its own height, so it stays off-screen
 * until show().
 */
package com.veltevik.gelato.android.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

import com.veltevik.gelato.android.GelatoApplication
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_share.view.*

class ShareView : FrameLayout {

    @Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

    // Makes the off-screen offset apply only once, so a later relayout cannot push a shown panel
    // back down.
    private var firstLayout = true

    // Backs isShown(). It tracks the last show() or hide() call, not the animation's progress.
    private var visible = false

    private lateinit var closeBtnClickListener: () -> Unit
    private lateinit var kakaoBtnClickListener: () -> Unit
    private lateinit var urlBtnClickListener: () -> Unit

    constructor(context: Context) : super(context) {
        ((GelatoApplication.getInstance().getAppContext() as GelatoApplication).appComponent).inject(this)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        ((GelatoApplication.getInstance().getAppContext() as GelatoApplication).appComponent).inject(this)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        ((GelatoApplication.getInstance().getAppContext() as GelatoApplication).appComponent).inject(this)
        initView()
    }

    private fun setupClickListeners() {
        // close
        share_close_btn.setOnClickListener {
            logReset()
            closeBtnClickListener.invoke()
        }

        // share kakao
        share_kakao_btn.setOnClickListener {
            kakaoBtnClickListener.invoke()
        }

        // share copy url
        share_url_btn.setOnClickListener {
            urlBtnClickListener.invoke()
        }
    }

    private fun logReset() {
        firebaseAnalyticsHelper.logEvent("reset", null)
    }

    // Overridden so callers get the panel state set by show() and hide() instead of the
    // framework's view visibility.
    override fun isShown(): Boolean {
        return visible
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Start hidden below the visible area on the first layout pass
        if (firstLayout) {
            firstLayout = false
            translationY = height.toFloat()
        }
    }

    private fun initView() {
        inflateLayout()
        setupClickListeners()
    }

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.view_share, this, true)
    }

    fun setClickListeners(
        closeBtnClickListener: () -> Unit,
        kakaoBtnClickListener: () -> Unit,
        urlBtnClickListener: () -> Unit
    ): ShareView {
        this.closeBtnClickListener = closeBtnClickListener
        this.kakaoBtnClickListener = kakaoBtnClickListener
        this.urlBtnClickListener = urlBtnClickListener
        return this
    }

    fun show() {
        // The context must be an Activity, or this cast throws.
        firebaseAnalyticsHelper.logScreen(context as Activity, "Share")
        visible = true
        // Cancelling first stops a running hide animation, so the two animations do not compete
        // over translation and alpha.
        ViewCompat.animate(this).cancel()
        ViewCompat.animate(this).translationY(0f)
        ViewCompat.animate(this).alpha(1.0f)
    }

    fun hide() {
        visible = false
        ViewCompat.animate(this).cancel()
        // Height is read at call time, so calling hide before the first layout gives a zero offset
        // until onLayout applies one.
        ViewCompat.animate(this).translationY(height.toFloat())
        ViewCompat.animate(this).alpha(0f)
    }
}
