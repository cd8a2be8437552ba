/* Stand-in for an obfuscated Play services class (not on the class path): only the members merged code calls. */
package com.google.android.gms.internal.measurement;

public class zzez {
    public boolean collectionEnabled = true;

    public void zzV(Runnable task) {
        task.run();
    }
}
