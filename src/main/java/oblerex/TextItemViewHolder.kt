/*
 * Binds a title or body EditText row; the type fixed at creation decides which content class the
 * item is cast to.
 */
package oblerex

import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.navercorp.nng.android.sdk.api.entity.community.TextContent

internal class TextItemViewHolder(
    adapter: ObleRexAdapter,
    itemView: View,
    private val type: Int
) :
    BaseViewHolder(adapter, itemView) {
    var textView: TextView? = null
    /**
     * The last bound item, replaced on each bind.
     */
    @JvmField var textContent: TextContent? = null
    var textWatcher: TextWatcher? = null

    /**
     * Any type other than TYPE_FIELD_BODY is treated as a title. setText also fires the watcher
     * attached in onCreateViewHolder.
     */
    override fun bind(item: Any?) {
        when (this.type) {
            TYPE_FIELD_BODY -> {
                textContent = item as TextContent
                textView?.setText((item as TextContent).text)
            }
            else -> {
                this.textContent = item as TitleContent
                textView?.setText((item as TitleContent).text)
            }
        }
    }

    companion object {
        const val TYPE_FIELD_TITLE = 1
        const val TYPE_FIELD_BODY = 0
    }

}
