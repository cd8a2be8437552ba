/*
 * A process-wide singleton. StartAppleLogin stores the request in public fields and then starts
 * the login activity, which reads them back through getInstance. A second start overwrites the
 * first start's values and callback.
 */
package io.thebackend.applelogin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * The Apple login a Unity game starts: it keeps the client id, the page's margins and the
 * callback for BackendAppleLoginActivity, and starts that activity.
 */
public class AppleLoginWebView {
    private static final String LOGTAG = "BACKEND_APPLE_LOG";
    private static final AppleLoginWebView ourInstance = new AppleLoginWebView();

    /** The game's Activity; the host must set it before a login starts. */
    public static Activity mainActivity;

    /**
     * These fields are public so the activity can read them, and they keep the last login's values
     * until the next start.
     */
    public String mClientId = "";
    public int mLeft = 0;
    public int mTop = 0;
    public int mRight = 0;
    public int mBottom = 0;
    public BackendAppleLoginCallback unityCallback;

    public static AppleLoginWebView getInstance() {
        return ourInstance;
    }

    public void StartAppleLogin(String clientId, int left, int top, int right, int bottom, BackendAppleLoginCallback callback) {
        mClientId = clientId;
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
        unityCallback = callback;
        // A null mainActivity or a failure to start the activity is only logged here; the callback
        // is not called in that case.
        try {
            mainActivity.startActivity(new Intent(mainActivity, BackendAppleLoginActivity.class));
        } catch (Exception e) {
            Log.e(LOGTAG, "StartAppleLogin : " + e.getMessage());
        }
    }
}
