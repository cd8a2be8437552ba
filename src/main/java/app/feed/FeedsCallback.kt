/*
 * Handles a feeds response on the UI thread: it stops the list's pull-to-refresh spinner, updates
 * the adapter items, and records paging state on the fragment for the next load.
 */
package app.feed

import android.app.Activity
import com.navercorp.nng.android.sdk.api.ApiCallbackForUiThreadWithProgress
import com.navercorp.nng.android.sdk.api.entity.community.Feeds
import com.navercorp.nng.android.sdk.api.entity.paging.Page
import com.navercorp.nng.android.sdk.api.entity.community.SimpleFeed

class FeedsCallback(
    private val feedView: FeedListFragment,
    private val refresh: Boolean,
    activity: Activity?
) : ApiCallbackForUiThreadWithProgress<Feeds>(activity) {

    override fun onSuccess(response: Feeds) {
        val s: Feeds = response
        // The base class handles the response before the list is touched.
        super.onSuccess(s)
        feedView.swipeRefreshLayout.isRefreshing = false
        var newItems: List<SimpleFeed>? = null
        val feeds = s.feeds
        if (feeds != null) {
            newItems = feeds.data
        }
        // With data, a refresh replaces the items, and any other load appends the new page after
        // them.
        when (newItems) {
            null -> {}
            else -> {
                when (refresh) {
                    true -> feedView.adapter.items.clear(); else -> {}
                }
                feedView.adapter.items.addAll(newItems!!)
                feedView.adapter.notifyDataSetChanged()
            }
        }
        // With no data, a refresh leaves the list empty and a load-more leaves it unchanged,
        // because only an empty list is added.
        when (newItems) {
            null -> {
                val placeholder: List<SimpleFeed> = ArrayList<SimpleFeed>()
                when (refresh) {
                    true -> feedView.adapter.items.clear(); else -> {}
                }
                feedView.adapter.items.addAll(placeholder)
                feedView.adapter.notifyDataSetChanged()
            }
            else -> {}
        }

        // With no page info, paging stops. Otherwise isEndNextPage decides. For example, false
        // stores this page as nextPage for the next request, and true sets pagingFinished.
        val paginationMeta: Page? = s.feeds?.page
        when (paginationMeta) {
            null -> {
                feedView.pagingFinished = true

            }
            else -> {
                val isFinished = paginationMeta!!.isEndNextPage
                when (isFinished) {
                    false -> feedView.nextPage = paginationMeta
                    true -> feedView.pagingFinished = true
                }
            }
        }
    }
}
