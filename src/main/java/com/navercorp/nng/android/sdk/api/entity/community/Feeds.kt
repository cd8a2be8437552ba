/*
 * Keeps a board page's articles together with the cursor for the next page; Gson fills the two
 * fields from the envelope's key names.
 */
package com.navercorp.nng.android.sdk.api.entity.community

import com.google.gson.annotations.SerializedName
import com.navercorp.nng.android.sdk.api.entity.paging.Page
import com.navercorp.nng.android.sdk.api.entity.paging.Pageable

/**
 * One page of a board's articles: the envelope's "content" and its "paging".
 */
class Feeds(
    @SerializedName("content") val data: List<SimpleFeed>?,
    @SerializedName("paging") val page: Page?
) : Pageable {
    /**
     * Returns this same instance, not a copy.
     */
    val feeds: Feeds
        get() = this
}
