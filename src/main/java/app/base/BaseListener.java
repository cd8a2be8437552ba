package app.base;

import android.net.Uri;
import android.webkit.ValueCallback;

import app.ui.FileChooserCallback;

/**
 * Declares nothing itself; FileChooserCallback's methods are left to subclasses.
 */
public abstract class BaseListener implements FileChooserCallback {

    /** Picks nothing unless a subclass does. */
    @Override
    public void uploadFile(ValueCallback<Uri> callback, String mode) {
    }

    /** What was picked for this listener. */
    public void onReceiveData(Object data) {
    }
}
