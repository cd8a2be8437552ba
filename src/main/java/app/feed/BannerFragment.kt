/*
 * Shows a banner screen that picks its layout from each banner group of a BannerResponse: a paged
 * carousel with dot indicators, or a list layout holding one image and a horizontal list.
 * createView must run first, because it fills root and the list, pager and error containers that
 * the other methods reach through nullable fields. attachKeyboardListener enqueues the banner
 * request, with BannerResponseCallback taking the reply and ApiErrorCallback the failure, and
 * onReceiveData fills the views from a response. isHandlingBack tells whether the carousel keeps
 * back presses, and onHide sends a scene-enter log built from recentBannerResponse.
 */
package app.feed

import android.app.Activity
import android.os.Bundle
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.analytics.CommunityEvents
import app.ui2.BaseStackView
import event.SceneEvent
import com.navercorp.nng.android.glideadapter.GlideAdapter
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.R
import com.navercorp.nng.android.sdk.api.controller.BannerServiceViewModel
import com.navercorp.nng.android.sdk.api.entity.banner.BannerResponse
import com.navercorp.nng.android.sdk.ui.BannerViewPager
import com.navercorp.nng.android.sdk.ui.custom.CommonApiErrorLayout
import com.navercorp.nng.android.sdk.ui.custom.IndicatorView
import java.util.Locale
import nng.sdk.support.AnalyticsTracker
import nng.sdk.support.ApiErrorCallback

