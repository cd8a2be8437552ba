/*
 * The body is built from the common params, then attributes, then extras, so on a shared key the
 * later map wins. It goes out as one asynchronous POST. Success triggers a resend of stored
 * events, and an error stores this body as JSON for that resend.
 */
package com.navercorp.nng.android.core.jackpot

import app.jackpotdb.JackpotLogDao
import app.logging.LoggerFactory
import app.util.JackpotParamsBuilder
import com.navercorp.nng.android.sdk.api.settings.NNGGson
import network.UtilityHelper
import nng.sdk.support.ApiErrorCallback
import nng.sdk.support.ApiResponseCallback

/**
 * One analytics event: what happened ([attributes]: action_id, scene_id, classifier) and its
 * details ([extras]), sent with the SDK's common params to the analytics server. An event that
 * can't be sent is kept in the log store and sent after the next one that goes through.
 */
class JackpotEvent {
    val attributes = HashMap<String, Any?>()
    val extras = HashMap<String, Any?>()

    fun send(sendType: JackpotSendType) {
        // Without an app context the event is dropped, neither sent nor stored.
        val context = LoggerFactory.getAppContext() ?: return
        val body = HashMap<String, Any?>(JackpotParamsBuilder(context).buildParams())
        body.putAll(attributes)
        body.putAll(extras)
        val dao = UtilityHelper.sharedInstance.getLogDatabase(context)
        val call = JackpotService.create().send(body)
        call.enqueue(ApiResponseCallback(KeptEventsResendCallback(dao), 2), ApiErrorCallback { dao.insert(NNGGson.get().toJson(body)) })
    }
}
