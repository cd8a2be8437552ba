package com.navercorp.nng.android.sdk.api.entity.community

/**
 * The board an article is on, and whether only members may read it.
 */
class BoardAuthority(val boardId: Int, val memberAccessBoard: Boolean?)
