/*
 * Stand-in for the outside sign-in SDK (com.navercorp.nid), which can't be had here: it keeps the
 * login state and token in memory. No login page exists; a login started by authenticate() waits
 * until a test or the example answers it with finishLogin(token) or cancelLogin().
 */
package com.navercorp.nid

import android.content.Context
import com.navercorp.nid.oauth.NidOAuthLoginState
import com.navercorp.nid.oauth.OAuthLoginCallback

object NaverIdLoginSDK {
    private var state = NidOAuthLoginState.NEED_INIT
    private var accessToken: String? = null
    private var pending: OAuthLoginCallback? = null

    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {
        // Ignores all four arguments, which the real SDK stores for its login requests.
        if (state == NidOAuthLoginState.NEED_INIT) state = NidOAuthLoginState.NEED_LOGIN
    }

    fun getState(): NidOAuthLoginState = state

    fun setRequiredCustomTabsReAuth(required: Boolean) {
    }

    fun authenticate(context: Context, callback: OAuthLoginCallback) {
        if (state == NidOAuthLoginState.NEED_INIT) {
            callback.onError(-1, "not initialized")
            return
        }
        pending = callback
    }

    fun getAccessToken(): String? = accessToken

    fun logout() {
        accessToken = null
        if (state == NidOAuthLoginState.OK) state = NidOAuthLoginState.NEED_LOGIN
    }

    /** Answers the pending login as the sign-in page would after the user logged in. */
    fun finishLogin(token: String) {
        accessToken = token
        state = NidOAuthLoginState.OK
        pending?.also { pending = null }?.onSuccess()
    }

    /** Answers the pending login as the sign-in page would after the user backed out. */
    fun cancelLogin() {
        pending?.also { pending = null }?.onFailure(0, "user_cancel")
    }
}
