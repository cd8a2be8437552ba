/*
 * Opens the database of unsent analytics events and creates its single table.
 */
package app.jackpotdb

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The database of analytics events not sent yet.
 */
class JackpotLogDbHelper(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?, version: Int) :
    SQLiteOpenHelper(context, name, factory, version) {
    override fun onCreate(db: SQLiteDatabase) {
        // AUTOINCREMENT never reuses the id of a deleted row, so sorting by id keeps the order in
        // which events arrived.
        db.execSQL("CREATE TABLE jackpot_log (id INTEGER PRIMARY KEY AUTOINCREMENT, body TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
