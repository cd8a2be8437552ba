package oblerex

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the write screen's list.
 */
abstract class FeedItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
