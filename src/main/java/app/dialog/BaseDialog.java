/*
 * Passes the owning Activity straight to BaseScreenDialog; subclasses supply the content.
 */
package app.dialog;

import android.app.Activity;

/**
 * A full-screen dialog over the game's Activity (see BaseScreenDialog).
 */
public abstract class BaseDialog extends BaseScreenDialog {
    public BaseDialog(Activity owner) {
        super(owner);
    }
}
