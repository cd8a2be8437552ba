/*
 * Stand-in for an obfuscated Play services class (not on the class path) that merged code uses in
 * two ways: as a database configuration (context, name, no-backup flag, callback) and as a
 * custom-tabs intent builder (zza is the view intent; build() gives the intent and its start
 * options).
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.room.RoomOpenHelper;

public class zzaad {
    public Object zza;
    public Object zzb;
    public boolean zzc;
    public Object zzd;

    public zzaad() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        zza = intent;
    }

    public zzaad(Context context, String name, RoomOpenHelper callback, boolean useNoBackupDirectory) {
        zza = context;
        zzb = name;
        zzd = callback;
        zzc = useNoBackupDirectory;
    }

    public Built build() {
        return new Built((Intent) zza, null);
    }

    public static final class Built {
        public final Object mConfiguration;
        public final Object mDelegate;

        Built(Intent intent, Bundle startAnimationBundle) {
            mConfiguration = intent;
            mDelegate = startAnimationBundle;
        }
    }
}
