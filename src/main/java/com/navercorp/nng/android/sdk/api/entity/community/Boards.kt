package com.navercorp.nng.android.sdk.api.entity.community

/**
 * The boards of a lounge: those the user may read, those the user may write to. Both lists hold
 * group headers ("BOARD_GROUP") between the boards.
 */
class Boards(val accessibleBoardViews: List<Board>?, val writableBoardViews: List<Board>?)
