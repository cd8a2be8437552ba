/*
 * Splits the two directions: responses go through the envelope converter and requests through a
 * plain Gson converter, both using the shared NNGGson instance.
 */
package com.navercorp.nng.android.sdk.api.util

import com.navercorp.nng.android.sdk.api.settings.NNGGson
import com.navercorp.nng.android.sdk.api.util.nng.converter.NNGApiResponseBodyConverter
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * Reads lounge responses out of their envelope and writes request bodies as JSON.
 */
class NNGConverterFactory : Converter.Factory() {
    private val gsonFactory = GsonConverterFactory.create(NNGGson.get())

    /**
     * Answers for every type, so no later converter factory is ever asked to read a response. The
     * type argument Any only satisfies construction; the target is the type passed in.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
        NNGApiResponseBodyConverter<Any>(NNGGson.get(), type)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? = gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
