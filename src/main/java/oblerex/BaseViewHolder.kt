/*
 * Subclasses fill their row in bind, which takes the item untyped, so each one must check or cast
 * what it is given.
 */
package oblerex

import android.view.View

/**
 * A row of ObleRexAdapter that shows one item of the article being written.
 */
abstract class BaseViewHolder(adapter: ObleRexAdapter, itemView: View) : FeedItemViewHolder(itemView) {
    abstract fun bind(item: Any?)
}
