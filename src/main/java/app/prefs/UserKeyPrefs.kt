/*
 * Names the device preference file and the key under which the user key is kept.
 */
package app.prefs

/**
 * The user key the analytics events carry.
 */
class UserKeyPrefs : SharedPrefModel() {
    override val prefName: String = "PREF_NAME_DEVICE"
    val userKeyPrefKey = "USER_KEY"
}
