package app.util

import app.ui.DatabaseHelperFactory

/**
 * The accessor form under which the analytics params read the device id.
 */
fun DatabaseHelperFactory.getDeviceId(): String = deviceId
