/*
 * Deletes the stored row before freeing its id, so a resend running at the same time can't pick
 * the row up again.
 */
package com.navercorp.nng.android.core.jackpot

import app.jackpotdb.JackpotLogDao
import com.navercorp.nng.android.core.api.entity.JackpotResponse

/**
 * A kept event was sent: it leaves the log store.
 */
class KeptEventSentCallback(private val dao: JackpotLogDao, private val id: Long) : (JackpotResponse) -> Unit {
    override fun invoke(response: JackpotResponse) {
        dao.delete(id)
        KeptEventsResendCallback.sending.remove(id)
    }
}
