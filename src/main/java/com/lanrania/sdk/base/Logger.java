/*
 * Static wrappers over android.util.Log. String.valueOf turns a null message into the text null
 * instead of passing null to Log.
 */
package com.lanrania.sdk.base;

import android.util.Log;

/**
 * The store check's log.
 */
public final class Logger {
    private Logger() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
