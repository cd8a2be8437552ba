package com.navercorp.nng.android.sdk.api.entity.community

/**
 * The id an article got for a temporary id.
 */
class FeedId(val feedId: Long)
