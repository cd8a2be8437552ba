/*
 * Lets a callback be an anonymous subclass that overrides just onSuccess, as the join and board
 * callbacks in this code do.
 */
package com.navercorp.nng.android.sdk.api

/**
 * An ApiCallback whose events ApiCall delivers on the main thread; every event does nothing
 * unless overridden.
 */
open class ApiCallbackForUiThread<T> : ApiCallback<T> {
    override fun onPreExecute() {
    }

    override fun onPostExecute(isSuccess: Boolean) {
    }

    override fun onPreLoad(cachedResponse: T) {
    }

    override fun onSuccess(response: T) {
    }
}
