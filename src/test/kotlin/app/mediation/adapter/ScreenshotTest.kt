/*
 * Robolectric tests of ScreenshotDetector's prompt. A fake media provider answers every query with
 * one row whose folder comes from rows, and newImage adds an image uri, notifies the resolver and
 * idles so the detector sees it. The tests check that only images in a Screenshots folder raise
 * the prompt, that one prompt stays up for several shots, and that the prompt still works after a
 * page closes the SDK. They also check that the write button asks for the media permission,
 * handles a grant, a denial and a refused rationale, and opens the write screen with the
 * screenshot attached.
 */
package app.mediation.adapter

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import app.dialog.CommonDialog
import app.ui.PermissionChecker
import app.ui2.FileChooserFragment
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.LifecycleFragmentHelper
import com.navercorp.nng.android.sdk.R
import com.navercorp.nng.android.sdk.api.entity.community.PhotoUriContent
import com.navercorp.nng.android.sdk.ui.WebViewFragment
import oblerex.ObleRexFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import support.Lounge
import support.await
import support.idle

@RunWith(RobolectricTestRunner::class)
class ScreenshotTest {
    private val lounge = Lounge()
    private val resolver = lounge.activity.contentResolver
    private val rows = HashMap<Uri, String>()

    init {
        // The media store: one row (file name, folder) per image uri.
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
                MatrixCursor(arrayOf("_display_name", "relative_path")).apply { addRow(arrayOf("shot.png", rows[uri])) }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
    }

    @After
    fun tearDown() {
        // The prompt is kept in a static field, so it is dismissed and cleared here to keep it out
        // of the next test.
        ScreenshotDetector.dialog?.dismiss()
        ScreenshotDetector.dialog = null
        lounge.close()
    }

    /** A new image row in the media store, at [relativePath]. */
    private fun newImage(id: Int, relativePath: String): Uri {
        val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString())
        rows[uri] = relativePath
        // The change notification is what the detector reacts to; idle lets its handling run
        // before the caller checks the dialog.
        resolver.notifyChange(uri, null)
        idle()
        return uri
    }

    private fun writeScreen() = lounge.screen as ObleRexFragment?

    @Test
    fun aNewScreenshotShowsThePromptOnceAndItsWriteButtonOpensTheWriteScreen() {
        shadowOf(lounge.activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // An image in a Camera folder gives no prompt.
        newImage(1, "Pictures/Camera/")
        assertNull(ScreenshotDetector.dialog)

        val uri = newImage(2, "Pictures/Screenshots/")
        val prompt = ScreenshotDetector.dialog!!
        assertTrue(prompt.isShowing)
        newImage(3, "Pictures/Screenshots/")
        // A second screenshot while the prompt is showing reuses the same dialog rather than
        // opening another.
        assertTrue(ScreenshotDetector.dialog === prompt)

        prompt.findViewById<View>(R.id.dlg_popup_screenshot_detect_write_iv).performClick()
        idle()
        assertEquals(false, prompt.isShowing)
        await { writeScreen()?.adapter?.boardItems?.size == 4 }
        // The screenshot arrives as the fourth item of the write screen, a PhotoUriContent holding
        // the same uri.
        assertEquals(uri, (writeScreen()!!.adapter!!.boardItems[3] as PhotoUriContent).photoUri)
    }

    @Test
    fun aPageThatClosesTheSdkLeavesScreenshotsWatched() {
        LifecycleFragmentHelper.showLifecycleDialog(lounge.activity, "https://game.naver.com/lounge/a") { WebViewFragment(lounge.activity) }
        idle()
        val page = lounge.screen as WebViewFragment
        // The page's client takes the close scheme, and closing the SDK dialog leaves the media
        // observer running.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(page.webView, "glink://close"))
        idle()
        assertNull(ActivityState.dialog)
        newImage(5, "Pictures/Screenshots/")
        assertTrue(ScreenshotDetector.dialog!!.isShowing)
    }

    @Test
    fun withoutTheGrantThePermissionIsAskedAndAGrantOrADenialIsAnswered() {
        val uri = newImage(4, "Pictures/Screenshots/")
        ScreenshotDetector.dialog!!.findViewById<View>(R.id.dlg_popup_screenshot_detect_write_iv).performClick()
        idle()
        // Without the grant, the write button adds the permission fragment and starts the
        // platform's permission request; its permission names are reused below for the answers.
        val asker = lounge.activity.fragmentManager.findFragmentByTag("LIFECYCLE_PERMISSION_FRAGMENT_TAG") as FileChooserFragment
        val request = shadowOf(lounge.activity).nextStartedActivity
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.action)
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!

        // The asker answers request code 103; a denial brings up the dialog offering settings or
        // later.
        asker.onRequestPermissionsResult(103, names, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        val denied = ShadowDialog.getLatestDialog() as CommonDialog
        assertEquals(lounge.activity.getString(R.string.common_permission_webview_deny_storage), denied.messageView.text)
        assertEquals("설정", denied.positiveButton.text)
        assertEquals("나중에", denied.negativeButton.text)
        val answers = ArrayList<Boolean>()
        // Wraps the callback stored under 103 so each answer is recorded and still passed on. It
        // is run again after each new ask, because that ask stores its own callback.
        fun listen() = PermissionChecker.cache[103]!!.let { asked -> PermissionChecker.cache.put(103) { answers.add(it); asked(it) } }
        listen()
        denied.negativeButton.performClick()
        assertEquals(listOf(false), answers)

        // Asked again after a denial: the reason comes first, and its cancel is a refusal too.
        shadowOf(lounge.activity.packageManager).setShouldShowRequestPermissionRationale(names[0], true)
        ScreenshotDetector.dialog!!.findViewById<View>(R.id.dlg_popup_screenshot_detect_write_iv).performClick()
        idle()
        val reason = ShadowDialog.getLatestDialog() as CommonDialog
        assertEquals(lounge.activity.getString(R.string.common_permission_webview_grant_storage), reason.messageView.text)
        listen()
        reason.negativeButton.performClick()
        assertEquals(listOf(false, false), answers)
        shadowOf(lounge.activity.packageManager).setShouldShowRequestPermissionRationale(names[0], false)

        ScreenshotDetector.dialog!!.findViewById<View>(R.id.dlg_popup_screenshot_detect_write_iv).performClick()
        idle()
        // With the rationale off again, a new ask followed by a grant shows the success toast and
        // opens the write screen with the screenshot.
        asker.onRequestPermissionsResult(103, names, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertEquals(lounge.activity.getString(R.string.common_permission_grant_success), ShadowToast.getTextOfLatestToast())
        await { writeScreen()?.adapter?.boardItems?.size == 4 }
        assertEquals(uri, (writeScreen()!!.adapter!!.boardItems[3] as PhotoUriContent).photoUri)
    }
}
