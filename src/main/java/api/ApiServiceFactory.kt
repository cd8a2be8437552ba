/*
 * Builds Retrofit service proxies from a ServiceConfig. The domain's supporter supplies the call
 * adapter, the converter and extra OkHttp interceptors, and the header interceptor is added ahead
 * of them. The companion also keeps a volatile shared factory instance, which initialize sets up
 * through the dispatcher.
 */
package api

import app.holder.InstanceHolder
import app.service.ServiceConfig
import network.HeaderInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class ApiServiceFactory {

    companion object {
        @JvmField
        @Volatile
        var instance: ApiServiceFactory? = null

        private val dispatcher = CallbackDispatcher(0)

        /**
         * Makes sure the shared factory instance exists.
         */
        @JvmStatic
        fun initialize() = dispatcher.ensureSharedInstance()

        @JvmStatic
        fun createService(service: ServiceConfig): Any? {
            val holder = InstanceHolder.instance
            val scheme = service.scheme
            val domain = service.domain
            val retrofitBuilder = Retrofit.Builder()
                .baseUrl("${scheme.toString().lowercase()}://${domain.host}")
                .addCallAdapterFactory(domain.supporter.getRetrofitCallAdapterFactory(holder))
                .addConverterFactory(domain.supporter.retrofitConverterFactory)

            // Each timeout is 20000 ms, so connect, read and write each get 20 seconds.
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .writeTimeout(20000, TimeUnit.MILLISECONDS)
                .addInterceptor(HeaderInterceptor(domain))

            // The supporter's interceptors run after the header interceptor, because OkHttp
            // applies application interceptors in the order they are added.
            domain.supporter.okHttpInterceptors.forEach {
                okHttpClient.addInterceptor(it)
            }

            retrofitBuilder.client(okHttpClient.build())
            return retrofitBuilder.build().create(service.apiClass)
        }
    }
}
