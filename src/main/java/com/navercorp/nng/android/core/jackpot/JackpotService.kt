/*
 * A Retrofit interface for the events POST, plus a companion that serves as its service config.
 * create initializes the factory before every build and casts the new client.
 */
package com.navercorp.nng.android.core.jackpot

import api.ApiServiceFactory
import app.service.ServiceConfig
import com.navercorp.nng.android.core.api.entity.JackpotResponse
import com.navercorp.nng.android.sdk.api.ApiCall
import com.navercorp.nng.android.sdk.api.Host
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The analytics server.
 */
interface JackpotService {
    interface ApiService {
        /**
         * JvmSuppressWildcards keeps the map's value type free of wildcards, which Retrofit
         * rejects in parameter types.
         */
        @POST("jackpot/v1/events")
        fun send(@Body event: Map<String, @JvmSuppressWildcards Any?>): ApiCall<JackpotResponse>
    }

    companion object : ServiceConfig(Scheme.HTTPS, Host.JACKPOT, ApiService::class.java) {
        fun create(): ApiService {
            ApiServiceFactory.initialize()
            return ApiServiceFactory.createService(this) as ApiService
        }
    }
}
