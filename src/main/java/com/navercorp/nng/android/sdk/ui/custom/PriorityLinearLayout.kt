package com.navercorp.nng.android.sdk.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import kotlin.math.max
import kotlin.math.min

class PriorityLinearLayout : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Copy of the last value passed to setGravity. onMeasure reads it to pick the scan direction;
     * the starting value 0 scans left to right.
     */
    var mGravity = 0

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    // Children are measured starting from the aligned side; the child with a positive weight
    // gets the width the other children leave, but no more than its own measured width.
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // LinearLayout's own pass runs first so every child has a measured size. Its result for
        // this view is then replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val allFlag = mGravity
        var first: View? = null
        var totalWidth = 0
        var maxHeight = 0
        // END includes the RIGHT bits, so END also selects the right-to-left scan.
        val isRightAlign = (allFlag and Gravity.RIGHT) == Gravity.RIGHT
        val count = getChildCount()
        MeasureSpec.getMode(widthMeasureSpec)
        // Only the spec size is used, whatever its mode.
        val extraSpace = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()
        var minusRemainWidth = 0
        var remainWidth = 0
        var remainHeight = 0
        if (isRightAlign) {
            for (i in count - 1 downTo 0) {
                val childView = getChildAt(i)
                if (childView.visibility == View.VISIBLE) {
                    measureChild(childView, widthMeasureSpec, heightMeasureSpec)
                    val childLayoutW = childView.measuredWidth
                    val childLayoutH = childView.measuredHeight
                    maxHeight = max(maxHeight, childLayoutH)
                    // totalWidth sums widths without margins, while minusRemainWidth includes
                    // them.
                    totalWidth += childLayoutW
                    val lp = childView.getLayoutParams() as LayoutParams
                    val childRealWidth = lp.leftMargin + lp.rightMargin + childLayoutW
                    // With several weighted children the last one visited wins, and the earlier
                    // ones count toward neither sum. In the right-to-left scan that is the
                    // leftmost weighted child.
                    if (lp.weight > 0) {
                        remainWidth = childRealWidth
                        remainHeight = childView.measuredHeight
                        first = childView
                    } else {
                        minusRemainWidth += childRealWidth
                    }
                }
            }
        } else {
            for (i in 0 until count) {
                val childView = getChildAt(i)
                if (childView.visibility == View.VISIBLE) {
                    measureChild(childView, widthMeasureSpec, heightMeasureSpec)
                    val childLayoutW = childView.measuredWidth
                    val childLayoutH = childView.measuredHeight
                    maxHeight = max(maxHeight, childLayoutH)
                    totalWidth += childLayoutW
                    val lp = childView.getLayoutParams() as LayoutParams
                    val childRealWidth = lp.leftMargin + lp.rightMargin + childLayoutW
                    if (lp.weight > 0) {
                        remainWidth = childRealWidth
                        remainHeight = childView.measuredHeight
                        first = childView
                    } else {
                        minusRemainWidth += childRealWidth
                        continue
                    }
                }
            }
        }
        if (first != null) {
            // Example: 300 px inside padding, other children take 220 with margins, and the
            // weighted child measured 120 with margins. It is remeasured at min(80, 120) = 80, and
            // its own margins stay inside that width.
            val lm = MeasureSpec.makeMeasureSpec(
                max(0, min(extraSpace - minusRemainWidth, remainWidth)), MeasureSpec.EXACTLY
            )
            // Height is pinned to the weighted child's first-pass height.
            val hm = MeasureSpec.makeMeasureSpec(remainHeight, MeasureSpec.EXACTLY)
            first.measure(lm, hm)
        }
        val measuredHeight = maxHeight + getPaddingTop() + getPaddingBottom()
        val minHeight = max(measuredHeight, getSuggestedMinimumHeight())
        // Built from first-pass widths, so shrinking the weighted child does not narrow this
        // layout.
        val accumulatedW = totalWidth + getPaddingLeft() + getPaddingRight()
        setMeasuredDimension(
            resolveSizeAndState(accumulatedW, widthMeasureSpec, 0) or MeasureSpec.EXACTLY,
            resolveSizeAndState(minHeight, heightMeasureSpec, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Also records the value, since onMeasure decides alignment from mGravity.
     */
    override fun setGravity(gravity: Int) {
        super.setGravity(gravity)
        mGravity = gravity
    }
}
