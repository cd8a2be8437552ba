package app.ui

import app.logging.Logger

abstract class NetworkUtility {
    companion object {
        // Makes sure the logger class is initialised first.
        init {
            // Runs before logger below is created, since companion initialisers run in declaration
            // order.
            Logger.isEnabled
        }

        @JvmField
        val logger = Logger("NetworkUtility")
    }
}
