/*
 * Two static lookups through PackageManager that return a fallback instead of throwing when a
 * package can't be found. getMetaData reads one manifest entry as text, and
 * getInstallerPackageName picks its API by platform level.
 */
package com.lanrania.sdk.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

/**
 * What the store check reads about the app: its manifest meta-data and the store that installed it.
 */
public final class Utils {
    private Utils() {
    }

    /** The meta-data value [key] of package [packageName], or [defaultValue] when absent. */
    public static String getMetaData(Context context, String packageName, String key, String defaultValue) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A package without meta-data has a null bundle; that case and a missing key both give
            // the default.
            Object value = metaData == null ? null : metaData.get(key);
            // Any value is turned into text, so an integer entry 5 is returned as "5".
            return value == null ? defaultValue : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return defaultValue;
        }
    }

    /** The package of the store that installed this app, or null when unknown. */
    @SuppressWarnings("deprecation")
    public static String getInstallerPackageName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            // getInstallSourceInfo exists from level 30; older devices use the deprecated call.
            if (Build.VERSION.SDK_INT >= 30) {
                return packageManager.getInstallSourceInfo(packageName).getInstallingPackageName();
            }
            return packageManager.getInstallerPackageName(packageName);
        } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
