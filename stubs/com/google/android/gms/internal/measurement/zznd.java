/* Stand-in for an obfuscated Play services class (not on the class path): only the members merged code calls. */
package com.google.android.gms.internal.measurement;

public final class zznd {
    public static Object zzb(Object value, boolean enabled) {
        return value;
    }
}
