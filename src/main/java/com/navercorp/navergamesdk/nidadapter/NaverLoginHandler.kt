/*
 * Collects who must hear a login result and runs the after-login processing between login and
 * notification. run passes a success through the AfterLoginProcessor before calling sendResult,
 * while a failure goes straight to sendResult.
 */
package com.navercorp.navergamesdk.nidadapter

class NaverLoginHandler {
    var defaultLoggedInListener: ((Boolean) -> Unit)? = null
    var loginAdapterHandler: AfterLoginProcessor? = null
    var loggedInListeners: ArrayList<((Boolean) -> Unit)?> = arrayListOf()

    fun addTempListener(listener: ((Boolean) -> Unit)?) {
        listener?.apply {
            loggedInListeners.add(this)
        }
    }

    fun addLoginAdapter(executor: AfterLoginProcessor) {
        loginAdapterHandler = executor
    }

    fun executeLoginProcess(callback: (Boolean) -> Unit) {
        loginAdapterHandler?.executeLoginProcess(callback)
    }

    fun executeLogoutProcess() {
        loginAdapterHandler?.executeLogoutProcess()
    }

    /**
     * A failed login skips after-login processing and tells the listeners false at once.
     */
    fun run(success: Boolean) {
        if (!success) {
            sendResult(success)
            return
        }

        // If loginAdapterHandler is null, nothing is sent; the processor's own Boolean is ignored
        // and listeners get success.
        executeLoginProcess { sendResult(success) }
    }

    fun sendResult(success: Boolean) {
        defaultLoggedInListener?.invoke(success)
        for (handler in loggedInListeners) {
            handler?.invoke(success)
        }
        // Temporary listeners fire once and are dropped; the default listener stays.
        loggedInListeners.clear()
    }
}
