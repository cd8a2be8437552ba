/* Stand-in for AndroidX sqlite's SupportSQLiteOpenHelper (sqlite is kept off the class path). */
package androidx.sqlite.db;

import android.database.sqlite.SQLiteDatabase;

public interface SupportSQLiteOpenHelper {
    SQLiteDatabase getWritableDatabase();
}
