/*
 * Couples a banner with its cell kind; model returns the same banner item.
 */
package app.feed

import com.navercorp.nng.android.sdk.api.entity.banner.BannerItem

/**
 * A banner as a list or pager shows it: the item and the kind of cell it is drawn in.
 */
class BannerItemEntry(val viewType: BannerViewType, val bannerItem: BannerItem) {
    val model: BannerItem
        get() = bannerItem
}
