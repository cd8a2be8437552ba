/* Stand-in for an obfuscated Play services measurement class (not on the class path): only the members merged code calls. */
package com.google.android.gms.measurement.internal;

public class zzic {
    public Logs zzi;
    public Config zzg;
    public Scheduler zzj;

    public static void zzP(Object component) {
    }

    public static class Line {
        public void zza(String message) {
        }
    }

    public static class Logs {
        public final Line zzg = new Line();
        public final Line zzl = new Line();
    }

    public static class Config {
        public boolean zzp(String name, Object flag) {
            return false;
        }
    }

    public static class Scheduler {
        public void zzj(Runnable runnable) {
            runnable.run();
        }
    }
}
