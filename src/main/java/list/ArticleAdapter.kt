/*
 * Binds a list of SimpleFeed articles to ArticleViewHolder rows, with a separate layout for
 * blocked ones. When attached, the adapter finds the enclosing FeedListFragment by walking up the
 * view parents. Binding the last row then calls that fragment's loadArticles. requestedPage
 * remembers which nextPage was asked for, so rebinding the same row does not ask twice.
 */
package list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.nng.android.sdk.api.entity.community.SimpleFeed
import app.feed.ArticleViewHolder
import app.feed.FeedListFragment
import com.navercorp.nng.android.sdk.R
import com.navercorp.nng.android.sdk.api.entity.paging.Page

/**
 * The articles of a board's feed. Showing the last row asks the feed for the next page, once per
 * page, until the feed has them all.
 */
class ArticleAdapter : RecyclerView.Adapter<ArticleViewHolder>() {
    val items: MutableList<SimpleFeed> = ArrayList()
    var listener: View.OnClickListener? = null
    private var feed: FeedListFragment? = null
    private var requestedPage: Page? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        var parent = recyclerView.parent
        // Stops at the first FeedListFragment ancestor; with none, feed stays null and rows bind
        // without paging.
        while (parent != null && parent !is FeedListFragment) parent = parent.parent
        feed = parent as FeedListFragment?
    }

    override fun getItemCount(): Int = items.size

    /**
     * Type 1 picks the block layout in onCreateViewHolder; every other item is type 0.
     */
    override fun getItemViewType(position: Int): Int = if (items[position].blocked) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val layout = if (viewType == 1) R.layout.nng_frag_feed_list_block_item else R.layout.nng_frag_feed_list_item
        return ArticleViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, item.blocked)
        holder.itemView.setOnClickListener(listener)
        val feed = feed ?: return
        // Compares page objects by identity. With 10 items and nextPage P, binding position 9
        // stores P and loads; rebinding position 9 while nextPage is still P does nothing until
        // the feed moves nextPage on.
        if (position == items.size - 1 && !feed.pagingFinished && feed.nextPage !== requestedPage) {
            requestedPage = feed.nextPage
            feed.loadArticles(feed.boardId, false)
        }
    }
}
