/* Stand-in for an obfuscated Play services measurement class (not on the class path): only the members merged code calls. */
package com.google.android.gms.measurement.internal;

public final class zzfy {
    public static Object zzaP;
}
