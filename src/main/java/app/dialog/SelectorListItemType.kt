/*
 * Names the three row kinds a selector list dialog can show.
 */
package app.dialog

/**
 * The kinds of list dialog rows: a group header, a plain row, a row that shows its selection.
 */
enum class SelectorListItemType {
    GROUP,
    NORMAL,
    SELECTABLE
}
