/*
 * Gson fills the nullable raw fields. The public getters compute fallbacks on every read: an empty
 * list, SINGLE and LANDSCAPE.
 */
package com.navercorp.nng.android.sdk.api.entity.banner

import com.google.gson.annotations.SerializedName

/**
 * The home screen's banners: their groups, and the template and orientation they are laid out in.
 */
class BannerResponse(
    @SerializedName("bannerGroups") private val _bannerGroups: List<BannerGroup>?,
    @SerializedName("templateType") private val _templateType: String?,
    @SerializedName("layoutType") private val _layoutType: String?
) {
    val bannerGroups: List<BannerGroup>
        get() = _bannerGroups ?: emptyList()

    val templateType: TypeTemplate
        get() = TypeTemplate.values().find { it.name == _templateType } ?: TypeTemplate.SINGLE

    val layoutType: TypeLayout
        get() = TypeLayout.values().find { it.name == _layoutType } ?: TypeLayout.LANDSCAPE

    /**
     * jackpotStr is a lowercase label for each constant, separate from the name used for parsing.
     */
    enum class TypeTemplate(val jackpotStr: String) {
        SINGLE("single"),
        DUAL("dual"),
        LIST("list")
    }

    enum class TypeLayout(val jackpotStr: String) {
        LANDSCAPE("landscape"),
        PORTRAIT("portrait")
    }
}
