/*
 * Shares the call adapter with CommonApiCallSupporter, but uses NNGConverterFactory for bodies. It
 * also adds NNGApiIntercepter, which every request to the lounge servers passes through.
 */
package com.navercorp.nng.android.sdk.api.util

import app.holder.InstanceHolder
import com.navercorp.nng.android.sdk.api.util.nng.NNGApiIntercepter
import network.ApiCallSupporter
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * The lounge's own servers: enveloped JSON, and the client and login headers on every request.
 */
object NNGApiCallSupporter : ApiCallSupporter {
    override fun getRetrofitCallAdapterFactory(holder: InstanceHolder): CallAdapter.Factory = ApiCallAdapterFactory(holder)

    override val retrofitConverterFactory: Converter.Factory = NNGConverterFactory()

    override val okHttpInterceptors: List<Interceptor> = listOf(NNGApiIntercepter())

    /**
     * There is no fixed header map here.
     */
    override val headers: Map<String, String?>? = null
}
