package com.navercorp.nng.android.sdk.api.controller

import app.auth.Platform
import app.auth.PlatformCredentialsStore
import com.navercorp.nng.android.sdk.api.util.nng.NNGApiRequestHeaderUtils
import nng.sdk.support.AnalyticsTracker

abstract class ApiServiceViewModel {
    /**
     * Read once at construction, so each view model holds whatever AnalyticsTracker.store
     * returned then.
     */
    val sdkConfigure : PlatformCredentialsStore = AnalyticsTracker.store
    var platform: Platform = Platform.NNG

    fun getHeaderMap(): Map<String, String> {
        return NNGApiRequestHeaderUtils.getHeaderMap()
    }
}
