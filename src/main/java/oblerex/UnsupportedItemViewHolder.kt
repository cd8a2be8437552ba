/*
 * Binds nothing. bind only casts, so a non-Content or null item throws.
 */
package oblerex

import android.view.View
import com.navercorp.nng.android.sdk.api.entity.community.Content

class UnsupportedItemViewHolder(adapter: ObleRexAdapter, itemView: View) :
    BaseViewHolder(adapter, itemView) {
    override fun bind(item: Any?) {
        item as Content
    }
}
