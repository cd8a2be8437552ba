/* Stand-in for Firebase's DelegatingScheduledFuture (not on the class path). */
package com.google.firebase.concurrent;

import androidx.concurrent.futures.AbstractResolvableFuture;

public class DelegatingScheduledFuture<V> extends AbstractResolvableFuture<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
