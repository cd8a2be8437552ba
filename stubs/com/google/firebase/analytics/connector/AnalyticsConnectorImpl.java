/* Stand-in for Firebase analytics' connector (not on the class path): the measurement it forwards to. */
package com.google.firebase.analytics.connector;

import com.google.android.gms.internal.measurement.zzez;

public class AnalyticsConnectorImpl {
    public static AnalyticsConnectorImpl zzc_2;
    public Holder zza;

    public static class Holder {
        public zzez zza;
    }
}
