/* Stand-in for Play services' DefaultClock (not on the class path). */
package com.google.android.gms.common.util;

public final class DefaultClock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
