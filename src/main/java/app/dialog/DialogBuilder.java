/*
 * Collects a dialog's texts and listeners in public fields. On create(), it copies each field into
 * a fresh CommonDialogBuilder and returns what that builder makes.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The fields DialogHelper fills in, handed on to CommonDialogBuilder.
 */
public final class DialogBuilder {
    private final Activity owner;
    public String title;
    public String message;
    public String positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public String negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnDismissListener dismissListener;

    public DialogBuilder(Activity owner) {
        this.owner = owner;
    }

    /**
     * Fields are read only here, so changing them later leaves dialogs already created unchanged;
     * each call yields a new dialog.
     */
    public CommonDialog create() {
        CommonDialogBuilder builder = new CommonDialogBuilder(owner);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveText(positiveText);
        builder.setPositiveListener(positiveListener);
        builder.setNegativeText(negativeText);
        builder.setNegativeListener(negativeListener);
        builder.setDismissListener(dismissListener);
        return builder.create();
    }
}
