/*
 * Binds one picked photo by loading its URI into the thumbnail. Taps on the thumbnail and on the
 * remove button go to shared listeners created with fixed codes.
 */
package oblerex

import android.view.View
import android.widget.ImageView
import app.feed.BannerClickListener
import app.feed.ActionClickListener
import com.navercorp.nng.android.glideadapter.GlideAdapter
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.R
import com.navercorp.nng.android.sdk.api.entity.community.Content
import com.navercorp.nng.android.sdk.api.entity.community.PhotoUriContent

class PhotoViewHolder(adapter: ObleRexAdapter, itemView: View) : BaseViewHolder(adapter, itemView){
    val photoView: ImageView = itemView.findViewById(R.id.item_feed_write_photo_iv)
    val removeBtn: View = itemView.findViewById(R.id.remove_photo)
    val selectedMark: View = itemView.findViewById(R.id.item_feed_write_selected)
    init {
        // The holder itself is passed so the listener can reach this row.
        photoView.setOnClickListener(BannerClickListener(this@PhotoViewHolder, 4))
        // The remove click is handled by ActionClickListener, which gets the fragment and this
        // holder.
        removeBtn.setOnClickListener(ActionClickListener(5, adapter.fragment, this@PhotoViewHolder))
    }
    override fun bind(item: Any?) {
        val content = item as Content
        // Only PhotoUriContent loads an image; other Content leaves whatever the recycled
        // ImageView last showed. A non-Content item makes the cast above throw.
        if (content is PhotoUriContent) {
            GlideAdapter.loadImage(ActivityState.activity, (content as PhotoUriContent).photoUri.toString(), photoView, false)
        }
    }
}
