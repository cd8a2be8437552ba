/* Stand-in for AppCompat's MenuBuilder (appcompat is kept off the class path). */
package androidx.appcompat.view.menu;

/**
 * Empty, unlike AppCompat's, which holds and manages the menu items.
 */
public class MenuBuilder {
}
