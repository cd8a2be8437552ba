/* Stand-in for Firebase analytics' connector registrar (not on the class path). */
package com.google.firebase.analytics.connector.internal;

import com.google.firebase.iid.GmsRpc;

public class AnalyticsConnectorRegistrar {
    public static Object zza(GmsRpc rpc) {
        return rpc;
    }
}
