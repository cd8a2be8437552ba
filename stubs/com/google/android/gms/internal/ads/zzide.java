/* Stand-in for an obfuscated Play services class (not on the class path): only the members merged code calls. */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;

public final class zzide {
    public static byte[] zzM(InputStream in, int bufferSize) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[Math.max(bufferSize, 1)];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
