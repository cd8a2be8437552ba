package com.navercorp.nng.android.sdk.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import ui.view.HeaderScrollListener

class QuickHeaderView : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * One listener per view, bound to it. getOnScrollListener returns this same instance every
     * time, so it can be removed from a RecyclerView by that reference.
     */
    private val scrollListener = HeaderScrollListener(this)
    fun getOnScrollListener(): RecyclerView.OnScrollListener {
        return scrollListener
    }

}
