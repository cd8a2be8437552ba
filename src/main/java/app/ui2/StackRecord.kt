/*
 * fragment is just another name for view, and toString gives only the tag.
 */
package app.ui2

/**
 * One page on the screen dialog's back stack: its tag and its view.
 */
class StackRecord(val tag: String, val view: BaseStackView?) {
    val fragment: BaseStackView?
        get() = view

    override fun toString(): String = tag
}
