package app.base;

import app.ui.FileChooserCallback;

/**
 * Declares nothing itself; FileChooserCallback's methods are left to subclasses.
 */
public abstract class BaseListener implements FileChooserCallback {

}
