/*
 * Caches preference values in memory on top of Android SharedPreferences, for subclasses that name
 * their own preference file. The first cache miss for a key that exists on disk loads that whole
 * file into the cache. Writes may go to disk first and then always update the cache. Two atomic
 * switches decide whether writes reach disk and whether they are committed synchronously.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.logging.LoggerFactory
import java.util.concurrent.atomic.AtomicBoolean

abstract class SharedPrefModel {
    val context: Context = LoggerFactory.getAppContext()
    abstract val prefName: String
    val deviceStorageEnabled = AtomicBoolean(true)
    val useCommit = AtomicBoolean(false)
    /**
     * cache holds every value known in memory, including later writes. persistedValues records
     * only what was loaded from disk; setInt never touches it.
     */
    val cache = HashMap<String, Any?>()
    val persistedValues = HashMap<String, Any?>()

    fun getValue(key: String, defaultValue: Number): Any? {
        val cachedValues = cache
        val sharedPrefName: String
        val sharedPreferences: SharedPreferences
        // On a miss the whole file is loaded, but only when the requested key exists there.
        // Entries already cached are kept, so in-memory writes win over disk values. A key missing
        // on disk is looked up on disk again on every call.
        if (!cachedValues.containsKey(key)) {
            sharedPrefName = prefName
            sharedPreferences = context.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE)
            if (sharedPreferences.contains(key)) {
                sharedPreferences.all.forEach {
                    val prefKey = it.key
                    val value = it.value
                    if (cachedValues.containsKey(prefKey)) return@forEach
                    cachedValues[prefKey] = value
                    persistedValues[prefKey] = value
                }
            }
        }
        // containsKey is used rather than a null check, so a cached null is returned as null and
        // not replaced by defaultValue.
        return if (cachedValues.containsKey(key)) cachedValues[key] else defaultValue
    }

    fun setInt(newValue: Int, key: String) {
        if (deviceStorageEnabled.get()) {
            val prefs = context.getSharedPreferences("PREF_NAME_DEVICE", 0)
            val edit = prefs.edit()
            edit.putInt(key, newValue)
            // commit writes synchronously and its boolean result is ignored; apply writes in the
            // background.
            if (!useCommit.get()) {
                edit.apply()
            } else {
                edit.commit()
            }
        }
        // The cache is updated even when device storage is disabled, so later getValue calls on
        // this object still see the value.
        cache[key] = newValue
    }
}
