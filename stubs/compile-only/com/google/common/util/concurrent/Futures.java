/* Compile-time stand-in for Guava's Futures, whose real class Robolectric brings to the tests. */
package com.google.common.util.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class Futures {
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        try {
            // Blocks if unfinished; Guava's version throws IllegalStateException.
            return future.get();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
