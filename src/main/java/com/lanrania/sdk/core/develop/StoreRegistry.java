/*
 * Holds two fixed tables of store packages and loads the app's store configuration from a
 * properties file inside its own installed package. loadStoreConfig reads storeId, packageName and
 * downloadUrl, resolves which store package to use, then checks storeId as a SHA512withRSA
 * signature over a payload built from packageName and downloadUrl, using an embedded public key.
 * Only a verified file yields a BoardContent; every other outcome throws. findInstalledKoreanStore
 * returns the first installed package from the set and also serves DeveloperOption's fallbacks.
 */
package com.lanrania.sdk.core.develop;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import common.StringFormats;

import com.lanrania.sdk.base.Logger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public abstract class StoreRegistry {

    /**
     * Installer packages that StoreEnvironment treats as the store itself, and the candidates that
     * findInstalledKoreanStore probes.
     */
    public static final Set koreanStorePackages;
    /**
     * Maps lower-case onestore:dev_option values to store packages; DeveloperOption looks up keys
     * and StoreEnvironment matches values.
     */
    public static final Map storePackageAliases;

    // Unmodifiable collections that reject null and duplicate entries
    static {
        Map.Entry[] aliasEntries = {new AbstractMap.SimpleEntry<>("onestore_01", "com.onestorecorp.gaa.storeapp"),
                new AbstractMap.SimpleEntry<>("onestore_02", "com.dti.folderlauncher")};
        HashMap aliases = new HashMap<>(2);
        for (int i = 0; i < 2; i++) {
            Map.Entry entry = aliasEntries[i];
            Object key = entry.getKey();
            Objects.requireNonNull(key);
            Object value = entry.getValue();
            Objects.requireNonNull(value);
            // put returns the previous value, so a non-null result means the key was already
            // present.
            if (aliases.put(key, value) != null) {
                throw new IllegalArgumentException("duplicate key: " + key);
            }
        }
        storePackageAliases = Collections.unmodifiableMap(aliases);
        Object[] packages = {"com.kt.olleh.storefront", "com.kt.olleh.istore", "android.lgt.appstore", "com.lguplus.appstore",
                "com.skt.skaf.A000Z00040"};
        HashSet packageSet = new HashSet<>(5);
        for (int i = 0; i < 5; i++) {
            Object packageName = packages[i];
            Objects.requireNonNull(packageName);
            if (!packageSet.add(packageName)) {
                throw new IllegalArgumentException("duplicate element: " + packageName);
            }
        }
        koreanStorePackages = Collections.unmodifiableSet(packageSet);
    }

    public static String findInstalledKoreanStore(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // HashSet iteration order is unspecified, so when several listed stores are installed,
        // which one is returned does not follow the array order.
        for (String str : (Set<String>) koreanStorePackages) {
            try {
                if (packageManager.getPackageInfo(str, 0) != null) {
                    return str;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // not installed, try the next store
            }
        }
        // Default when no listed package is installed; it is itself one of the probed packages.
        return "com.skt.skaf.A000Z00040";
    }

    public static BoardContent loadStoreConfig(Context context) throws IOException {
        PublicKey publicKey;
        // The properties file is read from the app's own APK at sourceDir; a missing entry throws
        // FileNotFoundException, which DeveloperOption only logs.
        ZipFile zipFile = new ZipFile(context.getApplicationInfo().sourceDir);
        ZipEntry entry = zipFile.getEntry("store-service-sdk.properties");
        if (entry == null) {
            zipFile.close();
            throw new FileNotFoundException("Unable to find the required file for retrieving connection information.");
        }
        InputStream inputStream = zipFile.getInputStream(entry);
        Properties properties = new Properties();
        properties.load(inputStream);
        inputStream.close();
        zipFile.close();

        String storeId = properties.getProperty("storeId");
        String packageName = properties.getProperty("packageName");
        String storePackage;
        // A missing packageName property makes this equals throw NullPointerException. The one
        // special package resolves to whichever listed store is installed, and any other value is
        // used directly as the store package.
        if (packageName.equals("com.skt.skaf.OA00018282")) {
            storePackage = findInstalledKoreanStore(context);
            Logger.d("ONEStore_SDK", "Configuration set for Korean store: " + storePackage);
        } else {
            Logger.d("ONEStore_SDK", "Configuration set for Global store: ".concat(packageName));
            storePackage = packageName;
        }
        String downloadUrl = properties.getProperty("downloadUrl");
        try {
            // Key setup errors are remapped: a missing RSA algorithm surfaces as
            // SecurityException, which DeveloperOption treats like a failed validation, while a
            // bad key spec or bad Base64 surfaces as IllegalArgumentException.
            byte[] keyBytes = Base64.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCi6i/l20/NwTOZho/y+n7R6vWJD7QDcPEXAssQIZCkJ5Is7XcvYrjaxnToZMWTmP/+U0jEe1HMC1qIm3aXfmZZ/qvqlmKcnZ95gp1/5eL5V9ng947aFw8+MIuQTHDUdjKIvqWrTRNuhWYc20zo0vqLLkdxAzm37UCjBNvv19AykQIDAQAB", 0);
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (NoSuchAlgorithmException e) {
            throw new SecurityException("Public key generation failed: RSA algorithm is not available.", e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException("Public key generation failed: The key specification is invalid.", e);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Public key generation failed: Base64 decoding failed.", e);
        }

        // Every verification error is only logged and leaves verified false, so it ends in the
        // same SecurityException as a signature mismatch.
        boolean verified = false;
        String signedData = StringFormats.signedPayload(packageName, downloadUrl);
        try {
            Signature signature = Signature.getInstance("SHA512withRSA");
            signature.initVerify(publicKey);
            signature.update(signedData.getBytes());
            // storeId must hold the Base64-encoded signature; malformed Base64 lands in the
            // IllegalArgumentException handler.
            if (signature.verify(Base64.decode(storeId, 0))) {
                verified = true;
            } else {
                Logger.w("ONEStore_SDK", "Verification failed: The signature does not match the signed data.");
            }
        } catch (NoSuchAlgorithmException e) {
            Logger.w("ONEStore_SDK", "Verification error: Signature algorithm not found. " + e.getMessage());
        } catch (InvalidKeyException e) {
            Logger.w("ONEStore_SDK", "Verification error: Invalid public key. " + e.getMessage());
        } catch (SignatureException e) {
            Logger.w("ONEStore_SDK", "Verification error: Signature processing failed. " + e.getMessage());
        } catch (IllegalArgumentException e) {
            Logger.w("ONEStore_SDK", "Verification error: Base64 decoding failed. Please ensure the signature is correctly encoded.");
        }

        if (verified) {
            // The first argument is the resolved store package and the second is the package from
            // the file; they differ only when the special package was resolved to an installed
            // store.
            return new BoardContent(storePackage, packageName, downloadUrl);
        }
        throw new SecurityException("Validation failed: The provided store ID is invalid.");
    }
}
