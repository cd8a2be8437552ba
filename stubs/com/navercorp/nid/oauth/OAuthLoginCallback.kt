/*
 * Stand-in for the outside sign-in SDK's login callback (com.navercorp.nid), which can't be had here.
 */
package com.navercorp.nid.oauth

interface OAuthLoginCallback {
    fun onSuccess()
    fun onFailure(httpStatus: Int, message: String)
    fun onError(errorCode: Int, message: String)
}
