/*
 * Drives the search screen, switching one layout between keyword, hint and result panes. User
 * actions such as the editor search key, tag taps, hint taps and a filter result build a
 * DesignFilterRequest and pass it to SearchPresenter. Replies arrive through the public methods at
 * the end, notably showSearchResult, showHints and the setters for the request and cursor. Results
 * are held in a SearchedDesignRepository that the grid adapter reads, and a bus subscription
 * updates the cursor when pages are loaded elsewhere. The loading flag and nextCursor together
 * allow one page request at a time and stop paging at the end.
 */
package com.veltevik.gelato.android.ui.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import co.lujun.androidtagview.TagView
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import com.veltevik.gelato.android.R
import com.veltevik.gelato.android.api.ServiceApi
import com.veltevik.gelato.android.common.module.BusProvider
import com.veltevik.gelato.android.config.glide.GlideApp
import com.veltevik.gelato.android.data.local.SharedPreferenceManager
import com.veltevik.gelato.android.data.remote.DesignFilterRequest
import com.veltevik.gelato.android.data.remote.Designs
import com.veltevik.gelato.android.data.remote.FilterRequest
import com.veltevik.gelato.android.data.remote.Hint
import com.veltevik.gelato.android.data.remote.Recommendations
import com.veltevik.gelato.android.design.event.LoadDesignEvent
import com.veltevik.gelato.android.design.event.LoadDesignEventType
import com.veltevik.gelato.android.design.module.SearchedDesignRepository
import com.veltevik.gelato.android.design.module.masonry.DesignRecyclerViewAdapter
import com.veltevik.gelato.android.ui.base.BaseActivity
import com.veltevik.gelato.android.ui.base.BaseFragment
import com.veltevik.gelato.android.ui.detail.activity.DetailDesignContainerFragment
import com.veltevik.gelato.android.ui.filter.FilterActivity
import com.veltevik.gelato.android.ui.view.filtering.FilteringView
import com.veltevik.gelato.android.utils.DecimalFormatUtils
import com.veltevik.gelato.android.utils.TextUtils
import com.veltevik.gelato.android.utils.analytics.AnalyticsBuilder
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper
import com.veltevik.gelato.android.utils.analytics.model.SearchEvent
import com.veltevik.gelato.android.view.tag.CustomTagContainerLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Design search: keyword pane (recent searches, popular keywords), autocomplete hints while
 * typing, and a paged grid of results for a DesignFilterRequest. Opened with "query", "filter"
 * (DesignFilterRequest JSON) or "designStyleId" arguments; filter results (request 1000) come
 * back through onActivityResult.
 */
class SearchFragment : BaseFragment(), SearchContract.View {

    @Inject
    lateinit var serviceApi: ServiceApi

    @Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

    @Inject
    lateinit var sharedPreferenceManager: SharedPreferenceManager

    /**
     * Created at construction with this fragment as its view, before injection has run.
     */
    private val presenter: SearchContract.Presenter = SearchPresenter(this)
    /**
     * Registered in onCreate and unregistered in onDestroy, so events also arrive while no view
     * exists.
     */
    private val bus = BusProvider.getBus()
    private lateinit var repository: SearchedDesignRepository
    private var designAdapter: DesignRecyclerViewAdapter? = null
    private var hintsAdapter: HintsAdapter? = null
    /**
     * Written only through setDesignFilterRequest. search never stores the request it sends, so
     * paging, filtering and the detail screen all use whatever was last set there.
     */
    private var designFilterRequest: DesignFilterRequest? = null
    /**
     * Null means there is no further page, and loadNextPage then does nothing.
     */
    private var nextCursor: String? = null
    private var total = 0L
    /**
     * True from a page request until showSearchResult. It blocks loadNextPage, but search does not
     * check it.
     */
    private var loading = false

