/*
 * Shows one design's large image in a zoomable PhotoView and records analytics for zooming and for
 * screenshots. The design arrives as JSON in the intent's "design" extra and is parsed once in
 * onCreate. The image load, both events and the server report all read that one nullable field, so
 * each does less when it is missing. A ShotWatch is started in onResume and dropped in onPause.
 * Its callback logs an event and passes the design id to the presenter.
 */
package com.veltevik.gelato.android.ui.detail.image

import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.api.ServiceApi
import com.veltevik.gelato.android.common.utils.GsonConvertor
import com.veltevik.gelato.android.config.glide.GlideApp
import com.veltevik.gelato.android.data.remote.Design
import com.veltevik.gelato.android.ui.base.BaseActivity
import com.veltevik.gelato.android.utils.BaseRequestListener
import com.veltevik.gelato.android.utils.analytics.AnalyticsBuilder
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper
import com.veltevik.gelato.android.utils.analytics.model.StandardEvent
import com.veltevik.gelato.android.utils.shotwatch.ShotWatch
import dagger.android.AndroidInjection
import javax.inject.Inject
import timber.log.Timber
import uk.co.senab.photoview.PhotoView

class DetailDesignImageActivity : BaseActivity(), DetailDesignImageContract.View {
    /**
     * overridePendingTransition(0, 0) runs after super.finish() so that this closing transition
     * has no animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    @Inject
    lateinit var firebaseAnalyticsHelper : FirebaseAnalyticsHelper

    @Inject
    lateinit var serviceApi : ServiceApi

    private var design: Design? = null
    var presenter: DetailDesignImageContract.Presenter = DetailDesignImagePresenter(this)
    private var shotWatch: ShotWatch? = null
    private var zoomed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that firebaseAnalyticsHelper and serviceApi are
        // set before any later lifecycle step reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_detail_design_image)

        presenter = DetailDesignImagePresenter(this)

        // With no extras, design stays null: no image loads, screenshots send no report, and
        // events carry the id "null".
        intent.extras?.let {
            design = GsonConvertor.fromJson(it.getString("design"), Design::class.java)
        }

        loadDesignImage()
        setupListeners()
    }

    override fun onPause() {
        // Stopping and clearing the watcher here means screenshots are handled only while the
        // screen is in front. The null field tells onResume to build a fresh one.
        shotWatch?.let {
            it.stop()
            shotWatch = null
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        if (shotWatch == null) {
            // Screenshots of the design are logged and reported to the server
            shotWatch = ShotWatch(contentResolver, object : ShotWatch.Listener {
                override fun onScreenshotTaken() {
                    logWishlistEvent()
                    // The server report needs a real id, so it is skipped when design or designId
                    // is null, while the event above is still logged.
                    design?.designId?.let {
                        presenter.screenCapture(serviceApi, it)
                    }
                }
            })
            shotWatch?.start()
        }

        firebaseAnalyticsHelper.logScreen(this, "Zoom")
    }

    private fun loadDesignImage() {
        design?.imageL?.url?.let { imageUrl ->
            loadImage(imageUrl)
        }
    }

    private fun setupListeners() {
        findViewById<ImageView>(R.id.detail_design_image_back_btn).setOnClickListener {
            finish()
        }

        // The zoom event is logged only once per screen
        findViewById<PhotoView>(R.id.image_view).setOnScaleChangeListener { scaleFactor, _, _ ->
            if (scaleFactor > 1 && !zoomed) {
                // The flag is never reset, so factors of 1.3, 0.8 and then 1.6 log one event. A
                // recreated activity starts at false again.
                zoomed = true
                logZoomEvent()
            }
        }
    }

    /**
     * RESOURCE stores only the decoded image in Glide's disk cache, and dontAnimate shows it
     * without a fade. Any Throwable from starting the load is caught and logged, so the view stays
     * empty instead of crashing.
     */
    private fun loadImage(imageUrl: String) {
        try {
            GlideApp.with(this)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .listener(BaseRequestListener())
                .into(findViewById<PhotoView>(R.id.image_view))
        } catch (tr: Throwable) {
            Timber.e("activity is already destroyed")
        }
    }

    private fun logWishlistEvent() {
        // design?.designId.toString() gives "null" when design or its id is null.
        val event = StandardEvent.Builder()
            .setItemCategory("design")
            .setItemId(design?.designId.toString())
            .build()
        val analyticsData = AnalyticsBuilder()
            .setEvent(event)
            .build()
        firebaseAnalyticsHelper.logEventWithScreen("add_to_wishlist", analyticsData, this, "Zoom")
    }

    private fun logZoomEvent() {
        val event = StandardEvent.Builder()
            .setItemCategory("design")
            .setItemId(design?.designId.toString())
            .build()
        val analyticsData = AnalyticsBuilder()
            .setEvent(event)
            .build()
        firebaseAnalyticsHelper.logEventWithScreen("zoom", analyticsData, this, "Zoom")
    }
}
