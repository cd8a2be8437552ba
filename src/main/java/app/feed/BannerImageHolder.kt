/*
 * Binds a banner entry into an image view whose click passes the view and the adapter's
 * bannerResponse; the image loads only while a current activity exists and is not finishing, so
 * nothing loads into a closing screen.
 */
package app.feed

import android.widget.ImageView
import com.navercorp.nng.android.glideadapter.GlideAdapter
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.ui.custom.AspectRatioFrameLayout

internal class BannerImageHolder(
    val adapter: BannerAdapter,
    itemView: AspectRatioFrameLayout,
    val imageView: ImageView
) : BannerBindingViewHolder(
    itemView
) {
    override fun bind(item: BannerItemEntry) {
        imageView.setOnClickListener { view -> item.bannerItem.clickBanner(view, adapter.bannerResponse) }

        val activity = ActivityState.getCurrentActivity()
        if (activity != null && !activity.isFinishing) {
            GlideAdapter.loadImage(
                ActivityState.getCurrentActivity(),
                item.bannerItem.imageUrl,
                imageView,
                true
            )
        }
    }
}
