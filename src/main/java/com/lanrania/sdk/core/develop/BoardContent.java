/*
 * Plain immutable holder: the three strings are set once in the constructor and read as public
 * final fields. They are not checked, so any of them may be null.
 */
package com.lanrania.sdk.core.develop;

/**
 * How the app reaches its store: the store's package, the package the config was made for, and
 * the page that tells how to get the store.
 */
public final class BoardContent {
    public final String storePackage;
    public final String packageName;
    public final String downloadUrl;

    public BoardContent(String storePackage, String packageName, String downloadUrl) {
        this.storePackage = storePackage;
        this.packageName = packageName;
        this.downloadUrl = downloadUrl;
    }
}
