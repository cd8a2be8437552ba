/*
 * The login hook reports through a Boolean callback; the logout hook reports nothing.
 */
package com.navercorp.navergamesdk.nidadapter

/**
 * What the SDK does right after a login (load the lounge user, then report) and after a logout.
 */
interface AfterLoginProcessor {
    fun executeLoginProcess(callback: (Boolean) -> Unit)
    fun executeLogoutProcess()
}
