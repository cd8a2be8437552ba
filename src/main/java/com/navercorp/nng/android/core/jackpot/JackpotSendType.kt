/*
 * One delivery mode, the only value send can be given.
 */
package com.navercorp.nng.android.core.jackpot

/**
 * How an analytics event goes out: sent directly (kept in the log store until it is sent).
 */
enum class JackpotSendType {
    DIRECT
}
