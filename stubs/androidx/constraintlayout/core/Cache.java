/* Stand-in for ConstraintLayout core's Cache (not on the class path); merged code also builds it with a size. */
package androidx.constraintlayout.core;

public class Cache {
    public final int size;

    public Cache() {
        this(0);
    }

    /**
     * The library's Cache has only a no-argument constructor and no size.
     */
    public Cache(int size) {
        this.size = size;
    }
}
