/*
 * Builds a design filter request on its own screen and hands it back to the caller. onCreate
 * decodes the incoming JSON, shows its query, creates four list adapters bound to that request and
 * asks FilterPresenter for the category lists. Choosing a part, style or colour rebuilds a request
 * from the adapters' current state and reloads the counts under that list's key. The lists come
 * back through showCategories and the loading state through showLoading. Applying serialises a
 * request rebuilt the same way.
 */
package com.veltevik.gelato.android.ui.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.api.ServiceApi
import com.veltevik.gelato.android.common.module.map.GPSUtils
import com.veltevik.gelato.android.config.glide.GlideApp
import com.veltevik.gelato.android.data.remote.DesignFilterCategories
import com.veltevik.gelato.android.data.remote.DesignFilterRequest
import com.veltevik.gelato.android.data.remote.FilterRequest
import com.veltevik.gelato.android.data.remote.LocationRequest
import com.veltevik.gelato.android.ui.base.BaseActivity
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Design filter: one sort (popular, published, distance), one part ("type"), any styles and
 * colours. Counts are reloaded for the current selection after each change. Applying returns
 * RESULT_OK with the request as JSON in the "filter" extra (request code 1000).
 */
class FilterActivity : BaseActivity() {

    @Inject
    lateinit var serviceApi: ServiceApi

    @Inject
    lateinit var analyticsHelper: FirebaseAnalyticsHelper

    private val presenter = FilterPresenter(this)
    private var request: DesignFilterRequest? = null
    private lateinit var sortsAdapter: SortsAdapter
    private lateinit var partsAdapter: PartsAdapter
    private lateinit var stylesAdapter: StylesAdapter
    private lateinit var colorsAdapter: ColorsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that both lateinit fields are set before
        // anything in onCreate reads them; reading one earlier throws.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)

        // Gson returns null both for a missing extra and for the JSON null that start writes for a
        // null request, so request may be null and every later use goes through safe calls.
        request = Gson().fromJson(intent.getStringExtra(EXTRA_FILTER), DesignFilterRequest::class.java)
        findViewById<TextView>(R.id.filter_keyword_txt).apply {
            text = request?.query?.let { "#$it" }
            visibility = if (request?.query.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        setupLists()

        findViewById<View>(R.id.filter_back_btn).setOnClickListener {
            analyticsHelper.logBack()
            finish()
        }
        findViewById<View>(R.id.filter_clear_btn).setOnClickListener { clearFilter() }
        findViewById<View>(R.id.filter_btn).setOnClickListener { applyFilter() }

        // The first load sends no type key and the request as received. A missing progress extra
        // means no progress is shown.
        presenter.getDesignFilterCategories(serviceApi, null, request, intent.getBooleanExtra(EXTRA_PROGRESS, false))
    }

    override fun onResume() {
        super.onResume()
        analyticsHelper.logScreen(this, "Filter")
    }

    private fun setupLists() {
        // The sort adapter's callback is empty, so a sort change reloads no counts and only takes
        // effect when the request is rebuilt on apply.
        sortsAdapter = SortsAdapter(this, request) { }
        // Each other list starts over an empty list and reloads counts under its own key when its
        // selection changes.
        partsAdapter = PartsAdapter(emptyList(), request) { reloadCounts(TYPE) }
        stylesAdapter = StylesAdapter(mutableListOf(), request) { reloadCounts(STYLE) }
        colorsAdapter = ColorsAdapter(emptyList(), GlideApp.with(this), request) { reloadCounts(COLOR) }
        setupList(R.id.filter_sort_recycler_view, LinearLayoutManager(this), sortsAdapter)
        setupList(R.id.filter_parts_recycler_view, GridLayoutManager(this, 2), partsAdapter)
        setupList(R.id.filter_style_recycler_view, GridLayoutManager(this, 2), stylesAdapter)
        setupList(R.id.filter_color_recycler_view, GridLayoutManager(this, 5), colorsAdapter)
    }

    private fun setupList(id: Int, layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>) {
        findViewById<RecyclerView>(id).apply {
            this.layoutManager = layoutManager
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
    }

    private fun reloadCounts(typeKey: String) {
        // Counts follow the adapters' current selection, not the request field, which stays the
        // one received or cleared.
        presenter.getDesignFilterCategories(serviceApi, typeKey, buildRequest(), false)
    }

    /**
     * Keeps only the query; every selection goes back to its default.
     */
    private fun clearFilter() {
        // Example: a request with query "pink" and filters set becomes one with only the query
        // "pink". setupLists then gives parts an adapter over an empty list, which is the case
        // where showCategories builds a new one from this cleared request.
        request = DesignFilterRequest(query = request?.query)
        setupLists()
        presenter.getDesignFilterCategories(serviceApi, null, request, false)
    }

    /**
     * The distance sort sends the current position, when one is known.
     */
    private fun buildRequest(): DesignFilterRequest {
        val filters = FilterRequest()
        partsAdapter.fillFilterRequest(filters)
        stylesAdapter.applySelectedStyles(filters)
        colorsAdapter.applySelectedColors(filters)
        val sort = sortsAdapter.getSelectedSortKey()
        // The selected key is matched against the second element of the distance sort pair.
        val location = if (sort == SortsAdapter.getDistanceSort().second) {
            GPSUtils.getCurrentAddress()?.let { LocationRequest(it.latitude, it.longitude) }
        } else null
        return DesignFilterRequest(query = request?.query, filters = filters, sort = sort, location = location)
    }

    private fun applyFilter() {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_FILTER, Gson().toJson(buildRequest())))
        finish()
    }