    override fun getPresenter(): SearchContract.Presenter = presenter

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that the lateinit fields are set before any
        // lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The detail pager of this search pages into the same repository.
        repository = SearchedDesignRepository.recreate()
        // Registration follows the repository assignment, so a bus event never finds the
        // repository uninitialised.
        bus.register(this)
    }

    override fun onDestroy() {
        bus.unregister(this)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupQueryInput(view)
        setupKeywordPane(view)
        setupResults(view)

        presenter.loadPopularKeywords(serviceApi)

        val args = arguments
        // A missing "filter" argument decodes to null. Arguments are tried in order: filter,
        // non-empty query, designStyleId, then the keyword pane. A bundle holding both filter and
        // query searches with the filter.
        val filter = Gson().fromJson(args?.getString("filter"), DesignFilterRequest::class.java)
        when {
            filter != null -> search(filter)
            !args?.getString("query").isNullOrEmpty() -> search(DesignFilterRequest(query = args?.getString("query")))
            // The designStyleId branch only sends analytics, passing the id as the last argument,
            // and selects no pane.
            args?.containsKey("designStyleId") == true ->
                presenter.sendSearchAnalytics(serviceApi, sharedPreferenceManager, firebaseAnalyticsHelper, args.getLong("designStyleId"))
            else -> showPane(Pane.KEYWORDS)
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        firebaseAnalyticsHelper.logScreen(requireActivity(), "Search")
    }

    private fun setupQueryInput(root: View) {
        val queryInput = root.findViewById<EditText>(R.id.search_query_edit_txt)
        // Only the search action with non-blank text starts a search, keeping the last request's
        // filters and sort. Returning false leaves other actions to the default handling.
        queryInput.setOnEditorActionListener { input, actionId, _ ->
            val query = input.text.toString().trim()
            if (actionId == EditorInfo.IME_ACTION_SEARCH && query.isNotEmpty()) {
                search(DesignFilterRequest(query = query, filters = designFilterRequest?.filters, sort = designFilterRequest?.sort))
                true
            } else false
        }
        queryInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only edits made while the field has focus react, so text written by code while
                // unfocused requests no suggestions.
                if (!queryInput.hasFocus()) return
                val keyword = s.toString().trim()
                if (keyword.isEmpty()) {
                    showPane(Pane.KEYWORDS)
                } else {
                    // Suggestions come back through showHints, which drops them if the text has
                    // moved on.
                    presenter.loadSuggestions(serviceApi, keyword)
                }
            }
        })
        queryInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && queryInput.text.isNullOrBlank()) showPane(Pane.KEYWORDS)
        }
        root.findViewById<View>(R.id.search_query_clear_btn).setOnClickListener {
            queryInput.setText("")
            queryInput.requestFocus()
            showPane(Pane.KEYWORDS)
        }
        root.findViewById<View>(R.id.search_back_btn).setOnClickListener {
            firebaseAnalyticsHelper.logBack()
            hideKeyboard()
            pop()
        }
        root.findViewById<View>(R.id.search_filter_btn).setOnClickListener { openFilter() }
        root.findViewById<FilteringView>(R.id.search_filtering_view).setOnSingleClickListener { openFilter() }
    }

    private fun setupKeywordPane(root: View) {
        root.findViewById<View>(R.id.search_history_delete_btn).setOnClickListener {
            presenter.clearHistories(sharedPreferenceManager)
        }
        root.findViewById<CustomTagContainerLayout>(R.id.search_history_tag_container_layout)
            .setOnTagClickListener(KeywordTagClickListener())
        root.findViewById<CustomTagContainerLayout>(R.id.search_popular_tag_container_layout)
            .setOnTagClickListener(KeywordTagClickListener())
        root.findViewById<RecyclerView>(R.id.search_hint_recycler_view).layoutManager = LinearLayoutManager(context)
        root.findViewById<View>(R.id.search_request_keyword_btn).setOnClickListener {
            // Does nothing unless the last request has a query.
            designFilterRequest?.query?.let { presenter.searchKeyword(serviceApi, it) }
        }
    }

    /**
     * Two-column grid; the next page loads when the end of the list is reached.
     */
    private fun setupResults(root: View) {
        val adapter = DesignRecyclerViewAdapter(context, GlideApp.with(this), repository)
        adapter.setEventListener { _, position -> openDetail(position) }
        designAdapter = adapter
        root.findViewById<RecyclerView>(R.id.search_result_recycler_view).apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            this.adapter = adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false at the bottom edge. onScrolled fires
                    // repeatedly there, and loadNextPage's guards keep that to one request.
                    if (!recyclerView.canScrollVertically(1)) loadNextPage()
                }
            })
        }
    }

    private inner class KeywordTagClickListener : TagView.OnTagClickListener {
        override fun onTagClick(position: Int, text: String?) {
            // Tag text such as "#pink" searches for "pink". Unlike the editor and hint paths, tag
            // searches drop the current filters and sort.
            if (!text.isNullOrEmpty()) search(DesignFilterRequest(query = text.removePrefix("#")))
        }

        override fun onTagLongClick(position: Int, text: String?) {}

        override fun onSelectedTagDrag(position: Int, text: String?) {}

        override fun onTagCrossClick(position: Int) {}
    }

    private enum class Pane { KEYWORDS, HINTS, RESULTS }

    /**
     * The keyword pane reloads the recent searches, which a finished search may have added to.
     */
    private fun showPane(pane: Pane) {
        // Without a view nothing changes, not even the history reload.
        val root = view ?: return
        if (pane == Pane.KEYWORDS) presenter.loadHistories(sharedPreferenceManager)
        root.findViewById<View>(R.id.search_nested_scroll_view).visibility = if (pane == Pane.KEYWORDS) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.search_hint_recycler_view).visibility = if (pane == Pane.HINTS) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.search_result_container).visibility = if (pane == Pane.RESULTS) View.VISIBLE else View.GONE
    }

    /**
     * Starts a new search: the first page of the request, replacing the shown results.
     */
    private fun search(request: DesignFilterRequest) {
        view?.findViewById<EditText>(R.id.search_query_edit_txt)?.apply {
            // Focus is cleared before setText so the text watcher ignores the change; a null query
            // empties the field.
            clearFocus()
            setText(request.query ?: "")
        }
        hideKeyboard()
        // A non-null query is logged even when it is empty; a request with no query is not logged.
        request.query?.let { logSearch(it) }
        loading = true
        // The cursor is cleared so the first page loads. The last flag is true here and false in
        // loadNextPage.
        presenter.getSearchResult(serviceApi, sharedPreferenceManager, request.copy(cursor = null), true)
    }

    private fun loadNextPage() {
        // Example: with a request set and nextCursor "c2" while a page is loading, this returns.
        // Once showSearchResult clears loading, the next scroll to the bottom sends the request
        // with cursor "c2".
        val request = designFilterRequest ?: return
        val cursor = nextCursor ?: return
        if (loading) return
        loading = true
        presenter.getSearchResult(serviceApi, sharedPreferenceManager, request.copy(cursor = cursor), false)
    }

    private fun openFilter() {
        val query = view?.findViewById<EditText>(R.id.search_query_edit_txt)?.text?.toString()?.trim()
        // Without a last request, the typed text becomes the query, and blank text gives a null
        // query.
        val request = designFilterRequest?.copy(cursor = null) ?: DesignFilterRequest(query = query?.takeIf { it.isNotEmpty() })
        FilterActivity.start(activity, request, false)
    }

    /**
     * The pager continues from this search's next page and adds to the same repository.
     */
    private fun openDetail(position: Int) {
        val args = Bundle()
        args.putInt("position", position)
        args.putString("detailDesignTitle", designFilterRequest?.query?.let { "#$it" } ?: getString(R.string.detail_design_title_1))
        // toInt keeps only the low 32 bits of the Long total.
        args.putInt("designsTotalCount", total.toInt())
        args.putString("referer", "Search")
        // The pager receives the request positioned at this search's next page. A null request is
        // sent as JSON null.
        args.putString("filter", Gson().toJson(designFilterRequest?.copy(cursor = nextCursor)))
        start(DetailDesignContainerFragment.newInstance(args))
    }

    private fun hideKeyboard() {
        // Without a view there is no window token, so nothing is hidden.
        val root = view ?: return
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(root.windowToken, 0)
    }

    private fun logSearch(query: String) {
        val event = SearchEvent.Builder().setSearchType("keyword").setSearchTerm(query).build()
        firebaseAnalyticsHelper.logEventWithScreen("search", AnalyticsBuilder().setEvent(event).build(), requireActivity(), "Search")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the filter request code with RESULT_OK counts. A cancelled screen or an undecodable
        // extra starts no search.
        if (requestCode == BaseActivity.REQUEST_CODE_FILTERED_SEARCH && resultCode == Activity.RESULT_OK) {
            Gson().fromJson(data?.getStringExtra("filter"), DesignFilterRequest::class.java)?.let { search(it) }
        }
    }

    /**
     * Pages the detail pager loaded are already in the repository; this shows them and moves the
     * cursor on.
     */
    @Subscribe
    fun onLoadDesignEvent(event: LoadDesignEvent) {
        if (event.eventType == LoadDesignEventType.SEARCH) {
            // Example: with 40 items in the repository and a total of 40, the cursor becomes null
            // and paging stops. With 20 of 40, it takes the event's cursor.
            nextCursor = if (repository.itemCount >= event.totalCount) null else event.cursor
            designAdapter?.notifyDataSetChanged()
        }
    }

    // region SearchPresenter callbacks

    fun showKeywordRequested(keyword: String) {
        // Stays disabled until the next showSearchResult re-enables it.
        view?.findViewById<View>(R.id.search_request_keyword_btn)?.isEnabled = false
    }

    override fun showHistories(showHistories: Boolean, histories: Set<String>?) {
        val root = view ?: return
        root.findViewById<View>(R.id.search_history_wrapper).visibility = if (showHistories) View.VISIBLE else View.GONE
        // Null histories clear the tag list.
        root.findViewById<CustomTagContainerLayout>(R.id.search_history_tag_container_layout).setTags(histories?.toList() ?: emptyList())
    }

    /**
     * Same as passing null histories, the value the contract's default also supplies.
     */
    fun showHistories(showHistories: Boolean) = showHistories(showHistories, null)

    fun setDesignFilterRequest(designFilterRequest: DesignFilterRequest) {
        this.designFilterRequest = designFilterRequest
    }

    fun setNextCursor(nextCursor: String?) {
        this.nextCursor = nextCursor
    }

    /**
     * A refresh replaces the results; otherwise the page is appended. No results show the
     * keyword request, or with filters set the "no match for these conditions" notice.
     */
    fun showSearchResult(designs: Designs?, query: String?, filters: FilterRequest?, isRefresh: Boolean) {
        // Loading is cleared before the view checks, so a reply that arrives without a view still
        // unblocks paging.
        loading = false
        val root = view ?: return
        val adapter = designAdapter ?: return
        // A null reply counts as zero results, which drives the count text and the empty states
        // below.
        total = designs?.total ?: 0L
        val items = designs?.designs ?: emptyList()
        if (isRefresh) {
            // A refresh clears the repository before adding, then scrolls to the top. Otherwise
            // items are appended and the scroll position is kept.
            repository.clearAll()
            adapter.addData(items)
            adapter.notifyDataSetChanged()
            root.findViewById<RecyclerView>(R.id.search_result_recycler_view).scrollToPosition(0)
        } else {
            adapter.appendItems(items)
        }

        root.findViewById<TextView>(R.id.search_result_query_txt).text = query?.let { "#$it" } ?: ""
        root.findViewById<TextView>(R.id.search_result_count_txt).text =
            String.format("%s%s", DecimalFormatUtils.format(total), getString(R.string.count))
        val filterings = ArrayList<String>()
        // The chips list type, then style, then colour selections, in that order.
        filters?.let { filterings.addAll(it.type + it.style + it.color) }
        root.findViewById<FilteringView>(R.id.search_filtering_view).apply {
            setCurrentFilterings(filterings)
            visibility = if (filterings.isEmpty()) View.GONE else View.VISIBLE
        }

        val empty = total == 0L
        // Empty states: no results and no filters shows the general notice, and no results with
        // filters shows the filtered notice. Any results hide both.
        root.findViewById<View>(R.id.search_empty_wrapper).visibility =
            if (empty && filterings.isEmpty()) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.search_request_keyword_btn).apply {
            // The button is re-enabled on every reply and shown whenever a query exists, whatever
            // the result count.
            isEnabled = true
            visibility = if (query.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        root.findViewById<View>(R.id.search_filtered_item_empty_wrapper).visibility =
            if (empty && filterings.isNotEmpty()) View.VISIBLE else View.GONE
        root.findViewById<TextView>(R.id.search_filtered_item_empty_txt).text =
            TextUtils.fromHtml(getString(R.string.search_empty_filtered_item_title))
        // Every reply, even an appended page, switches to the result pane.
        showPane(Pane.RESULTS)
    }

    fun showRecommendations(recommendations: Recommendations) {
        val root = view ?: return
        val names = recommendations.recommendations.map { it.name }
        // The popular section hides when the reply has no names.
        root.findViewById<View>(R.id.search_popular_wrapper).visibility = if (names.isEmpty()) View.GONE else View.VISIBLE
        root.findViewById<CustomTagContainerLayout>(R.id.search_popular_tag_container_layout).setTags(names)
    }

    /**
     * Hints for a keyword the user has typed past, or has already searched, are dropped.
     */
    fun showHints(keyword: String, hint: Hint) {
        val root = view ?: return
        val input = root.findViewById<EditText>(R.id.search_query_edit_txt)
        // Example: hints for "pin" that arrive after the user has typed "pink" are dropped, as are
        // hints that arrive after a search cleared focus.
        if (!input.hasFocus() || input.text.toString().trim() != keyword) return
        // The adapter is built once, on the first accepted hints, and reused afterwards with a new
        // keyword and hint. A tapped hint searches with the current filters and sort.
        val adapter = hintsAdapter ?: HintsAdapter(keyword, hint) { name ->
            search(DesignFilterRequest(query = name, filters = designFilterRequest?.filters, sort = designFilterRequest?.sort))
        }.also {
            hintsAdapter = it
            root.findViewById<RecyclerView>(R.id.search_hint_recycler_view).adapter = it
        }
        adapter.setKeyword(keyword)
        adapter.setHint(hint)
        adapter.notifyDataSetChanged()
        showPane(Pane.HINTS)
    }

    // endregion

    companion object {
        /**
         * An empty bundle matches no argument branch, so the screen opens on the keyword pane.
         */
        fun newInstance(): SearchFragment = newInstance(Bundle())

        /**
         * Arguments read: "query", "filter" (DesignFilterRequest JSON), "designStyleId", "referer".
         */
        fun newInstance(bundle: Bundle): SearchFragment = SearchFragment().apply { arguments = bundle }
    }
}
