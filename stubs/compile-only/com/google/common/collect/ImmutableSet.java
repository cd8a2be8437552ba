/* Compile-time stand-in for Guava's ImmutableSet, whose real class Robolectric brings to the tests. */
package com.google.common.collect;

public abstract class ImmutableSet<E> extends ImmutableCollection<E> implements java.util.Set<E> {
}
