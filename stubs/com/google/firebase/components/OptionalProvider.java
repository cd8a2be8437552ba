/* Stand-in for Firebase's OptionalProvider (not on the class path): a provider set once. */
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public class OptionalProvider<T> implements Provider<T> {
    public static final Provider<Object> EMPTY_PROVIDER = () -> null;
    public Deferred.DeferredHandler<T> handler;
    @SuppressWarnings("unchecked")
    public Provider<T> delegate = (Provider<T>) EMPTY_PROVIDER;

    @Override
    public T get() {
        return delegate == null ? null : delegate.get();
    }
}
