/*
 * Resolves each service's scheme and host; setting the shared override switches every service at
 * once.
 */
package app.service

import app.holder.DomainConfig
import network.ApiCallSupporter

/**
 * A Retrofit service: its interface and the server it is called on. While [serverAddress] is set
 * ("host:port"), every service is called on that server over plain HTTP instead (a local server
 * standing in for the lounge's).
 */
abstract class ServiceConfig(
    private val defaultScheme: Scheme,
    private val server: DomainConfig,
    val apiClass: Class<*>
) {
    enum class Scheme { HTTP, HTTPS }

    val scheme: Scheme
        get() = if (serverAddress == null) defaultScheme else Scheme.HTTP

    /**
     * With an override set, each read builds a new DomainConfig that keeps the configured server's
     * ApiCallSupporter and swaps only the host.
     */
    val domain: DomainConfig
        get() = serverAddress?.let { address ->
            object : DomainConfig {
                override fun getHost(): String = address
                override fun getSupporter(): ApiCallSupporter = server.supporter
            }
        } ?: server

    companion object {
        /**
         * Volatile, so a change made on one thread is seen by calls on other threads.
         */
        @JvmStatic
        @Volatile
        var serverAddress: String? = null
    }
}
