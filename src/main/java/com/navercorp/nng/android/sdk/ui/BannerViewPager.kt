/*
 * Shows banner pages in a ViewPager2 that is built inside this FrameLayout the first time the view
 * is attached to a window. The pager takes whatever BannerAdapter listAdapter holds at that moment
 * and gets a page-change listener that receives this outer view. setFullResponseData hands the
 * response straight to that adapter.
 */
package com.navercorp.nng.android.sdk.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import app.feed.BannerAdapter
import app.feed.BannerLayoutType
import app.feed.BannerPageChangeListener
import app.ui2.IndicatorRef
import com.navercorp.nng.android.sdk.api.entity.banner.BannerResponse

class BannerViewPager : FrameLayout {

    /**
     * Assign a different adapter before the first attach; after it, the pager keeps the instance
     * it captured.
     */
    var listAdapter: BannerAdapter = BannerAdapter(BannerLayoutType.PAGE)
    var viewPagerCallback: IndicatorRef? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The pager built on the first attach stays; a later attach adds no second one.
        if (childCount > 0) return
        addView(
            ViewPager2(context).apply {
                adapter = listAdapter
                // The listener is given the outer BannerViewPager, not the ViewPager2 it is
                // registered on.
                val pageTransform = BannerPageChangeListener(this@BannerViewPager)
                registerOnPageChangeCallback(pageTransform)
            },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
    }

    fun setFullResponseData(response: BannerResponse) {
        (this.listAdapter).bannerResponse = response
    }
}
