/* Stand-in for an obfuscated Play services tasks class (not on the class path): only the members merged code calls. */
package com.google.android.gms.tasks;

public class zzr {
    public Object zza;
    public boolean zzc;
    public Object zzb_2;
}
