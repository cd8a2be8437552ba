/* Stand-in for AndroidX concurrent-futures' AbstractResolvableFuture (kept off the class path): takes a value or an exception, which nothing reads. */
package androidx.concurrent.futures;

public abstract class AbstractResolvableFuture<V> {
    /**
     * Always true and keeps nothing, unlike the library, which returns false once done.
     */
    public boolean set(V value) {
        return true;
    }

    public boolean setException(Throwable throwable) {
        return true;
    }
}
