package com.navercorp.nng.android.sdk

import com.navercorp.nng.android.sdk.api.exception.ApiCallExceptionHandler

/**
 * Posting the game id failed; handled the default way.
 */
class GameIdPostFailedHandler : ApiCallExceptionHandler()
