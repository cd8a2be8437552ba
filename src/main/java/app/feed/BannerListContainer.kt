package app.feed

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.nng.android.sdk.R
import com.navercorp.nng.android.sdk.api.entity.banner.BannerResponse

@SuppressLint("ViewConstructor")
internal class BannerListContainer(context: Context) :
    FrameLayout(context!!) {
    var listAdapter: BannerAdapter

    init {
        this.listAdapter = BannerAdapter(BannerLayoutType.BANNER)
    }

    /**
     * The RecyclerView is built on the first attach, using nng_spacing between items. The adapter is
     * created in init, so callers can fill it before the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (childCount > 0) return
        val spacing = this.context.getResources().getDimensionPixelSize(R.dimen.nng_spacing)
        val listView = RecyclerView(context, null)
        listView.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        listView.setAdapter(listAdapter)
        listView.addItemDecoration(SpacingItemDecoration(spacing))
        this.addView(listView, FrameLayout.LayoutParams(-1, -1))
    }

    fun setFullResponseData(response: BannerResponse) {
        listAdapter.bannerResponse = (response)
    }
}
