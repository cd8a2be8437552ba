/*
 * Inflates its layout into itself whichever constructor runs, because the init block runs for
 * both; the message and button views come from that layout.
 */
package com.navercorp.nng.android.sdk.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.navercorp.nng.android.sdk.R

/**
 * The error view of a screen: the message and a retry button.
 */
class CommonApiErrorLayout : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        LayoutInflater.from(context).inflate(R.layout.common_view_api_error, this, true)
    }
}
