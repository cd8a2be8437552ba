/*
 * Supplies the Retrofit and OkHttp parts for hosts outside the lounge. These are the shared call
 * adapter, a plain Gson converter that reads the body as the target type itself, no interceptors
 * and no fixed headers.
 */
package com.navercorp.nng.android.sdk.api.util

import app.holder.InstanceHolder
import com.navercorp.nng.android.sdk.api.settings.NNGGson
import network.ApiCallSupporter
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Other servers: plain JSON, no extra headers.
 */
object CommonApiCallSupporter : ApiCallSupporter {
    override fun getRetrofitCallAdapterFactory(holder: InstanceHolder): CallAdapter.Factory = ApiCallAdapterFactory(holder)

    override val retrofitConverterFactory: Converter.Factory = GsonConverterFactory.create(NNGGson.get())

    override val okHttpInterceptors: List<Interceptor> = emptyList()

    override val headers: Map<String, String?>? = null
}
