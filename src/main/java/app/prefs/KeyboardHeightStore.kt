/*
 * Saves and reads keyboard heights under a landscape and a portrait key in the device preference
 * file.
 */
package app.prefs

/**
 * The keyboard height last measured, per orientation.
 */
class KeyboardHeightStore : SharedPrefModel() {
    override val prefName: String = "PREF_NAME_DEVICE"
    val landscapeKey = "KEYBOARD_HEIGHT_LANDSCAPE"
    val portraitKey = "KEYBOARD_HEIGHT_PORTRAIT"

    fun save(height: Int, key: String) = setInt(height, key)

    /**
     * Returns defaultValue when no height has been saved under the key.
     */
    fun read(key: String, defaultValue: Int): Any? = getValue(key, defaultValue)
}
