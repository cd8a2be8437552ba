package com.navercorp.nng.android.sdk

import com.navercorp.nng.android.sdk.api.ApiCallbackForUiThread

/**
 * The game id was posted; nothing more to do.
 */
class GameIdPostedCallback : ApiCallbackForUiThread<Any>()
