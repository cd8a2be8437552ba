/* Stand-in for AndroidX fragment's FragmentManager (fragment is kept off the class path). */
package androidx.fragment.app;

/**
 * Empty, unlike AndroidX's, which runs fragment transactions.
 */
public class FragmentManager {
}
