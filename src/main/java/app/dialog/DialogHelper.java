/*
 * Builds, configures and shows a CommonDialog in one call. DialogBuilder receives the title,
 * message, the two button labels resolved from string resources and their click listeners, plus
 * the dismiss listener. After create(), the cancelable flag decides how the dialog may be
 * cancelled, and then it is shown. showDialog is an entry point with the dismiss and cancel
 * listeners in swapped positions that forwards to show.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import app.feed2.DismissListener;

public abstract class DialogHelper {
    public static void show(Activity owner, String title, String message, int positiveStringId, DialogInterface.OnClickListener positiveListener, int negativeStringId, DialogInterface.OnClickListener negativeListener, DialogInterface.OnCancelListener cancelListener, DialogInterface.OnDismissListener dismissListener, boolean cancelable) {
        DialogBuilder builder = new DialogBuilder(owner);
        builder.title = title;
        builder.message = message;
        // getString turns each resource id into its label, so both ids must name existing string
        // resources.
        builder.positiveText = owner.getString(positiveStringId);
        builder.positiveListener = positiveListener;
        builder.negativeText = owner.getString(negativeStringId);
        builder.negativeListener = negativeListener;
        builder.dismissListener = dismissListener;
        CommonDialog dialog = builder.create();
        // When not cancelable, neither the back key nor a touch outside closes the dialog, and
        // cancelListener is never attached.
        if (!cancelable) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            // Only this branch attaches cancelListener. Outside-touch cancelling is left at the
            // dialog's default.
            dialog.setCancelable(true);
            dialog.setOnCancelListener(cancelListener);
        }
        dialog.show();
    }

    /**
     * The form the lounge dialogs call: after the buttons come the dismiss listener, then the
     * cancel listener.
     */
    public static void showDialog(Activity owner, String title, String message, int positiveStringId, DialogInterface.OnClickListener positiveListener, int negativeStringId, DialogInterface.OnClickListener negativeListener, DialogInterface.OnDismissListener dismissListener, DialogInterface.OnCancelListener cancelListener, boolean cancelable) {
        // Puts cancelListener ahead of dismissListener, the order show expects.
        show(owner, title, message, positiveStringId, positiveListener, negativeStringId, negativeListener, cancelListener, dismissListener, cancelable);
    }
}
