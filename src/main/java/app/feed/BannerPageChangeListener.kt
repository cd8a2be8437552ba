/*
 * Keeps the pager's indicator dots in step with the page on screen.
 */
package app.feed

import androidx.viewpager2.widget.ViewPager2
import com.navercorp.nng.android.sdk.ui.BannerViewPager
import com.navercorp.nng.android.sdk.ui.custom.IndicatorView

/**
 * Selects the indicator dot of the page on screen.
 */
class BannerPageChangeListener(private val pager: BannerViewPager) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Does nothing unless the pager's callback is an IndicatorView; otherwise only the dot at
        // the selected index is marked, so page 2 of four selects the third dot.
        val indicator = pager.viewPagerCallback as? IndicatorView ?: return
        for (index in 0 until indicator.childCount) {
            indicator.getChildAt(index).isSelected = index == position
        }
    }
}
