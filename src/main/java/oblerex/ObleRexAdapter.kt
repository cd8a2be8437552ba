/*
 * Shows the write screen as one RecyclerView list over three backing lists (header, board and
 * photo items) laid end to end. getItemInAll2 resolves a flat position to an item, and the item's
 * class picks a view type. onCreateViewHolder then builds a matching holder, and that holder's
 * bind receives the resolved item. Edits made to these lists from outside show only after a
 * notifyDataSetChanged call.
 */
package oblerex

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.nng.android.sdk.R
import com.navercorp.nng.android.sdk.api.entity.community.Content
import com.navercorp.nng.android.sdk.api.entity.community.PhotoUriContent
import com.navercorp.nng.android.sdk.api.entity.community.TextContent

class ObleRexAdapter(
    val fragment: ObleRexFragment,
    layoutManager: LinearLayoutManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val headerItems = ArrayList<Content>()
    /**
     * Exposed as a field. ApplyBoardAction and ClearBoardAction index it with TYPE_BOARD and edit
     * the entry in place.
     */
    @JvmField var boardItems: MutableList<Content?> = ArrayList()
    val photoItems = ArrayList<Content>()

    /**
     * Subtracts each list's size in turn to find the segment that owns a position. Example with 2
     * headers, 1 board and 3 photos: position 2 gives boardItems[0] and position 4 gives
     * photoItems[1]. Position 6 passes the range check but matches no segment, so it returns null.
     */
    fun getItemInAll2(position: Int): Any? {

        if (position < 0 || position > headerItems.size + boardItems.size + photoItems.size) {
            return null
        }

        if (headerItems.size > position) {
            return headerItems[position]
        }

        var sum = 0

        sum += headerItems.size

        if (boardItems.size + sum > position) {
            return boardItems[position - sum]
        }

        sum += boardItems.size

        if (photoItems.size + sum > position) {
            return photoItems[position - sum]
        }

        return null
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each view type from getItemViewType gets its own layout; any other type falls to the
        // not-supported layout.
        if (viewType == fragment.TYPE_BOARD) {
            val createView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_feed_write_select_board, parent, false)
            return SelectedBoardViewHolder(this@ObleRexAdapter, createView)
        } else if (viewType == fragment.TYPE_TITLE) {
            val createView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_feed_write_title, parent, false)
            val holder = TextItemViewHolder(this@ObleRexAdapter, createView, TextItemViewHolder.TYPE_FIELD_TITLE)
            // The watcher is created and attached once per holder here, not in bind, so a recycled
            // holder that is bound again reuses it.
            val textWatcher = FieldTextWatcher(holder, fragment, TextItemViewHolder.TYPE_FIELD_TITLE)
            holder.run {
                this.textWatcher = textWatcher
                this.textView = createView.findViewById<EditText>(R.id.item_feed_write_title_edit_tv)
                textView?.addTextChangedListener(textWatcher)
            }
            return holder

        } else if (viewType == fragment.TYPE_BODY) {
            val createView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_feed_write_body, parent, false)
            val holder = TextItemViewHolder(this@ObleRexAdapter, createView, TextItemViewHolder.TYPE_FIELD_BODY)
            val textWatcher = FieldTextWatcher(holder, fragment, TextItemViewHolder.TYPE_FIELD_BODY)
            holder.run {
                this.textWatcher = textWatcher
                this.textView = createView.findViewById<EditText>(R.id.item_feed_write_body_edit_tv)
                textView?.addTextChangedListener(textWatcher)
            }
            return holder
        } else if (viewType == fragment.TYPE_UPLOAD_PHOTO) {
            val createView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_feed_write_upload_photo, parent, false)
            return PhotoViewHolder(this@ObleRexAdapter, createView)
        } else {
            val createView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_feed_write_not_suppurt, parent, false)
            return UnsupportedItemViewHolder(this@ObleRexAdapter, createView)
        }

    }


    override fun getItemViewType(position: Int): Int {
        var item = getItemInAll2(position) as Content?
        return if (item is BoardContent) {
            fragment.TYPE_BOARD
        } else if (item is TitleContent) {
            fragment.TYPE_TITLE
        }  else if (item is TextContent) {
            fragment.TYPE_BODY
        } else if (item is PhotoUriContent) {
            return fragment.TYPE_UPLOAD_PHOTO
        } else {
            fragment.TYPE_NOT_SUPPORT
        }
    }

    /**
     * Must equal the combined length that getItemInAll2 walks.
     */
    override fun getItemCount(): Int {
        return headerItems.size + boardItems.size + photoItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder built in onCreateViewHolder extends BaseViewHolder, so this cast holds for
        // all of them.
        val temp = holder as BaseViewHolder
        temp.bind(getItemInAll2(position))

    }

}
