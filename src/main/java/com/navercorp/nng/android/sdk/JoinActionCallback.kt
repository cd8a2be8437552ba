/*
 * Ignores the lounge it receives and runs the action, fitting a no-argument step into a lounge
 * callback.
 */
package com.navercorp.nng.android.sdk

import com.navercorp.nng.android.sdk.api.entity.community.SimpleLounge

/**
 * After joining, runs [action].
 */
class JoinActionCallback(private val action: () -> Unit) : (SimpleLounge) -> Unit {
    override fun invoke(lounge: SimpleLounge) {
        action()
    }
}
