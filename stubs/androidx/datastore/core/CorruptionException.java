/* Stand-in for DataStore's CorruptionException (datastore is kept off the class path). */
package androidx.datastore.core;

import java.io.IOException;

public class CorruptionException extends IOException {
    public CorruptionException(String message) {
        super(message);
    }
}