    fun showLoading(loading: Boolean) {
        findViewById<View>(R.id.filter_animation_view).visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun showCategories(categories: DesignFilterCategories) {
        // Categories are grouped by code. Codes other than the three keys are ignored, and an
        // absent key yields an empty list.
        val byCode = categories.designFilterCategories.groupBy { it.code }
        // Parts are preselected by position when the adapter is built, so it is built on the
        // first list that has them.
        if (partsAdapter.itemCount == 0) {
            partsAdapter = PartsAdapter(byCode[TYPE] ?: emptyList(), request) { reloadCounts(TYPE) }
            // The recycler view must be pointed at the new adapter, because the one set in
            // setupLists is discarded. When the reply has no parts, the new adapter is again over
            // an empty list, so the next reply takes this branch too.
            findViewById<RecyclerView>(R.id.filter_parts_recycler_view).adapter = partsAdapter
        } else {
            partsAdapter.setParts(byCode[TYPE] ?: emptyList())
        }
        stylesAdapter.setStyles(byCode[STYLE]?.toMutableList() ?: mutableListOf())
        colorsAdapter.setFilterCategories(byCode[COLOR] ?: emptyList())
        partsAdapter.notifyDataSetChanged()
        stylesAdapter.notifyDataSetChanged()
        colorsAdapter.notifyDataSetChanged()
    }

    companion object {
        private const val EXTRA_FILTER = "filter"
        private const val EXTRA_PROGRESS = "isProgress"
        private const val TYPE = "type"
        private const val STYLE = "style"
        private const val COLOR = "color"

        /**
         * Opens the filter screen for the given request; showProgress shows a loading dialog over
         * the first load.
         */
        fun start(activity: Activity?, request: DesignFilterRequest?, showProgress: Boolean) {
            // A null activity returns without starting anything. A null request is sent as JSON
            // null.
            val intent = Intent(activity ?: return, FilterActivity::class.java)
                .putExtra(EXTRA_FILTER, Gson().toJson(request))
                .putExtra(EXTRA_PROGRESS, showProgress)
            activity.startActivityForResult(intent, BaseActivity.REQUEST_CODE_FILTERED_SEARCH)
        }
    }
}
