/*
 * A horizontal, centered LinearLayout that satisfies IndicatorRef. It draws nothing itself and
 * only holds a dot count and the dot drawable for the code that adds the dots.
 */
package com.navercorp.nng.android.sdk.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.ui2.IndicatorRef
import com.navercorp.nng.android.sdk.R

/**
 * The dots under a pager, one per page; the dots are added by the page that owns the pager.
 */
class IndicatorView : LinearLayout, IndicatorRef {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Only stores the number; changing it adds or removes no views.
     */
    var indicatorCount: Int = 0

    /** The drawable of a dot, selected or not. */
    val indicatorResId: Int
        get() = R.drawable.nng_selector_indicator
}
