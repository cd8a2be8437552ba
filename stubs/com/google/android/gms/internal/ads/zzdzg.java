/* Stand-in for an obfuscated Play services class (not on the class path): only the members merged code calls. */
package com.google.android.gms.internal.ads;

public class zzdzg {
    public void zzf(String message, long timeMillis) {
        android.util.Log.d("Ads", timeMillis + " " + message);
    }
}
