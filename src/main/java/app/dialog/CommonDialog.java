/*
 * Dialog on top of BaseDialog that exposes its title, message, button row and three button views
 * as public fields. In onCreate it registers itself as the dialog's dismiss listener, and its
 * onDismiss does nothing.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CommonDialog extends BaseDialog implements DialogInterface.OnDismissListener {

    public LinearLayout buttonLayout;
    public TextView messageView;
    public TextView neutralButton;
    public TextView negativeButton;
    public TextView positiveButton;
    public TextView titleView;

    public CommonDialog(Activity owner) {
        super(owner);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setOnDismissListener(this);
    }

    @Override  // android.content.DialogInterface$OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
