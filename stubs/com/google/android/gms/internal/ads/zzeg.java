/* Stand-in for an obfuscated Play services class (not on the class path): only the members merged code calls. */
package com.google.android.gms.internal.ads;

public final class zzeg {
    public static void zzc(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
