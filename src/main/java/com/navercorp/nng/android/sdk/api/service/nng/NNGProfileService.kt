/*
 * Declares the member endpoints of a lounge on the API host. Every path ends in "members/me", so
 * each call concerns whichever member the request is sent for.
 */
package com.navercorp.nng.android.sdk.api.service.nng

import app.service.ServiceConfig
import com.navercorp.nng.android.sdk.api.ApiCall
import com.navercorp.nng.android.sdk.api.Host
import com.navercorp.nng.android.sdk.api.entity.community.SimpleLounge
import com.navercorp.nng.android.sdk.api.entity.community.SimpleUser
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The logged-in member of a lounge: who they are, joining, and the game they play.
 */
interface NNGProfileService {
    interface ApiService {
        @GET("community/v1/lounges/{loungeId}/members/me")
        fun getLoungeUser(@Path("loungeId") platformId: String): ApiCall<SimpleUser>

        /**
         * A POST to the same path that getLoungeUser reads joins the lounge; the answer describes
         * the lounge, not the member.
         */
        @POST("community/v1/lounges/{loungeId}/members/me")
        fun postLoungeUser(@Path("loungeId") platformId: String): ApiCall<SimpleLounge>

        /**
         * The game id is sent as a query parameter, not in a body. The response type is Any, so no
         * model is read from the answer.
         */
        @POST("community/v1/lounges/{loungeId}/members/me/game-id")
        fun postGameId(@Path("loungeId") platformId: String, @Query("gameId") gameId: String): ApiCall<Any>
    }

    companion object : ServiceConfig(Scheme.HTTPS, Host.NNG_API, ApiService::class.java)
}
