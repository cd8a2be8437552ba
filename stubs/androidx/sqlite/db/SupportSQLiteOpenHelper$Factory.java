/* Stand-in for AndroidX sqlite's open-helper factory (sqlite is kept off the class path), under the name merged code imports. */
package androidx.sqlite.db;

import com.google.android.gms.internal.ads.zzaad;

public interface SupportSQLiteOpenHelper$Factory {
    SupportSQLiteOpenHelper create(zzaad configuration);
}
