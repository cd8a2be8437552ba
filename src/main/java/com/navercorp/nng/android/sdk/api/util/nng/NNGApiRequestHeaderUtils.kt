/*
 * Builds the header maps sent with SDK calls: client id and secret from the analytics store's
 * credentials, plus a Bearer token when the current activity reports a logged-in Naver account.
 * getHeaderMap also carries a User-Agent, while getWebViewHeaderMap omits it.
 */
package com.navercorp.nng.android.sdk.api.util.nng

import android.app.Activity
import com.navercorp.navergamesdk.nidadapter.NaverLoginAdapter
import com.navercorp.nng.android.sdk.LoungeUtils
import nng.sdk.support.AnalyticsTracker

object NNGApiRequestHeaderUtils {

    private const val PARAM_USER_AGENT = "User-Agent"
    /**
     * Two placeholders are filled: the platform's http.agent property first, then a fixed string;
     * the two spaces before NAVER stay in the output.
     */
    private const val USER_AGENT_FORMAT = "%s  NAVER(client; glink; 100; %s)"
    private const val PARAM_NAVER_CLIENT_ID = "X-Naver-Client-Id"
    private const val PARAM_NAVER_CLIENT_SECRET = "X-Naver-Client-Secret"
    private const val PARAM_NAVER_AUTH = "Authorization"
    fun getHeaderMap(): MutableMap<String, String> {
        val requests = mutableMapOf<String, String>()
        requests[PARAM_USER_AGENT] = getPlusUserAgent()
        requests[PARAM_NAVER_CLIENT_ID] = AnalyticsTracker.store.nngCredentials.clientId
        requests[PARAM_NAVER_CLIENT_SECRET] = AnalyticsTracker.store.nngCredentials.clientSecret
        val activity = LoungeUtils.getCurrentActivity()
        // With no current activity, or a logged-out one, the comparison to true fails and no
        // Authorization header is added.
        if (activity?.let {
                NaverLoginAdapter.isLogin(it)
            } == true) {
            requests[PARAM_NAVER_AUTH] = "Bearer " + NaverLoginAdapter.token(
                activity
            )
        }

        return requests
    }

    fun getPlusUserAgent(): String {
        return String.format(
            USER_AGENT_FORMAT,
            System.getProperty("http.agent"),
            "1.3.8"
        )
    }

    /**
     * Same headers as getHeaderMap apart from User-Agent.
     */
    fun getWebViewHeaderMap(): MutableMap<String, String> {
        val requests = mutableMapOf<String, String>()
        requests[PARAM_NAVER_CLIENT_ID] = AnalyticsTracker.store.nngCredentials.clientId
        requests[PARAM_NAVER_CLIENT_SECRET] = AnalyticsTracker.store.nngCredentials.clientSecret
        val activity = LoungeUtils.getCurrentActivity()
        if (activity?.let {
                NaverLoginAdapter.isLogin(it)
            } == true) {
            requests[PARAM_NAVER_AUTH] = "Bearer " + NaverLoginAdapter.token(
                activity
            )
        }

        return requests
    }
}
