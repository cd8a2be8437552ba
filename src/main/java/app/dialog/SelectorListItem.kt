/*
 * Pairs a row kind code with its text; label returns that same text.
 */
package app.dialog

/**
 * A row of the list dialog: [type] is its SelectorListItemType's ordinal + 1.
 */
class SelectorListItem(val type: Int, val text: String?) {
    val label: String?
        get() = text
}
