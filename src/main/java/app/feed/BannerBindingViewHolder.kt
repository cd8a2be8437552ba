/*
 * Base for banner list cells; an adapter calls bind with each BannerItemEntry it shows.
 */
package app.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A banner cell that can show a banner.
 */
abstract class BannerBindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: BannerItemEntry)
}
