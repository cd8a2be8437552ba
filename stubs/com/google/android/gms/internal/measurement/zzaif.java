/* Stand-in for an obfuscated Play services measurement class (not on the class path): only the members merged code calls. */
package com.google.android.gms.internal.measurement;

public final class zzaif {
    public static void zza() {
    }
}
