/* Stand-in for an obfuscated Play services class (not on the class path): only the members merged code calls. */
package com.google.android.gms.internal.measurement;

import java.io.IOException;
import java.io.InputStream;

public final class zzjx {
    public static InputStream zzc(zzrr openContext) throws IOException {
        return new zzsf(openContext.file);
    }
}
