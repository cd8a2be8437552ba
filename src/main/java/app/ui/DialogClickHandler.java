/*
 * A dialog click listener where `kind` selects the action and the type `target` must have. Kind 0
 * opens the app's system settings page. Kinds 1 and 2 send a refusal to a waiting callback and
 * close the dialog. Kind 3 records the clicked index, kind 4 runs an action, and any other kind
 * opens a help link.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.internal.util.zzat;
import com.google.android.gms.ads.internal.util.zzaw;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
  public final Object target;
  /**
   * The target must be an Activity for 0, an ItemSource for 1 and 2, an AtomicInteger for 3, a
   * zzat for 4 and a Context otherwise, or the cast throws.
   */
  public final int kind;

  public DialogClickHandler(ItemSource source) {
      // The cast to Enum means source must be an enum that implements ItemSource.
      this.target = (Enum) source;
      this.kind = 2;
  }

  public DialogClickHandler(Object target, int kind) {
      this.target = target;
      this.kind = kind;
   }

  /**
   * The owner is not stored; kind 5 falls to the default branch and uses the context to open the
   * link.
   */
  public DialogClickHandler(zzaw owner, Context context) {
      this.target = context;
      this.kind = 5;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    switch (kind) {
        case 0:
            // Opens the app's system settings page
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Activity activity = (Activity) target;
            // Building the URI from the activity's own package name makes the settings page show
            // this app.
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
            return;

        case 1: {
            int code = ((ItemSource) target).getCode();
            Function1 handler = (Function1) PermissionChecker.cache.get(code);
            // The waiting request hears the refusal.
            if (handler != null) handler.invoke(false);
            // The dialog is dismissed whether or not a handler was registered under the code.
            if (dialog != null) dialog.dismiss();
            return;
        }
        default:
            // This branch covers every kind outside 0 to 4, including the 5 set by the zzaw
            // constructor.
            zzt.zzc();
            Context ctx = (Context) target;
            Uri uri1 = Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push");
            zzs.zzZ(ctx, uri1);
            return;

        case 4:
            zzat action = (zzat) target;
            action.zzb();
            return;

        case 2: {
            // Handled the same as case 1: the handler registered in PermissionChecker.cache under
            // the code gets false.
            int code = ((ItemSource) target).getCode();
            Function1 handler = (Function1) PermissionChecker.cache.get(code);
            if (handler != null) handler.invoke(false);
            if (dialog != null) dialog.dismiss();
            return;
        }

        case 3:
            ((AtomicInteger) target).set(which);
            return;

    }
  }
}
