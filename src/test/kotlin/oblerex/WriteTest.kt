/*
 * Tests the lounge SDK's write screen against a local LoungeServer seeded with boards. Each test
 * logs in, opens the write page for a board id through showNoticeDialog, fills title and body in
 * the RecyclerView's rows, and may attach an image through the file chooser. Tapping done either
 * shows a validation dialog or starts NNGStepwiseTaskService, which the test runs by hand so the
 * upload and the post reach the server. Assertions read the server's articles and photos, the
 * latest CommonDialog's message and the screen dialog's page stack.
 */
package oblerex

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import app.dialog.CommonDialog
import app.ui2.FileChooserFragment
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.LoungeUtils
import com.navercorp.nng.android.sdk.R
import com.navercorp.nng.android.sdk.api.util.progress.ProgressDialogHelper
import com.navercorp.nng.android.sdk.ui.WebViewFragment
import com.navercorp.nng.android.sdk.upload.NNGStepwiseTaskService
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import support.Lounge
import support.await
import support.idle

@RunWith(RobolectricTestRunner::class)
class WriteTest {
    /**
     * A fresh server and game activity per test; tearDown closes both so SDK state and the server
     * do not carry into the next test.
     */
    private val lounge = Lounge()

    @After
    fun tearDown() = lounge.close()

    private fun openWrite(boardId: Int): ObleRexFragment {
        // The idle lets the write page, posted to the main looper, reach the top of the screen
        // dialog's stack before the cast.
        LoungeUtils.showNoticeDialog(lounge.activity, boardId)
        idle()
        return lounge.screen as ObleRexFragment
    }

    private fun field(write: ObleRexFragment, id: Int): EditText {
        // Rows are searched instead of indexed because RecyclerView only holds laid-out rows as
        // children, and each field sits in whichever row has it.
        for (i in 0 until write.rv.childCount) {
            write.rv.getChildAt(i).findViewById<EditText>(id)?.let { return it }
        }
        throw AssertionError("no field")
    }

    /**
     * The first row shows the chosen board's name, which fills in only after the board list
     * arrives from the server.
     */
    private fun selectedBoard(write: ObleRexFragment) =
        write.rv.getChildAt(0).findViewById<android.widget.TextView>(R.id.item_feed_write_selected_board_tv).text.toString()

    /** Logs in as [user] and opens the write screen on board 1 with [title] and [body] filled in. */
    private fun filledWrite(user: String, title: String, body: String): ObleRexFragment {
        lounge.login(user)
        val write = openWrite(1)
        // Waiting for board 1's name as the server lists it shows the boards loaded and the board
        // was picked before the fields are filled.
        await { selectedBoard(write) == "자유 게시판" }
        field(write, R.id.item_feed_write_title_edit_tv).setText(title)
        field(write, R.id.item_feed_write_body_edit_tv).setText(body)
        return write
    }

