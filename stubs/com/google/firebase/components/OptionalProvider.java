/* Stand-in for Firebase's OptionalProvider (not on the class path): a provider set once. */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public class OptionalProvider<T> implements Provider<T> {
    public static final Provider<Object> EMPTY_PROVIDER = () -> null;
    public Object handler;
    public Provider<T> delegate;

    @Override
    public T get() {
        return delegate == null ? null : delegate.get();
    }
}
