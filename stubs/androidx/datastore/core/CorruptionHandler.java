/* Stand-in for DataStore's CorruptionHandler (datastore is kept off the class path), in the form merged code implements it. */
package androidx.datastore.core;

public interface CorruptionHandler {
    Object handleCorruption(CorruptionException ex);
}
