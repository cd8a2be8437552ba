/* Stand-in for an obfuscated Play services ads thread factory (not on the class path): names its threads. */
package com.google.android.gms.ads.internal.util.client;

import java.util.concurrent.ThreadFactory;

public class zza implements ThreadFactory {
    private final String name;

    public zza(String name, int kind) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
