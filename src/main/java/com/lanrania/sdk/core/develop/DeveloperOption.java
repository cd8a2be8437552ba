/*
 * Lazily builds one process-wide instance whose constructor decides the store configuration. It
 * first tries the signed properties in the app's own package. A validation failure falls back to
 * the default store, and any other failure defers to the onestore:dev_option manifest value, which
 * picks an alias store, a billing lab package or the default. The results go into static fields
 * that StoreEnvironment reads.
 */
package com.lanrania.sdk.core.develop;

import android.content.Context;
import android.widget.Toast;

import com.lanrania.sdk.base.Logger;
import com.lanrania.sdk.base.Utils;

public final class DeveloperOption {
    public static volatile DeveloperOption instance;
    /**
     * Set only by the constructor; developerModeEnabled turns true only when the signed config
     * loads.
     */
    public static BoardContent config;
    public static boolean developerModeEnabled;
    public final Context appContext;

    public DeveloperOption(Context context) {
        this.appContext = context.getApplicationContext();
        try {
            config = StoreRegistry.loadStoreConfig(context);
            developerModeEnabled = true;
        } catch (SecurityException e) {
            Logger.w("DeveloperOption", e.getMessage());
            config = new BoardContent(StoreRegistry.findInstalledKoreanStore(context), "com.skt.skaf.OA00018282", "https://m.onestore.co.kr/mobilepoc/etc/downloadGuide.omp");
        } catch (Exception e) {
            Logger.w("DeveloperOption", e.getMessage());
        }
        if (config == null) {
            String metaData = Utils.getMetaData(this.appContext, this.appContext.getPackageName(), "onestore:dev_option", "unknown");
            Logger.v("DeveloperOption", "onestore:dev_option = " + metaData);
            String aliasPackage = StoreRegistry.storePackageAliases.containsKey(metaData.toLowerCase()) ? (String) StoreRegistry.storePackageAliases.get(metaData.toLowerCase()) : null;
            if (aliasPackage != null) {
                Toast.makeText(this.appContext, "Enabled developer mode(Global)", 1).show();
                config = new BoardContent(aliasPackage, aliasPackage, "https://m.onestore.net/etc/marketDownloadGuide");
            } else if (metaData.equalsIgnoreCase("onestore_03")) {
                config = new BoardContent("com.onestorecorp.billinglab", "com.onestorecorp.billinglab", "https://m.onestore.net/etc/marketDownloadGuide");
            } else {
                config = new BoardContent(StoreRegistry.findInstalledKoreanStore(this.appContext), "com.skt.skaf.OA00018282", "https://m.onestore.co.kr/mobilepoc/etc/downloadGuide.omp");
            }
        }
    }

    /**
     * The volatile field and the second null check under the lock keep concurrent first calls from
     * building two instances; later calls ignore their context.
     */
    public static DeveloperOption getInstance(Context context) {
        if (instance == null) {
            synchronized (DeveloperOption.class) {
                if (instance == null) {
                    instance = new DeveloperOption(context);
                }
            }
        }
        return instance;
    }
}