class BannerFragment(context: Activity) :
    BaseStackView(context) {
    lateinit var root: View
    var listContainer: ViewGroup? = null
    var pagerContainer: BannerViewPager? = null
    var errorContainer: CommonApiErrorLayout? = null
    lateinit var parentActivity: Activity
    override val tagName: String
        get() = "BannerFragment"

    /**
     * Returns true only when both containers exist, the pager is visible, the list is not, and the
     * pager adapter holds more than one item; for example a shown carousel of three banners keeps
     * the back press, while one banner or a missing adapter (count stays 0) lets it through.
     */
    override fun isHandlingBack(): Boolean {
        if (listContainer != null) {
            if (pagerContainer != null) {
                val isListShown = listContainer!!.visibility == View.VISIBLE
                val isPagerShown = pagerContainer!!.visibility == View.VISIBLE
                var itemCount = 0
                if (pagerContainer!!.listAdapter != null) {
                    itemCount = pagerContainer!!.listAdapter!!.itemCount
                }
                if (isPagerShown && !isListShown && itemCount > 1) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Anything that is not a BannerResponse is ignored. Visibility is set per group, so the last
     * group with ordinal 0, 2, 3 or 4 decides whether the pager or the list shows; listView is
     * shared so every list-type group fills one BannerListContainer.
     */
    override fun onReceiveData(data: Any?) {
        if (data !is BannerResponse) {
            return
        }
        var listView: BannerListContainer? = null

        // 배너 타입을 통해 그리는 버너의 스타일을 결정해야 함.
        for (bannerGroup in data.bannerGroups) {
            // Ordinal 0 fills the pager, 2 fills the single-image list layout, 3 and 4 fill a
            // horizontal list, and any other ordinal is skipped.
            when (bannerGroup.bannerType.ordinal) {
                0 -> {
                    listContainer?.visibility = View.GONE
                    pagerContainer?.visibility = View.VISIBLE
                    pagerContainer?.viewPagerCallback = viewPagerCallback
                    pagerContainer?.setFullResponseData(data)
                    val pager = pagerContainer
                    if (pager != null) {
                        val bannerItems = bannerGroup.bannerItems
                        val indicator = pager.viewPagerCallback
                        if (indicator != null) {
                            // 배너 개수만큼 인디케이터 점을 추가하고 첫 번째 점을 선택 상태로 둠
                            val indicatorView = indicator as IndicatorView
                            val size = bannerItems.size
                            indicatorView.removeAllViews()
                            if (indicatorView.indicatorCount != size) {
                                indicatorView.indicatorCount = size
                            }
                            for (index in 0 until indicatorView.indicatorCount) {
                                val backgroundResId = indicatorView.indicatorResId
                                val dot = View(indicatorView.context)
                                dot.setBackgroundResource(backgroundResId)
                                // Sizes round dp to pixels by adding 0.5 before truncating: at
                                // density 3.0 a dot is 7 × 3 + 0.5 = 21.5, so 21 px, and each side
                                // margin is 2.5 × 3 + 0.5 = 8 px.
                                val width =
                                    (indicatorView.resources.displayMetrics.density * 7.0f + 0.5f).toInt()
                                val height =
                                    (indicatorView.resources.displayMetrics.density * 7.0f + 0.5f).toInt()
                                val params = LinearLayout.LayoutParams(width, height)
                                params.leftMargin =
                                    (indicatorView.resources.displayMetrics.density * 2.5f + 0.5f).toInt()
                                params.rightMargin =
                                    (indicatorView.resources.displayMetrics.density * 2.5f + 0.5f).toInt()
                                indicatorView.addView(dot, params)
                                dot.isSelected = index == 0
                            }
                        }
                        // The !! throws if the pager has no adapter; items are appended to the
                        // existing itemList, which is not cleared here.
                        val adapter = pager.listAdapter!!
                        for (item in bannerItems) {
                            adapter.itemList.add(BannerItemEntry(BannerViewType.SQUARE, item))
                        }
                        pager.listAdapter!!.notifyDataSetChanged()
                    }
                    val callback = viewPagerCallback
                    if (callback != null) {
                        // The indicator row is hidden when it has no dots, and otherwise shown
                        // only for two or more items, so a single banner shows no dot even though
                        // one was added above.
                        val useIndicators = bannerGroup.bannerItems.size > 1
                        val indicatorView = callback as IndicatorView
                        if (indicatorView.indicatorCount <= 0) {
                            indicatorView.visibility = View.GONE
                        } else {
                            indicatorView.visibility =
                                when (useIndicators) {
                                    true -> View.VISIBLE
                                    false -> View.GONE
                                }
                        }
                    }
                    continue
                }

                // Only the first item is used. If listContainer has an ImageView under
                // R.id.left_container, the item is shown there with its click handler and the loop
                // moves on; only without that view does it become a SQUARE header in the shared
                // list.
                2 -> {
                    listContainer?.visibility = View.VISIBLE
                    pagerContainer?.visibility = View.GONE
                    if (!bannerGroup.bannerItems.isEmpty()) {
                        val item = bannerGroup.bannerItems[0]
                        val rightImageView =
                            listContainer?.findViewById<ImageView>(R.id.left_container)

                        if (rightImageView != null) {
                            rightImageView.setOnClickListener(
                                object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        item.clickBanner(v, data)
                                    }
                                }
                            )

                            GlideAdapter.loadImage(
                                ActivityState.getCurrentActivity(),
                                item.imageUrl,
                                rightImageView as ImageView?,
                                (true)
                            )
                            continue
                        }

                        if (listView == null) {
                            listView = BannerListContainer(context)
                        }
                        listView.setFullResponseData(data)
                        listView.listAdapter.headerList.add(
                            BannerItemEntry(BannerViewType.SQUARE, item)
                        )
                        listView.listAdapter.notifyDataSetChanged()
                    }
                }

                // Every item is appended as a LIST entry, so two such groups end up in one list in
                // group order.
                3, 4 -> {
                    pagerContainer?.visibility = View.GONE
                    listContainer?.visibility = View.VISIBLE
                    if (listView == null) {
                        listView = BannerListContainer(context)
                    }
                    listView.setFullResponseData(data)
                    val adapter = listView.listAdapter
                    for (item in bannerGroup.bannerItems) {
                        adapter.itemList.add(BannerItemEntry(BannerViewType.LIST, item))
                    }
                    listView.listAdapter.notifyDataSetChanged()
                }

                else -> {}
            }
        }

        // The list is attached once after the loop, filling right_container with -1 (MATCH_PARENT)
        // in both directions, and only if listContainer holds that view.
        if (listView != null) {
            val rightViewGroup = listContainer?.findViewById<FrameLayout>(R.id.right_container)
            if (rightViewGroup != null) {
                rightViewGroup.addView(
                    listView,
                    FrameLayout.LayoutParams(-1, -1)
                )
            }
        }
    }

    /**
     * Reset to false on each onShow; while it is true, sendHomeBannerLog sends nothing.
     */
    var sendSceneEnter = false
    override fun onShow() {
        sendSceneEnter = false
    }

    override fun onHide() {
        sendHomeBannerLog()
    }

    override fun onRestoreState(bundle: Bundle?) {
    }

    override fun attachKeyboardListener(view: View?, bundle: Bundle?) {
        super.attachKeyboardListener(view, bundle)
        // The reply goes to BannerResponseCallback with this view and the current activity, and
        // failures go to ApiErrorCallback.
        BannerServiceViewModel.getInstance().banners.enqueue(
            BannerResponseCallback(this, ActivityState.getCurrentActivity()),
            ApiErrorCallback(this, 4)
        )
    }

    override fun createView(layoutInflater: LayoutInflater): View? {
        // With attachToRoot true, inflate returns the parent, so root is this view itself; the
        // lookups below search it, and the centered MATCH_PARENT params are set on it.
        root = layoutInflater.inflate(R.layout.nng_frag_main, this, true)
        listContainer = root.findViewById(R.id.banner_layout)
        pagerContainer = root.findViewById(R.id.pager_layout)
        errorContainer = root.findViewById(R.id.error_layout)

        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER
        root.setLayoutParams(params)

        return root
    }

    var recentBannerResponse: BannerResponse? = null

    // 홈화면 배너 이벤트 로그
    fun sendHomeBannerLog() {
        // Nothing is sent while sendSceneEnter is true or recentBannerResponse is null; otherwise
        // template and orientation are uppercased with the default locale and sent with the lounge
        // id.
        if (sendSceneEnter) {
            return
        }
        recentBannerResponse?.let {
            CommunityEvents.send_scene_enter(
                SceneEvent.HOME_BANNER,
                Pair("lounge_id", AnalyticsTracker.lounge.loungeId),
                Pair(
                    "template_type",
                    it.templateType.jackpotStr.uppercase(Locale.getDefault())
                ),
                Pair(
                    "orientation",
                    it.layoutType.jackpotStr.uppercase(Locale.getDefault())
                )
            )
        }
    }
}
