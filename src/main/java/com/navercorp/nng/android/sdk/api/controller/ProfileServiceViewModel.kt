/*
 * Each request goes through the service getter, which initializes the factory and builds a new
 * client on every access. All three calls are keyed by the platform id in the SDK's credentials,
 * and postGameId also sends the game id. Both instance and getInstance give a new object each
 * time.
 */
package com.navercorp.nng.android.sdk.api.controller

import api.ApiServiceFactory
import com.navercorp.nng.android.sdk.api.ApiCall
import com.navercorp.nng.android.sdk.api.entity.community.SimpleLounge
import com.navercorp.nng.android.sdk.api.entity.community.SimpleUser
import com.navercorp.nng.android.sdk.api.service.nng.NNGProfileService

/**
 * The logged-in member of the lounge: who they are, joining the lounge, the game id.
 */
class ProfileServiceViewModel private constructor() : ApiServiceViewModel() {

    private val service: NNGProfileService.ApiService
        get() {
            ApiServiceFactory.initialize()
            return ApiServiceFactory.createService(NNGProfileService) as NNGProfileService.ApiService
        }

    val loungeUser: ApiCall<SimpleUser>?
        get() = service.getLoungeUser(sdkConfigure.nngCredentials.platformId)

    fun postLoungeUser(): ApiCall<SimpleLounge>? = service.postLoungeUser(sdkConfigure.nngCredentials.platformId)

    fun postGameId(gameId: String): ApiCall<Any>? = service.postGameId(sdkConfigure.nngCredentials.platformId, gameId)

    companion object {
        // JvmName renames this getter so it doesn't clash on the JVM with the explicit
        // getInstance.
        @get:JvmName("instanceValue")
        val instance: ProfileServiceViewModel
            get() = ProfileServiceViewModel()

        @JvmStatic
        fun getInstance(): ProfileServiceViewModel = instance
    }
}
