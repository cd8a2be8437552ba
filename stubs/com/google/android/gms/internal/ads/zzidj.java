/* Stand-in for an obfuscated Play services class (not on the class path): only the members merged code calls. */
package com.google.android.gms.internal.ads;

public final class zzidj {
    /** The number of bytes of value as a varint. */
    public static int zzF(int value) {
        int size = 1;
        while ((value & ~0x7f) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
