package com.navercorp.nng.android.sdk

import com.navercorp.nng.android.sdk.api.exception.ApiCallExceptionHandler

/**
 * Joining the lounge failed; handled the default way.
 */
class JoinFailureCallback : ApiCallExceptionHandler()
