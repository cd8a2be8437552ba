/*
 * Stand-in for the outside sign-in SDK's token refresh (com.navercorp.nid), which can't be had
 * here: a token stays valid while the stand-in's login lasts.
 */
package com.navercorp.nid.oauth

import com.navercorp.nid.NaverIdLoginSDK

class NidOAuthLogin {
    suspend fun refreshToken(): Boolean = NaverIdLoginSDK.getState() == NidOAuthLoginState.OK
}
