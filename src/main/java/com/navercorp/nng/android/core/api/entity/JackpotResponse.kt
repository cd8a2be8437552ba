package com.navercorp.nng.android.core.api.entity

/**
 * The analytics server's answer to an event.
 */
class JackpotResponse(val result: String?)
