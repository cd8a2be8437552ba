/* Compile-time stand-in for Guava's ImmutableCollection, whose real class Robolectric brings to the tests. */
package com.google.common.collect;

public abstract class ImmutableCollection<E> extends java.util.AbstractCollection<E> {
}
