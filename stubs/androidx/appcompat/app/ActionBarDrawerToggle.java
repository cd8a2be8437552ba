/* Stand-in for AppCompat's drawer toggle (appcompat is kept off the class path): its delegate, which merged code implements. */
package androidx.appcompat.app;

public class ActionBarDrawerToggle {
    /**
     * Empty here, while AppCompat's Delegate declares the up-indicator methods.
     */
    public interface Delegate {
    }
}
