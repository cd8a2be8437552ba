/*
 * Each method returns a WebViewCall instead of running a request, so Retrofit only builds the URL
 * on the web host. ApiCallAdapterFactory routes that return type to UtilityHelper.
 */
package com.navercorp.nng.android.sdk.api.service.nng

import app.service.ServiceConfig
import com.navercorp.nng.android.core.api.entity.WebViewCall
import com.navercorp.nng.android.sdk.api.Host
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The lounge's web pages; each call gives the page's URL and headers to open in a web view.
 */
interface NNGCommunityWebService {
    interface ApiService {
        @GET("sdk_lounge/{loungeId}/board/detail/{articleId}")
        fun getOauthUrl(@Path("loungeId") platformId: String, @Path("articleId") articleId: Long): WebViewCall

        @GET("sdk_lounge/auth")
        fun getRequestAuthUrl(): WebViewCall
    }

    companion object : ServiceConfig(Scheme.HTTPS, Host.NNG_WEB, ApiService::class.java)
}
