package ui.view

import androidx.recyclerview.widget.RecyclerView
import com.navercorp.nng.android.sdk.ui.custom.QuickHeaderView

// Slides the header up with the scroll, never further than its own height and never below 0
class HeaderScrollListener(val header: QuickHeaderView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // dy is positive when the list scrolls down. Example: height 100, translationY -90, dy 30
        // gives -120, clamped to -100.
        var newY = header.translationY - dy
        if (newY < -header.height) newY = -header.height.toFloat()
        header.translationY = if (newY > 0f) 0f else newY
    }
}
