/*
 * Turns a view's locally visible rectangle into a whole-number share of its height, used as a
 * percentage.
 */
package oblerex

import android.graphics.Rect
import android.view.View

object CommonUtil {
    /** How much of [view]'s height is on screen, in percent. */
    fun getVisibilityPercents(view: View): Int {
        val rect = Rect()
        // Returns 0 when no part is visible or the view has no height yet, which also keeps the
        // division below from dividing by zero.
        if (!view.getLocalVisibleRect(rect) || view.height == 0) return 0
        // Integer division rounds down: 149 of 300 pixels visible gives 49.
        return rect.height() * 100 / view.height
    }
}
