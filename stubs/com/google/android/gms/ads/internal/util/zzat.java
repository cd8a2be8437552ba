/* Stand-in for an obfuscated Play services ads class (not on the class path): only the members merged code calls. */
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public class zzat {
    public Context zza;

    public void zzb() {
    }
}
