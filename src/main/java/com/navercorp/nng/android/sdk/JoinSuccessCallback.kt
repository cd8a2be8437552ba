/*
 * Keeps the base success handling, then reruns the login process. The joined lounge is handed to
 * the callback from that rerun's completion lambda.
 */
package com.navercorp.nng.android.sdk

import com.navercorp.navergamesdk.nidadapter.NaverLoginAdapter
import com.navercorp.nng.android.sdk.api.ApiCallbackForUiThread
import com.navercorp.nng.android.sdk.api.entity.community.SimpleLounge

/**
 * The user joined the lounge: reloads the lounge user (now a member), then goes on with [callback].
 */
class JoinSuccessCallback(private val callback: (SimpleLounge) -> Unit) : ApiCallbackForUiThread<SimpleLounge>() {
    override fun onSuccess(response: SimpleLounge) {
        super.onSuccess(response)
        NaverLoginAdapter.reexecuteLoginProcess { callback(response) }
    }
}
