/* Compile-time stand-in for Guava's ListenableFuture, whose real class Robolectric brings to the tests. */
package com.google.common.util.concurrent;

public interface ListenableFuture<V> extends java.util.concurrent.Future<V> {
    void addListener(Runnable listener, java.util.concurrent.Executor executor);
}
