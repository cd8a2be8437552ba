/*
 * Runs after any successful send and replays every stored event as its own POST. The shared
 * sending set tracks ids in flight. An id is added before its send and removed on error, or by
 * KeptEventSentCallback once its row is deleted.
 */
package com.navercorp.nng.android.core.jackpot

import app.jackpotdb.JackpotLogDao
import com.google.gson.reflect.TypeToken
import com.navercorp.nng.android.core.api.entity.JackpotResponse
import com.navercorp.nng.android.sdk.api.settings.NNGGson
import java.util.concurrent.ConcurrentHashMap
import nng.sdk.support.ApiErrorCallback
import nng.sdk.support.ApiResponseCallback

/**
 * An event went through: the events kept in the log store are sent again, each removed once sent.
 * A kept event already being sent is not sent again.
 */
class KeptEventsResendCallback(private val dao: JackpotLogDao) : (JackpotResponse) -> Unit {
    override fun invoke(response: JackpotResponse) {
        // The anonymous subclass keeps the full map type for Gson at run time.
        val type = object : TypeToken<HashMap<String, Any?>>() {}.type
        for ((id, json) in dao.all()) {
            // add returns false for an id already in flight, so overlapping resends skip it.
            if (!sending.add(id)) continue
            val body: HashMap<String, Any?> = NNGGson.get().fromJson(json, type)
            JackpotService.create().send(body).enqueue(ApiResponseCallback(KeptEventSentCallback(dao, id), 3), ApiErrorCallback { sending.remove(id) })
        }
    }

    companion object {
        /** Ids of the kept events on their way. */
        val sending: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    }
}
