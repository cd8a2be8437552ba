/* Stand-in for AndroidX sqlite's SupportSQLiteOpenHelper and its factory (sqlite is kept off the class path). */
package androidx.sqlite.db;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.internal.ads.zzaad;

public interface SupportSQLiteOpenHelper {
    /**
     * Gives the platform SQLiteDatabase, unlike the library's SupportSQLiteDatabase.
     */
    SQLiteDatabase getWritableDatabase();

    interface Factory {
        SupportSQLiteOpenHelper create(zzaad configuration);
    }
}
