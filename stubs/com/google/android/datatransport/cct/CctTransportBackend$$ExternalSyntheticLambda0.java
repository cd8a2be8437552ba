/* Stand-in for a synthetic lambda of Google's datatransport (not on the class path): a critical-section body. */
package com.google.android.datatransport.cct;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class CctTransportBackend$$ExternalSyntheticLambda0 implements SQLiteEventStore.CriticalSection<Object> {
    public CctTransportBackend$$ExternalSyntheticLambda0(Object target, int kind) {
    }

    @Override
    public Object execute() {
        // Returns null without running any work, where the real lambda runs its captured code.
        return null;
    }
}
