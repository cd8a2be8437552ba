/*
 * Holds a plain board record and one shared all-boards constant; ALL_BOARD is the same instance as
 * ALL_BOARD_INFO under a second name.
 */
package com.navercorp.nng.android.sdk.api.entity.community

/**
 * A board; member-only boards can be read, or written to, only by members of the lounge.
 */
class BoardInfo(
    val boardId: Int,
    val boardName: String?,
    val memberAccessBoard: Boolean?,
    val memberWriteBoard: Boolean?
)

/**
 * Stands for every board of the lounge at once (board id 0).
 */
@JvmField
val ALL_BOARD_INFO = BoardInfo(0, "전체 게시판", false, false)

@JvmField
val ALL_BOARD = ALL_BOARD_INFO
