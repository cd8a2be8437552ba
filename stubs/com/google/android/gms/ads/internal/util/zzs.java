/* Stand-in for an obfuscated Play services ads class (not on the class path): only the members merged code calls. */
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class zzs {
    public boolean zzf_2;

    public static void zzY(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void zzZ(Context context, Uri uri) {
        zzY(context, new Intent(Intent.ACTION_VIEW, uri));
    }
}
