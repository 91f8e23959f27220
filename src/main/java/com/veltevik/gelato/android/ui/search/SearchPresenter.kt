/*
 * Drives the search screen by sending requests through ServiceApi, reading and writing search
 * history through SharedPreferenceManager, and pushing each result to the SearchFragment it holds.
 * Every remote call follows one pattern: retry up to three more times on error, run on the io
 * scheduler, deliver on the main thread, and act only on a successful response, with a non-null
 * body wherever a body is read. sendSearchAnalytics chains into getSearchResult, so a style lookup
 * ends in both an analytics event and a refreshed result list.
 */
package com.veltevik.gelato.android.ui.search

import com.veltevik.gelato.android.api.ServiceApi
import com.veltevik.gelato.android.data.local.SharedPreferenceManager
import com.veltevik.gelato.android.data.remote.DesignFilterRequest
import com.veltevik.gelato.android.data.remote.Designs
import com.veltevik.gelato.android.data.remote.Hint
import com.veltevik.gelato.android.data.remote.KeywordRequest
import com.veltevik.gelato.android.data.remote.Recommendations
import com.veltevik.gelato.android.design.dto.DesignStyle
import com.veltevik.gelato.android.ui.filter.SortsAdapter
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver
import com.veltevik.gelato.android.utils.analytics.AnalyticsBuilder
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper
import com.veltevik.gelato.android.utils.analytics.model.SearchEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class SearchPresenter(private val view: SearchFragment) :
    SearchContract.Presenter {

    override fun searchKeyword(serviceApi: ServiceApi, keyword: String) {
        // This response has no body; only its status decides whether the view is told the keyword
        // was submitted.
        serviceApi.requestKeyword(KeywordRequest(keyword))
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseDisposableSingleObserver<Response<Void>>() {
                override fun onSuccess(value: Response<Void>) {
                    super.onSuccess(value)
                    if (value.isSuccessful) view.showKeywordRequested(keyword)
                }
            })
    }

    override fun clearHistories(sharedPreferenceManager: SharedPreferenceManager) {
        sharedPreferenceManager.clearSearchHistories()
        // After clearing, the history section is hidden rather than shown empty.
        view.showHistories(false)
    }

    override fun getSearchResult(
        serviceApi: ServiceApi,
        sharedPreferenceManager: SharedPreferenceManager,
        designFilterRequest: DesignFilterRequest,
        isRefresh: Boolean
    ) {
        // A missing sort is filled in on the caller's own request object, so the view later
        // receives that request with the default sort already set.
        if (designFilterRequest.sort == null) {
            designFilterRequest.sort = SortsAdapter.getDefaultSort().second
        }
        serviceApi.getDesigns(designFilterRequest)
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseDisposableSingleObserver<Response<Designs>>() {
                override fun onSuccess(value: Response<Designs>) {
                    super.onSuccess(value)
                    if (value.isSuccessful && value.body() != null) {
                        // A query is saved to history only when it found at least one design; a
                        // total of zero or null leaves history unchanged, yet the result is still
                        // shown.
                        if (value.body()?.total != null && value.body()?.total!! > 0) {
                            designFilterRequest.query?.let {
                                sharedPreferenceManager.addSearchHistory(it)
                            }
                        }
                        view.setDesignFilterRequest(designFilterRequest)
                        // The request and the next cursor reach the view before the results are
                        // shown.
                        view.setNextCursor(value.body()!!.nextCursor)
                        view.showSearchResult(value.body(), designFilterRequest.query, designFilterRequest.filters, isRefresh)
                    }
                }
            })
    }

    override fun loadPopularKeywords(serviceApi: ServiceApi) {
        serviceApi.getRecommendations()
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseDisposableSingleObserver<Response<Recommendations>>() {
                override fun onSuccess(value: Response<Recommendations>) {
                    super.onSuccess(value)
                    if (value.isSuccessful && value.body() != null)
                        view.showRecommendations(value.body()!!)
                }
            })
    }

    override fun loadHistories(sharedPreferenceManager: SharedPreferenceManager) {
        // Only the first ten stored entries are taken, and duplicates are dropped after that, so
        // the view can get fewer than ten; e.g. ["a","b","a"] shows {"a","b"}. A null or empty
        // history hides the section.
        sharedPreferenceManager.getSearchHistories()?.let {
            if (it.isNotEmpty())
                view.showHistories(true, it.take(10).toSet())
            else view.showHistories(false)
        } ?: run {
            view.showHistories(false)
        }
    }

    override fun loadSuggestions(serviceApi: ServiceApi, keyword: String) {
        serviceApi.getHint(keyword).retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseDisposableSingleObserver<Response<Hint>>() {
                override fun onSuccess(value: Response<Hint>) {
                    super.onSuccess(value)
                    if (value.isSuccessful && value.body() != null) {
                        // The keyword passed is the one this request was made for, not whatever is
                        // typed when the reply arrives.
                        view.showHints(keyword, value.body()!!)
                    }
                }
            })
    }

    override fun sendSearchAnalytics(
        serviceApi: ServiceApi,
        sharedPreferenceManager: SharedPreferenceManager,
        firebaseAnalyticsHelper: FirebaseAnalyticsHelper,
        styleId: Long
    ) {
        serviceApi.getDesignStyle(styleId)
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseDisposableSingleObserver<Response<DesignStyle>>() {
                override fun onSuccess(value: Response<DesignStyle>) {
                    super.onSuccess(value)
                    // The activity check guards sendSearchEvent, which dereferences view.activity
                    // with !!; without it, a reply arriving after the fragment detaches would
                    // throw.
                    if (value.isSuccessful && value.body() != null && view.activity != null) {
                        val designFilterRequest =
                            DesignFilterRequest()
                        // A fresh request carries only the style's keyword, so earlier filters are
                        // not kept, and the search runs with isRefresh set to true.
                        designFilterRequest.query = value.body()!!.keyword
                        sendSearchEvent(firebaseAnalyticsHelper, value.body()!!.keyword)
                        getSearchResult(serviceApi, sharedPreferenceManager, designFilterRequest, true)
                    }
                }
            })
    }

    private fun sendSearchEvent(firebaseAnalyticsHelper: FirebaseAnalyticsHelper, tag: String) {
        val builder = SearchEvent.Builder()
        // The event is tagged with search type "design_style" and the style's keyword as the term,
        // then logged under the name "search" with the current activity.
        builder.setSearchType("design_style")
        builder.setSearchTerm(tag)
        val event = builder.build()
        val eventGenerator = AnalyticsBuilder()
        eventGenerator.setEvent(event)
        firebaseAnalyticsHelper.logEventWithScreen(
            "search",
            eventGenerator.build(),
            view.activity!!,
            null
        )
    }
}
