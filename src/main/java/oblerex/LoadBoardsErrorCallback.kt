package oblerex

import com.navercorp.nng.android.sdk.api.exception.ApiCallExceptionHandler

/**
 * The write screen's boards could not be loaded; handled the default way.
 */
class LoadBoardsErrorCallback : ApiCallExceptionHandler()
