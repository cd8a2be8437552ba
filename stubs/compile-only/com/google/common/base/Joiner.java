/* Compile-time stand-in for Guava's Joiner, whose real class Robolectric brings to the tests. */
package com.google.common.base;

public class Joiner {
    public Object separator;
}
