/* Stand-in for Firebase's Provider (not on the class path). */
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
