/*
 * Robolectric tests of StoreEnvironment.getStoreType, which sets a DeveloperOption config and a
 * developer-mode flag as it picks a store type. The inputs are driven through the shadow package
 * manager: the install source, the dev-option meta-data, and a properties file inside the apk at
 * sourceDir. setUp clears the static DeveloperOption state so that no test sees another test's
 * result.
 */
package com.lanrania.sdk.base

import android.content.Context
import android.os.Bundle
import android.util.Base64
import org.robolectric.RuntimeEnvironment
import com.lanrania.sdk.core.develop.DeveloperOption
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class StoreEnvironmentTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val packages = shadowOf(context.packageManager)

    @Before
    fun setUp() {
        DeveloperOption.instance = null
        DeveloperOption.config = null
        DeveloperOption.developerModeEnabled = false
    }

    private fun installedBy(installer: String?): Int {
        // Cleared before each call so that getStoreType works out the type again for the new
        // installer.
        DeveloperOption.instance = null
        packages.setInstallSourceInfo(context.packageName, installer, installer)
        return StoreEnvironment.getStoreType(context)
    }

    @Test
    fun withoutConfigOrMetaDataTheInstallerDecides() {
        // No installer gives UNKNOWN, known store installers map to their store types, and any
        // other package gives ETC. Developer mode stays off throughout.
        assertEquals(StoreEnvironment.StoreType.UNKNOWN, installedBy(null))
        assertEquals(StoreEnvironment.StoreType.ONESTORE, installedBy("com.skt.skaf.A000Z00040"))
        assertEquals(StoreEnvironment.StoreType.ONESTORE, installedBy("com.dti.folderlauncher"))
        assertEquals(StoreEnvironment.StoreType.VENDING, installedBy("com.android.vending"))
        assertEquals(StoreEnvironment.StoreType.ETC, installedBy("com.example.market"))
        assertEquals(false, DeveloperOption.developerModeEnabled)
        // After these calls, the config's storePackage is still the default one, even though the
        // last installer was a different package.
        assertEquals("com.skt.skaf.A000Z00040", DeveloperOption.config.storePackage)
    }

    @Test
    fun theDevOptionMetaDataGivesOneStoreAndItsAliasConfig() {
        packages.getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString("onestore:dev_option", "ONESTORE_01") }
        // The meta-data outweighs the installer: a package-store installer still yields the type
        // the meta-data names, with the config for that meta-data value.
        assertEquals(StoreEnvironment.StoreType.ONESTORE, installedBy("com.android.vending"))
        assertEquals("com.onestorecorp.gaa.storeapp", DeveloperOption.config.storePackage)
        assertEquals("https://m.onestore.net/etc/marketDownloadGuide", DeveloperOption.config.downloadUrl)
    }

    @Test
    fun aStoreConfigWhoseSignatureFailsFallsBackToTheKoreanStoreWithoutDeveloperMode() {
        val apk = folder.newFile("app.apk")
        ZipOutputStream(apk.outputStream()).use {
            it.putNextEntry(ZipEntry("store-service-sdk.properties"))
            // storeId is set to 128 identical bytes, Base64 encoded, which the signature check
            // does not accept.
            val forged = Base64.encodeToString(ByteArray(128) { 7 }, Base64.NO_WRAP)
            it.write("storeId=$forged\npackageName=com.example.global.store\ndownloadUrl=https://store.example/get\n".toByteArray())
        }
        // Pointing sourceDir at the temporary apk makes getStoreType read the properties file from
        // it.
        context.applicationInfo.sourceDir = apk.path
        // Without the config file this meta-data would give the billing lab's config.
        packages.getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString("onestore:dev_option", "onestore_03") }
        // The rejected file still yields the store type, but with the default package config and
        // developer mode off, and the meta-data value is ignored.
        assertEquals(StoreEnvironment.StoreType.ONESTORE, StoreEnvironment.getStoreType(context))
        assertEquals(false, DeveloperOption.developerModeEnabled)
        assertEquals("com.skt.skaf.OA00018282", DeveloperOption.config.packageName)
        assertEquals("https://m.onestore.co.kr/mobilepoc/etc/downloadGuide.omp", DeveloperOption.config.downloadUrl)
    }
}
