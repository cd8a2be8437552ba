/*
 * Subclasses override onErrors to show or handle a failure. processException is the single entry
 * point and picks the codes from the exception's type.
 */
package com.navercorp.nng.android.sdk.api.exception

import app.logging.LoggerFactory

/**
 * Turns the exception of a failed call into [onErrors] (HTTP code, server error code, message);
 * transport failures report 0 and 0. The default handling logs it.
 */
open class ApiCallExceptionHandler {
    fun processException(throwable: Throwable) {
        if (throwable is ApiCallException) {
            // A null message becomes an empty string, so onErrors always receives a non-null
            // message.
            onErrors(throwable.httpCode, throwable.errorCode, throwable.message ?: "")
        } else {
            onErrors(0, 0, throwable.message ?: "")
        }
    }

    open fun onErrors(errorCode: Int, subErrorCode: Int, errorMessage: String) {
        LoggerFactory.create("ApiCallExceptionHandler").d("onErrors %s %s %s", errorCode, subErrorCode, errorMessage)
    }
}
