/* Compile-time stand-in for Guava's CombinedFuture, whose real class Robolectric brings to the tests. */
package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableCollection;

public abstract class CombinedFuture<V> {
    public ImmutableCollection<? extends ListenableFuture<?>> futures;

    public abstract boolean cancel(boolean mayInterruptIfRunning);

    public abstract void handleException(Throwable throwable);

    public abstract void decrementCountAndMaybeComplete(ImmutableCollection<?> futuresIfNeedToCollectAtCompletion);
}
