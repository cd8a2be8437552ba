/*
 * Adds the shared request headers from NNGApiRequestHeaderUtils to every outgoing OkHttp request
 * before passing it down the chain.
 */
package com.navercorp.nng.android.sdk.api.util.nng

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class NNGApiIntercepter : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder: Request.Builder = request.newBuilder();
        val requestHeader = request.headers.newBuilder()
        val requestHeaderMap = NNGApiRequestHeaderUtils.getHeaderMap()
        // add keeps any header of the same name already on the request, so both values are sent.
        requestHeaderMap.keys.forEach {
            requestHeader.add(it, requestHeaderMap.getValue(it))
        }
        builder.headers(requestHeader.build())
        val response = chain.proceed(builder.build())
        return response
    }
}
