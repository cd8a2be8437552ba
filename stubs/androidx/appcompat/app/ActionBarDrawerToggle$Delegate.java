/* Stand-in for AppCompat's drawer-toggle delegate (appcompat is kept off the class path), under the name merged code imports. */
package androidx.appcompat.app;

public interface ActionBarDrawerToggle$Delegate {
}
