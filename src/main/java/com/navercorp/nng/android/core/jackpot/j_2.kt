package com.navercorp.nng.android.core.jackpot

import app.jackpotdb.JackpotLogDao
import com.google.gson.reflect.TypeToken
import com.navercorp.nng.android.core.api.entity.JackpotResponse
import com.navercorp.nng.android.sdk.api.settings.NNGGson
import nng.sdk.support.ApiErrorCallback
import nng.sdk.support.ApiResponseCallback

/**
 * An event went through: the events kept in the log store are sent again, each removed once sent.
 */
class j_2(private val dao: JackpotLogDao) : (JackpotResponse) -> Unit {
    override fun invoke(response: JackpotResponse) {
        val type = object : TypeToken<HashMap<String, Any?>>() {}.type
        for ((id, json) in dao.all()) {
            val body: HashMap<String, Any?> = NNGGson.get().fromJson(json, type)
            JackpotService.create().send(body).enqueue(ApiResponseCallback(g_2(dao, id), 3), ApiErrorCallback {})
        }
    }
}
