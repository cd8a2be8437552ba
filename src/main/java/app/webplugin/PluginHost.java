/*
 * Gives plugins the Activity of the page they serve.
 */
package app.webplugin;

import android.app.Activity;

/**
 * The page that URL plugins act for.
 */
public interface PluginHost {
    Activity getParentActivity();
}
