/* Stand-in for an obfuscated Play services class (not on the class path): only the members merged code calls. */
package com.google.android.gms.internal.measurement;

public interface zzrt {
    Object zza(zzrr openContext) throws java.io.IOException;
}
