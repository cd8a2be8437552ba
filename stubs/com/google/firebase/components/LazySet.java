/* Stand-in for Firebase's LazySet (not on the class path): providers until the set is built. */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.HashSet;
import java.util.Set;

public class LazySet<T> {
    public Set<T> actualSet;
    public final Set<Provider<T>> providers = new HashSet<>();
}
