/* Stand-in for an obfuscated Play services class (not on the class path): only the members merged code calls. */
package com.google.android.gms.internal.measurement;

public class zzeh implements Runnable {
    private final zzez measurement;
    private final boolean enabled;

    public zzeh(zzez measurement, boolean enabled) {
        this.measurement = measurement;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        measurement.collectionEnabled = enabled;
    }
}
