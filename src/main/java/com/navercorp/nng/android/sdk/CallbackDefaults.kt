/*
 * Exposes the shared no-op as a static field for Java callers.
 */
package com.navercorp.nng.android.sdk

import app.feed.NoOpAction

/**
 * The action that does nothing.
 */
object CallbackDefaults {
    @JvmField
    val INSTANCE: () -> Unit = NoOpAction.NO_OP
}
