/* Stand-in for Google's datatransport event store (not on the class path): runs a critical section. */
package com.google.android.datatransport.runtime.scheduling.persistence;

public class SQLiteEventStore {
    public interface CriticalSection<T> {
        T execute();
    }

    /**
     * Only locks this object, where the real store wraps the section in a database transaction.
     */
    public synchronized <T> T runCriticalSection(CriticalSection<T> section) {
        return section.execute();
    }
}
