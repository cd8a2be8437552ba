package network

import app.holder.DomainConfig
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val domain: DomainConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val requestBuilder = original.newBuilder()
        val headerBuilder: Headers.Builder = original.headers.newBuilder()

        // Read on every request, so changed supporter headers apply to the next call.
        val headers = this.domain.supporter.headers
        if (headers != null) {
            for (key in headers.keys) {
                // add appends, so a header already on the request keeps its value alongside this
                // one. A null value is sent as an empty string.
                headerBuilder.add(key, headers[key] ?: "")
            }
        }

        requestBuilder.headers(headerBuilder.build())

        return chain.proceed(requestBuilder.build())
    }
}
