/*
 * Board wraps a BoardInfo so list code can read a row's name and id directly. Header rows carry no
 * BoardInfo, so those getters fall back to null and 0 instead of failing.
 */
package com.navercorp.nng.android.sdk.api.entity.community;

/**
 * One row of a board list: a group header (viewType "BOARD_GROUP", with groupName) or a board.
 */
public final class Board {
    private String viewType;
    private String groupName;
    private BoardInfo board;

    public Board(String viewType, String groupName, BoardInfo board) {
        this.viewType = viewType;
        this.groupName = groupName;
        this.board = board;
    }

    public String getViewType() {
        return viewType;
    }

    public String getGroupName() {
        return groupName;
    }

    /** Null for a group header. */
    public BoardInfo getBoard() {
        return board;
    }

    public String getBoardName() {
        return board == null ? null : board.getBoardName();
    }

    public int getBoardId() {
        // A header row reports 0, the same id ALL_BOARD_INFO uses, so the id alone cannot tell a
        // header from the all-boards entry; check viewType first.
        return board == null ? 0 : board.getBoardId();
    }
}
