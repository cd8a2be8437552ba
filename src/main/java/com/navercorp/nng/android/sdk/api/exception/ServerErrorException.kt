package com.navercorp.nng.android.sdk.api.exception

/**
 * An error the server described in its response body.
 */
class ServerErrorException(httpCode: Int, errorCode: Int, errorMessage: String?) :
    ApiCallException(httpCode, errorCode, errorMessage)
