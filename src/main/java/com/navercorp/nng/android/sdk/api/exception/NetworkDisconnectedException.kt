package com.navercorp.nng.android.sdk.api.exception

import java.io.IOException

/**
 * No network, the SDK not set up, or the connection failed.
 */
class NetworkDisconnectedException(message: String?) : IOException(message)
