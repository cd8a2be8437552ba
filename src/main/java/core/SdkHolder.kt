/*
 * The flag is volatile, so a write on one thread is seen by reads on all others.
 */
package core

/**
 * Whether the SDK has been set up; calls made before fail as if offline.
 */
object SdkHolder {
    class State {
        @Volatile
        var isInitialized: Boolean = false
    }

    @JvmField
    val state = State()
}
