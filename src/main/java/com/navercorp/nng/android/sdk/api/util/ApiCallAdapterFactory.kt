/*
 * Retrofit asks this factory about each service method's return type. It answers for WebViewCall
 * and ApiCall and returns null for any other type, so Retrofit goes on to the next factory.
 */
package com.navercorp.nng.android.sdk.api.util

import app.holder.InstanceHolder
import com.navercorp.nng.android.core.api.entity.WebViewCall
import com.navercorp.nng.android.sdk.api.ApiCall
import network.UtilityHelper
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets service methods return ApiCall<T> (the call, run later by enqueue) or WebViewCall (the
 * request's URL and headers, for a web view).
 */
class ApiCallAdapterFactory(private val holder: InstanceHolder) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        if (rawType == WebViewCall::class.java) {
            return UtilityHelper.sharedInstance
        }
        // A raw ApiCall without a type argument is also refused, because the body type is read
        // from that argument.
        if (rawType != ApiCall::class.java || returnType !is ParameterizedType) {
            return null
        }
        // For ApiCall<List<PhotoUploadResponse>> this is List<PhotoUploadResponse>, the type the
        // response converter reads the body into.
        val bodyType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any, ApiCall<Any>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): ApiCall<Any> = ApiCall(call, true, false, holder)
        }
    }
}
