/* Stand-in for an obfuscated Play services ads class (not on the class path): only the members merged code calls. */
package com.google.android.gms.internal.ads;

public class zzfvs {
    public static Object zza;
    public boolean zzc;
    public boolean zzd;

    public void zzd(boolean screenOff, boolean previous) {
    }
}
