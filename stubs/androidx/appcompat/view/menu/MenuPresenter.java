/* Stand-in for AppCompat's menu presenter (appcompat is kept off the class path): its callback, which merged code implements. */
package androidx.appcompat.view.menu;

/**
 * Only the callback; AppCompat's interface also declares its presenter methods.
 */
public interface MenuPresenter {
    interface Callback {
        void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

        boolean onOpenSubMenu(MenuBuilder subMenu);
    }
}
