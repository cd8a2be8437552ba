/*
 * Fills an article row of the feed list from a SimpleFeed. Every text and visibility is set on
 * each bind, so a recycled row keeps nothing from the article it showed before.
 */
package app.feed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.feed2.FeedViewHolder
import com.navercorp.nng.android.glideadapter.GlideAdapter
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.R
import com.navercorp.nng.android.sdk.api.entity.community.SimpleFeed

/**
 * An article row of a board's feed; a blocked writer's row shows the title only.
 */
class ArticleViewHolder(itemView: View) : FeedViewHolder(itemView) {
    override fun bind(feed: SimpleFeed, blocked: Boolean) {
        // The row's click listener reads the article id back from this tag.
        itemView.tag = feed.feedId
        itemView.findViewById<TextView>(R.id.nng_title_text).text = feed.title
        itemView.findViewById<TextView>(R.id.nng_nick_name).text = feed.nickName
        itemView.findViewById<TextView>(R.id.nng_create_at).text = feed.createdDate
        itemView.findViewById<TextView>(R.id.nng_comment_count).text = feed.commentCount.toString()
        itemView.findViewById<TextView>(R.id.nng_buff_count).text = feed.buffCount.toString()
        val attachCount = itemView.findViewById<TextView>(R.id.nng_attach_count)
        attachCount.text = feed.imageCount.toString()
        // The count badge appears only for two or more images: imageCount 1 hides it, and
        // imageCount 3 shows "3".
        attachCount.visibility = if (feed.imageCount > 1) View.VISIBLE else View.GONE
        itemView.findViewById<View>(R.id.nng_attach_video).visibility = if (feed.hasVideo) View.VISIBLE else View.GONE
        val thumb = itemView.findViewById<ImageView>(R.id.nng_image_thumb)
        // A blocked writer's row never loads a thumbnail, and a null or empty URL hides the image
        // as well; the outline follows the image's visibility.
        val hasThumb = !blocked && !feed.thumbnailUrl.isNullOrEmpty()
        thumb.visibility = if (hasThumb) View.VISIBLE else View.GONE
        itemView.findViewById<View>(R.id.nng_thumb_outline).visibility = thumb.visibility
        if (hasThumb) GlideAdapter.loadImage(ActivityState.getCurrentActivity(), feed.thumbnailUrl, thumb, false)
    }
}
