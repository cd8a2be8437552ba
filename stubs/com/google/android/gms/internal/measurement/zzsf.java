/* Stand-in for an obfuscated Play services class (not on the class path): only the members merged code calls. */
package com.google.android.gms.internal.measurement;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class zzsf extends FileInputStream {
    private final File file;

    public zzsf(File file) throws FileNotFoundException {
        super(file);
        this.file = file;
    }

    public File zza() {
        return file;
    }
}
