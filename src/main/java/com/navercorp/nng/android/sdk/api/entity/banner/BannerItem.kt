/*
 * Gson model of one banner entry. landingType turns the raw string into a TypeLanding, and
 * clickBanner either passes a tap to an ActionClickListener or only logs the item.
 */
package com.navercorp.nng.android.sdk.api.entity.banner

import android.view.View
import app.feed.ActionClickListener
import app.logging.LoggerFactory
import com.google.gson.annotations.SerializedName

data class BannerItem(
    val title: String?,
    val imageUrl: String?,
    val imageWidth: Int,
    val imageHeight: Int,
    @SerializedName("landingType") private val _landingType: String?,
    val feedId: Long,
    val url: String?,
    val quickMenuId: Int?,
    val boardId: Int?,
    val aosScheme: String?,
    val iosScheme: String?
) {
    /**
     * Uses case-sensitive name matching: "MENU" gives MENU, and null or any unmatched string falls
     * back to FEED.
     */
    val landingType: BannerGroup.TypeLanding
        get() = BannerGroup.TypeLanding.values().find { it.name == _landingType } ?: BannerGroup.TypeLanding.FEED

    /**
     * A tap on this banner: logs the click, then lands where the banner points.
     */
    fun clickBanner(view: View?, response: BannerResponse?) {
        // The listener needs both the view and the response; if either is null, no click is
        // dispatched and the item is only logged.
        if (view != null && response != null) {
            ActionClickListener(0, response, this).onClick(view)
        } else {
            LoggerFactory.logItem(this)
        }
    }
}
