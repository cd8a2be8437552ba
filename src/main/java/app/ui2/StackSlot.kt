package app.ui2

/**
 * Tracks one slot's current record, its attached view, and its records.
 */
class StackSlot(stackingListener: FragmentStackManager) {


    var currentRecord: StackRecord? = null
    var currentFragment: BaseStackView? = null

    val records = ArrayList<() -> Unit>()

    /** The steps the stack runs for this slot, in order. */
    val actions: MutableList<() -> Unit>
        get() = records
    var view: BaseStackView?
        get() = currentFragment
        set(value) { currentFragment = value }
    var record: StackRecord?
        get() = currentRecord
        set(value) { currentRecord = value }

}
