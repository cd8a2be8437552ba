/* Stand-in for AndroidX concurrent-futures' AbstractResolvableFuture (kept off the class path): holds a value or an exception. */
package androidx.concurrent.futures;

public abstract class AbstractResolvableFuture<V> {
    private V value;
    private Throwable exception;

    public boolean set(V value) {
        this.value = value;
        return true;
    }

    public boolean setException(Throwable throwable) {
        this.exception = throwable;
        return true;
    }
}
