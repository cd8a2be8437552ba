/*
 * Checks PriorityLinearLayout's measuring with right gravity. When the children do not fit, the
 * leftmost weighted child gives up width first, while the weighted child to its right keeps its
 * asked width. If fixed children alone overflow, the shrinking child is clamped at zero rather
 * than given a negative width.
 */
package com.navercorp.nng.android.sdk.ui.custom

import android.view.View
import android.view.View.MeasureSpec
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PriorityLinearLayoutTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Every child is 10 high; the weight marks which children may give up width.
     */
    private fun child(width: Int, weight: Float) = View(context).apply { layoutParams = LinearLayout.LayoutParams(width, 10, weight) }

    private fun LinearLayout.measureAt(width: Int) =
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(10, MeasureSpec.EXACTLY))

    @Test
    fun aRightAlignedLayoutShrinksItsLeftmostWeightedChildToTheWidthLeftButNotBelowNothing() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.gravity, "right").build()
        val layout = PriorityLinearLayout(context, attrs)
        val left = child(80, 1f)
        val right = child(80, 1f)
        val fixed = child(60, 0f)
        listOf(left, right, fixed).forEach { layout.addView(it) }
        // At width 100 the left child is expected to shrink to 40, while the right weighted child
        // keeps its 80.
        layout.measureAt(100)
        assertEquals(listOf(40, 80), listOf(left.measuredWidth, right.measuredWidth))

        // A 120-wide fixed child alone exceeds the 100 available, so the width left is negative
        // and the left child must clamp to 0.
        fixed.layoutParams = LinearLayout.LayoutParams(120, 10)
        layout.measureAt(100)
        assertEquals(0, left.measuredWidth)
    }
}
