/*
 * Stand-in for the outside sign-in SDK's login state (com.navercorp.nid), which can't be had here.
 */
package com.navercorp.nid.oauth

/**
 * Lacks the real SDK's NEED_REFRESH_TOKEN state.
 */
enum class NidOAuthLoginState {
    NEED_INIT,
    NEED_LOGIN,
    OK
}
