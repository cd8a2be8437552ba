/*
 * Adds a fixed gap between the cells of a horizontal list.
 */
package app.feed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps [spacing] pixels between the cells of a horizontal list.
 */
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only cells after the first get a left gap, so with spacing 8 the first cell sits flush;
        // a view with no adapter position (-1) gets none.
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = spacing
    }
}
