package app.feed

import com.navercorp.nng.android.glideadapter.GlideAdapter
import com.navercorp.nng.android.sdk.ActivityState
import ui.view.RoundImageView

/**
 * Binds a banner into a RoundImageView row. A click passes the clicked view and the adapter's full
 * response.
 */
internal class BannerListHolder(val adapter: BannerAdapter, itemView: RoundImageView) :
    BannerBindingViewHolder(itemView) {
    override fun bind(item: BannerItemEntry) {
        itemView.setOnClickListener { view -> item.bannerItem.clickBanner(view, adapter.bannerResponse) }
        GlideAdapter.loadImage(
            ActivityState.getCurrentActivity(),
            item.bannerItem.imageUrl,
            itemView as RoundImageView,
            true
        )
    }
}
