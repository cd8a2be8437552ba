/* Stand-in for an obfuscated Play services class (not on the class path): only the members merged code calls. */
package com.google.android.gms.internal.measurement;

import java.io.File;

public class zzrr {
    public final File file;

    public zzrr(File file) {
        this.file = file;
    }
}