    /** Attaches a 3x2 PNG file [name] through the system picker that the attach button opens. */
    private fun attachPng(write: ObleRexFragment, name: String): File {
        val png = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // addImage appends a 3x2 image to the server's photo list, and the last entry's bytes are
        // written to the cache file.
        png.writeBytes(lounge.server.photos.let { lounge.server.addImage(3, 2); it.last().bytes })
        write.addButton.performClick()
        idle()
        // The attach button goes through a FileChooserFragment kept under this tag, and the
        // picker's answer is handed straight to it with the file's Uri.
        val chooser = lounge.activity.fragmentManager.findFragmentByTag("LIFECYCLE_FRAGMENT_TAG") as FileChooserFragment
        chooser.onActivityResult(128, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        idle()
        return png
    }

    /** Taps done and runs the posting service that it starts. */
    private fun post(write: ObleRexFragment) {
        write.doneTv.performClick()
        // Done only starts the task service; Robolectric records the start without running it, so
        // the service is created and given one start command here.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(NNGStepwiseTaskService::class.java.name, started.component!!.className)
        Robolectric.buildService(NNGStepwiseTaskService::class.java, started).create().startCommand(0, 1)
    }

    @Test
    fun postsAPhotoThenTheArticleAndOpensIt() {
        val write = filledWrite("writer-1", "사진 글", "사진 첨부")
        val png = attachPng(write, "shot.png")
        assertEquals(4, write.adapter!!.boardItems.size)

        post(write)
        val dialog = ActivityState.dialog!!
        // Both the stored article and the article WebView page on top of the stack are awaited,
        // since posting and navigation finish off the test thread.
        await { lounge.server.articles.size == 1 && dialog.stack.currentRecord()!!.view is WebViewFragment }
        val article = lounge.server.articles[0]
        assertEquals("사진 글", article.title)
        // The article links the last stored photo, which is the uploaded one, because the upload
        // appends to the same list addImage used.
        assertEquals("${lounge.server.baseUrl}/photo/files/${lounge.server.photos.size - 1}", article.imageUrl)
        assertEquals(3 to 2, article.imageWidth to article.imageHeight)
        // Size is the file's byte length, and the dimensions come from the image, 3 by 2.
        assertEquals(png.length(), article.imageSize)
        // One page remains on the back stack behind the article.
        assertEquals(1, dialog.stack.backStack.size)
    }

    @Test
    fun aPhotoGoneByPostingTimeEndsThePostWithItsMessage() {
        val write = filledWrite("writer-4", "사진 글", "사진 첨부")
        // Deleting the file after attaching leaves it attached on screen but missing when the
        // service uploads.
        attachPng(write, "gone.png").delete()

        post(write)
        // The missing photo ends the post with a dialog, the progress dialog hidden and no article
        // sent.
        await { (ShadowDialog.getLatestDialog() as? CommonDialog)?.messageView?.text == "사진이 삭제되었거나 없습니다." }
        assertEquals(false, ProgressDialogHelper.isShowing())
        assertEquals(0, lounge.server.articles.size)
    }

    /**
     * Taps done and returns the latest dialog's message, or null if that dialog is not a
     * CommonDialog.
     */
    private fun done(write: ObleRexFragment): String? {
        write.doneTv.performClick()
        idle()
        return (ShadowDialog.getLatestDialog() as? CommonDialog)?.messageView?.text?.toString()
    }

    @Test
    fun aPostWithoutBoardTitleOrContentShowsItsDialogAndSendsNothing() {
        lounge.login("writer-2")
        // Board id 0 opens the page with no board chosen; writeableBoards turning non-null shows
        // the list has arrived anyway.
        val noBoard = openWrite(0)
        await { noBoard.writeableBoards != null }
        field(noBoard, R.id.item_feed_write_title_edit_tv).setText("제목")
        field(noBoard, R.id.item_feed_write_body_edit_tv).setText("본문")
        // The board is checked first: title and body are filled, yet the board message appears.
        assertEquals("게시판을 선택해 주세요.", done(noBoard))

        // The screen dialog is dismissed before the page is opened again on board 2.
        ActivityState.dialog!!.dismiss()
        idle()
        val write = openWrite(2)
        await { selectedBoard(write) == "공략 게시판" }
        // Title is checked before body: with both empty, the title message comes first.
        assertEquals("제목을 입력해 주세요.", done(write))
        field(write, R.id.item_feed_write_title_edit_tv).setText("제목")
        assertEquals("본문을 입력해 주세요", done(write))
        // None of the three failed attempts started the service or sent an article.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
        assertEquals(0, lounge.server.articles.size)
    }

    @Test
    fun aServerErrorIsShownAndBackWithContentAsksToDiscard() {
        val write = filledWrite("writer-3", "제목", "본문")
        // A restriction entry for this user makes the server reject the post.
        lounge.server.restricted["writer-3"] = "2027-01-01"
        post(write)
        await { (ShadowDialog.getLatestDialog() as? CommonDialog)?.messageView?.text == "활동이 제한된 상태입니다." }
        assertEquals(false, ProgressDialogHelper.isShowing())

        val dialog = ActivityState.dialog!!
        // Back on the screen dialog with filled fields asks to discard instead of closing at once.
        dialog.onBackPressed()
        idle()
        val discard = ShadowDialog.getLatestDialog() as CommonDialog
        assertEquals("글작성을 취소하시겠습니까?", discard.messageView.text)
        // Confirming the discard closes the whole screen dialog.
        discard.positiveButton.performClick()
        idle()
        assertEquals(false, dialog.isShowing)
    }
}
