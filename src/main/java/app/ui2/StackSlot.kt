package app.ui2

/**
 * Tracks one slot's current record, its attached view, and its records.
 */
class StackSlot(stackingListener: FragmentStackManager) {


    var currentRecord: StackRecord? = null
    var currentFragment: BaseStackView? = null

    val records = ArrayList<StackRecord>()

}
