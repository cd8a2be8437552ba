/*
 * Gson model of a banner group, exposing its raw type string and item list as a typed enum and a
 * non-null list.
 */
package com.navercorp.nng.android.sdk.api.entity.banner

import com.google.gson.annotations.SerializedName

data class BannerGroup (
    @SerializedName("bannerType") val _bannerType: String?,
    @SerializedName("list") private val _bannerItems: List<BannerItem>?
) {
    /**
     * Matches by enum name and is case-sensitive, so "IMAGE_LIST" gives IMAGE_LIST, while null,
     * "image_list" or an unknown value gives IMAGE_SINGLE.
     */
    val bannerType: TypeBanner
        get() = TypeBanner.values().find { it.name == _bannerType } ?: TypeBanner.IMAGE_SINGLE
    val bannerItems: List<BannerItem>
            get() = _bannerItems ?: emptyList()

    enum class TypeLanding {
        FEED,
        MENU,
        SCHEME
    }

    /**
     * The code values play no part in parsing, which uses only the names.
     */
    enum class TypeBanner(val code: Int) {
        IMAGE_SINGLE(1),
        NOTICE_SINGLE(2),
        IMAGE_DUAL_MAIN(11),
        IMAGE_DUAL_SUB(12),
        IMAGE_LIST(21)
    }
}
