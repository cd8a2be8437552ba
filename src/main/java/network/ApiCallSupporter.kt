/*
 * Each implementation supplies the parts that one server's Retrofit and OkHttp clients are put
 * together from. Only the call adapter factory needs an InstanceHolder, so it is a function while
 * the rest are properties.
 */
package network

import app.holder.InstanceHolder
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * How the Retrofit service of one server is built: call adapters, body converters, interceptors
 * and the headers sent with every request.
 */
interface ApiCallSupporter {
    fun getRetrofitCallAdapterFactory(holder: InstanceHolder): CallAdapter.Factory
    val retrofitConverterFactory: Converter.Factory
    val okHttpInterceptors: List<Interceptor>
    val headers: Map<String, String?>?
}
