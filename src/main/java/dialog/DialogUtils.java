/*
 * A static pass-through that calls DialogHelper.show with the same arguments in the same order.
 * The button labels are string resource ids, while the title and message are plain strings. The
 * abstract class has no instance members and adds no behavior of its own.
 */
package dialog;

import android.app.Activity;
import android.content.DialogInterface;

import app.dialog.DialogHelper;

/**
 * Shows a two-button dialog (see DialogHelper).
 */
public abstract class DialogUtils {
    public static void show(Activity owner, String title, String message, int positiveStringId, DialogInterface.OnClickListener positiveListener, int negativeStringId, DialogInterface.OnClickListener negativeListener, DialogInterface.OnCancelListener cancelListener, DialogInterface.OnDismissListener dismissListener, boolean cancelable) {
        DialogHelper.show(owner, title, message, positiveStringId, positiveListener, negativeStringId, negativeListener, cancelListener, dismissListener, cancelable);
    }
}
