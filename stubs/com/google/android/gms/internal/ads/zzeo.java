/* Stand-in for an obfuscated Play services ads class (not on the class path): only the members merged code calls. */
package com.google.android.gms.internal.ads;

public class zzeo implements Runnable {
    public zzeo(int kind, Object first, Object second) {
    }

    @Override
    public void run() {
    }
}
