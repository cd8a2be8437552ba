package app.logging;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the application context the SDK works with (set once by the start) and hands out loggers.
 */
public final class LoggerFactory {

    private static Context appContext;

    private LoggerFactory() {
    }

    public static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The application context, or null before the SDK is started. */
    public static Context getContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static SharedPreferences getPreference(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static Logger create(String tag) {
        return new Logger(tag);
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }

    public static Logger getInstance(String tag) {
        return new Logger(tag);
    }
}
