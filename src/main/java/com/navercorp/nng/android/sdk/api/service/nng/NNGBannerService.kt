/*
 * Declares one Retrofit endpoint. The companion object passes the scheme, the API host and this
 * interface to ServiceConfig.
 */
package com.navercorp.nng.android.sdk.api.service.nng

import app.service.ServiceConfig
import com.navercorp.nng.android.sdk.api.ApiCall
import com.navercorp.nng.android.sdk.api.Host
import com.navercorp.nng.android.sdk.api.entity.banner.BannerResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The banners of a lounge's home screen.
 */
interface NNGBannerService {
    interface ApiService {
        /**
         * The path placeholder is named loungeId but the parameter is platformId; its value
         * becomes that path segment.
         */
        @GET("community/v1/lounges/{loungeId}/banners")
        fun getBanners(@Path("loungeId") platformId: String): ApiCall<BannerResponse>
    }

    companion object : ServiceConfig(Scheme.HTTPS, Host.NNG_API, ApiService::class.java)
}
