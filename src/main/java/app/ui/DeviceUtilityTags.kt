package app.ui

import app.logging.Logger

abstract class DeviceUtilityTags {

    companion object {
        // Makes sure the logger class is initialised.
        init {
            // The value read is discarded; only the side effect of loading Logger matters.
            Logger.isEnabled
        }
    }
}
