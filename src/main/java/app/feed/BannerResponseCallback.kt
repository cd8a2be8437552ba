/*
 * Serves as the success callback for the banner fetch: it stores the response on BannerFragment
 * when any group is an image banner type, then hands the fragment's stored response on and sends
 * the home banner log.
 */
package app.feed

import android.app.Activity
import com.navercorp.nng.android.sdk.api.ApiCallbackForUiThreadWithProgress
import com.navercorp.nng.android.sdk.api.entity.banner.BannerGroup
import com.navercorp.nng.android.sdk.api.entity.banner.BannerResponse

class BannerResponseCallback(
    private val owner: BannerFragment,
    activity: Activity?
) : ApiCallbackForUiThreadWithProgress<BannerResponse>(activity) {
    override fun onSuccess(bannerResponse: BannerResponse) {
        super.onSuccess(bannerResponse)

        // An empty group list returns before onReceiveData and the log call.
        if (bannerResponse.bannerGroups.isEmpty()) return
        for (group in bannerResponse.bannerGroups) {
            // A null bannerType throws here; a response with no image group leaves
            // recentBannerResponse at whatever it held before, and that value is passed on at the
            // end.
            when (group.bannerType!!) {
                BannerGroup.TypeBanner.IMAGE_SINGLE,
                BannerGroup.TypeBanner.IMAGE_LIST,
                BannerGroup.TypeBanner.IMAGE_DUAL_MAIN,
                BannerGroup.TypeBanner.IMAGE_DUAL_SUB -> owner.recentBannerResponse = bannerResponse
                else -> {
                }
            }
        }
        owner.onReceiveData(owner.recentBannerResponse)
        owner.sendHomeBannerLog()
    }
}
