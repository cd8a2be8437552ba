package com.navercorp.nng.android.core.jackpot

import app.jackpotdb.JackpotLogDao
import com.navercorp.nng.android.core.api.entity.JackpotResponse

/**
 * A kept event was sent: it leaves the log store.
 */
class g_2(private val dao: JackpotLogDao, private val id: Long) : (JackpotResponse) -> Unit {
    override fun invoke(response: JackpotResponse) {
        dao.delete(id)
        j_2.sending.remove(id)
    }
}
