/*
 * The order and separators are fixed, and a null argument becomes the text "null"; any change to
 * this format changes the text that every signature covers.
 */
package common;

/**
 * Text forms the store check builds.
 */
public final class StringFormats {
    private StringFormats() {
    }

    /** The text a store config's signature (storeId) is made over: its two other properties. */
    public static String signedPayload(String packageName, String downloadUrl) {
        return "packageName=" + packageName + "\ndownloadUrl=" + downloadUrl;
    }
}
