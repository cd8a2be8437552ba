/*
 * Adds the given view to the given parent so it fills it, makes it visible and records it as the
 * slot's current view; does nothing if either is null.
 */
package app.ui2

import android.view.View
import android.view.ViewGroup

class AttachViewAction(private val view: BaseStackView?, private val parent: ViewGroup?, private val holder: StackSlot) : () -> Unit {
    override fun invoke() {
        view ?: return

        parent ?: return

        parent.addView(view, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
        view.setParentView(parent)
        view.setVisibility(View.VISIBLE)

        // Set only after the view is attached and shown.
        holder.currentFragment = view
    }
}
