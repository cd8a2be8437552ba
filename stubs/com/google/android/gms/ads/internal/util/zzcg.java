/* Stand-in for an obfuscated Play services ads class (not on the class path): only the members merged code calls. */
package com.google.android.gms.ads.internal.util;

public class zzcg {
    public Object zzb;
}
