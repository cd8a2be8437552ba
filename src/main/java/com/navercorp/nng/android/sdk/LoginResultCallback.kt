/*
 * Passes every result through unchanged, wrapping a function in a named class.
 */
package com.navercorp.nng.android.sdk

/**
 * Hands the login result on to [callback].
 */
class LoginResultCallback(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        callback(success)
    }
}
