/*
 * Measures a FrameLayout so its height follows the width the parent offers. The ratio can come
 * from XML attributes or be set in code before the next measure.
 */
package com.navercorp.nng.android.sdk.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.navercorp.nng.android.sdk.R

/**
 * A frame whose height follows its width in the ratio verticalRatio : horizontalRatio (aspectType
 * 0, "aspectX"); with the ratio disabled it measures as a plain frame.
 */
class AspectRatioFrameLayout : FrameLayout {
    var aspectType: Int = 0
    var horizontalRatio: Int = 1
    var verticalRatio: Int = 1
    var disableAspectRatio: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Reads each attribute with the same default as its field, then recycles the TypedArray,
        // which must not be used afterwards.
        val values = context.obtainStyledAttributes(attrs, R.styleable.AspectRatio)
        aspectType = values.getInt(R.styleable.AspectRatio_aspect, 0)
        horizontalRatio = values.getInt(R.styleable.AspectRatio_horizontalRatio, 1)
        verticalRatio = values.getInt(R.styleable.AspectRatio_verticalRatio, 1)
        disableAspectRatio = values.getBoolean(R.styleable.AspectRatio_disableAspectRatio, false)
        values.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A disabled ratio, any other aspect type, or a horizontal ratio of 0 or less falls back
        // to normal measuring, which also avoids dividing by zero.
        if (disableAspectRatio || aspectType != 0 || horizontalRatio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // This uses integer math. Width 1080 with verticalRatio 9 and horizontalRatio 16 gives
        // 1080 * 9 / 16 = 607, with the remainder dropped. Both dimensions are then forced to
        // EXACTLY.
        val height = width * verticalRatio / horizontalRatio
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}
