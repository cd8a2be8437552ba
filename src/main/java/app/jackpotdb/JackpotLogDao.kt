/*
 * Stores unsent analytics event bodies in the jackpot_log table and reads them back oldest first,
 * so they can be sent and then deleted by id.
 */
package app.jackpotdb

import android.content.ContentValues

/**
 * The analytics events not sent yet, as JSON, in the order they came.
 */
class JackpotLogDao {
    /**
     * Must be assigned before any method runs, or the call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dbHelper: JackpotLogDbHelper

    fun insert(body: String) {
        dbHelper.writableDatabase.insert("jackpot_log", null, ContentValues().apply { put("body", body) })
    }

    fun all(): List<Pair<Long, String>> =
        dbHelper.readableDatabase.query("jackpot_log", arrayOf("id", "body"), null, null, null, null, "id").use {
            val rows = ArrayList<Pair<Long, String>>()
            while (it.moveToNext()) rows.add(it.getLong(0) to it.getString(1))
            rows
        }

    fun delete(id: Long) {
        dbHelper.writableDatabase.delete("jackpot_log", "id = ?", arrayOf(id.toString()))
    }

    companion object {
        @JvmStatic
        @Volatile
        var instance: JackpotLogDao? = null
    }
}
