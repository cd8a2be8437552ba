/* Stand-in for AppCompat's menu-presenter callback (appcompat is kept off the class path), under the name merged code imports. */
package androidx.appcompat.view.menu;

public interface MenuPresenter$Callback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuBuilder subMenu);
}
