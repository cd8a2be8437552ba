package com.navercorp.nng.android.sdk.api.exception

/**
 * A failed API call: the HTTP code, the server's error code and the message to show.
 */
open class ApiCallException(val httpCode: Int, val errorCode: Int, message: String?) : Exception(message)
