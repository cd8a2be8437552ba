package com.navercorp.nng.android.sdk.api.entity.community

/**
 * An article as a board's list shows it; a blocked writer's article is shown greyed out.
 */
class SimpleFeed(
    val feedId: Long,
    val title: String?,
    val nickName: String?,
    val createdDate: String?,
    val commentCount: Int,
    val buffCount: Int,
    val imageCount: Int,
    val hasVideo: Boolean,
    val thumbnailUrl: String?,
    val blocked: Boolean
)
