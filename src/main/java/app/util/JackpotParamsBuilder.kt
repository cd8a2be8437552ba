/*
 * Collects user, platform, app, locale and device fields into a flat string map. Fields are filled
 * one after another inside a single try block. An exception stops filling at the failing step and
 * is logged, and the partly filled map is still returned, so callers must cope with missing keys.
 * The device id comes from a shared DatabaseHelperFactory, which is created under its lock only
 * when no instance exists yet.
 */
package app.util

import android.content.Context
import android.os.Build
import app.logging.LoggerFactory
import app.prefs.UserKeyPrefs
import app.ui.CountryCodeResolver
import app.ui.DatabaseHelperFactory

class JackpotParamsBuilder(val context: Context) {
    val logger = LoggerFactory.getLogger("JackpotLogSender")

    fun buildParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        try {
            params["service_id"] = "nng"
            val userKeyPrefs = UserKeyPrefs()
            // The stored user key is read with a 0L default and cast to Long. A stored value of
            // another type throws ClassCastException, so the map ends before this key. A key of 0
            // becomes the "__UNKNOWN__" placeholder, while 42 becomes "42".
            val userKey = userKeyPrefs.getValue(userKeyPrefs.userKeyPrefKey, 0L) as Long
            params["user_key"] = if (userKey == 0L) "__UNKNOWN__" else userKey.toString()
            params["product"] = "sdk"
            params["os_name"] = "android"
            params["os_ver"] = Build.VERSION.RELEASE
            params["app_ver"] = "1.3.8"
            params["country"] = CountryCodeResolver.getCountryCode(LoggerFactory.getAppContext())
            val appContext = LoggerFactory.getAppContext()
            params["language"] = appContext.resources.configuration.locale.language
            var deviceIdProvider = DatabaseHelperFactory.instance
            if (deviceIdProvider == null) {
                // The instance is read again inside the lock, so two threads racing here create
                // and publish only one factory.
                deviceIdProvider = synchronized(DatabaseHelperFactory.lock) {
                    DatabaseHelperFactory.instance ?: DatabaseHelperFactory(LoggerFactory.getAppContext()).also { DatabaseHelperFactory.instance = it }
                }
            }
            params["device_id"] = deviceIdProvider.getDeviceId()
            // Makes sure the shared instance exists.
            if (DatabaseHelperFactory.instance == null) {
                synchronized(DatabaseHelperFactory.lock) {
                    DatabaseHelperFactory.instance = DatabaseHelperFactory.instance ?: DatabaseHelperFactory(LoggerFactory.getAppContext())
                }
            }
            params["device_model"] = Build.MANUFACTURER + " " + Build.MODEL
        } catch (e: Exception) {
            // The exception message may be null; the exception itself is still passed along for
            // logging.
            logger.error(e.message, e)
        }
        return params
    }
}
