/* Stand-in for Firebase's Deferred (not on the class path): the handler that waits for a provider. */
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
