/*
 * Reads slot.view when run, not when built, so the record gets the view attached by then.
 */
package app.ui2

/**
 * Records the page just attached to [slot] under [tag].
 */
class PageTagOp(private val slot: StackSlot, private val tag: String) : () -> Unit {
    override fun invoke() {
        slot.record = StackRecord(tag, slot.view)
    }
}
