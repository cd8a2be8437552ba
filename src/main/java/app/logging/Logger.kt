/*
 * Wraps android.util.Log. d, debug and log are the same call, and error logs a throwable without
 * formatting.
 */
package app.logging

import android.util.Log

/**
 * The SDK's logger: writes to logcat under the given tag while [isEnabled] is on. Messages with
 * arguments are formatted with String.format.
 */
class Logger(private val tag: String) {

    companion object {
        /**
         * Shared by every Logger, so turning it off silences all of them.
         */
        @JvmField
        var isEnabled = true
    }

    fun d(message: String?, vararg args: Any?) {
        if (isEnabled) Log.d(tag, format(message, args))
    }

    fun debug(message: String?, vararg args: Any?) = d(message, *args)

    fun log(message: String?, vararg args: Any?) = d(message, *args)

    fun error(message: String?, throwable: Throwable?) {
        if (isEnabled) Log.e(tag, message ?: "", throwable)
    }

    /**
     * With no arguments the message is used as is, so a lone % prints literally; d("page %d", 3)
     * writes "page 3", and a null message becomes empty.
     */
    private fun format(message: String?, args: Array<out Any?>): String =
        if (args.isEmpty()) message ?: "" else String.format(message ?: "", *args)
}
