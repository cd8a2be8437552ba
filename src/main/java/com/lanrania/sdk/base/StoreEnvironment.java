/*
 * Classifies where the app was installed from by checking, in order, the developer option, the
 * installer package name and the known store package tables, and returns one of the StoreType
 * codes.
 */
package com.lanrania.sdk.base;

import android.content.Context;

import com.lanrania.sdk.core.develop.DeveloperOption;
import com.lanrania.sdk.core.develop.StoreRegistry;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class StoreEnvironment {

    /**
     * True when a signed config load has already succeeded, or when the manifest metadata
     * onestore:dev_option differs from the default "unknown".
     */
    private static boolean isDevOptionEnabled(DeveloperOption instance) {
        instance.getClass();
        return DeveloperOption.developerModeEnabled || !Utils.getMetaData(instance.appContext, instance.appContext.getPackageName(), "onestore:dev_option", "unknown").equals("unknown");
    }

    private static boolean isGooglePlayPackage(String packageName) {
        return "com.android.vending".equals(packageName);
    }

    @StoreType
    public static int getStoreType(Context context) {
        DeveloperOption instance = DeveloperOption.getInstance(context);
        if (isDevOptionEnabled(instance)) {
            Logger.v("StoreEnvironment", "Installed from ONE Store");
            return StoreType.ONESTORE;
        }
        String installerPackageName = Utils.getInstallerPackageName(context);
        Logger.v("StoreEnvironment", "Installer package name: " + installerPackageName);
        // A null installer ends the check before the registry lookups, so it is never classed as
        // ETC.
        if (installerPackageName == null) {
            return StoreType.UNKNOWN;
        }
        instance.getClass();
        // containsValue matches alias targets, not alias keys, so an installer equal to an aliased
        // package also counts.
        if (StoreRegistry.koreanStorePackages.contains(installerPackageName) || StoreRegistry.storePackageAliases.containsValue(installerPackageName)) {
            Logger.v("StoreEnvironment", "Installed from trusted store");
            return StoreType.ONESTORE;
        }
        return isGooglePlayPackage(installerPackageName) ? StoreType.VENDING : StoreType.ETC;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StoreType {
        int ETC = 3;
        int ONESTORE = 1;
        int UNKNOWN = 0;
        int VENDING = 2;
    }
}
