/*
 * Tests the article API calls made through ArticleServiceViewModel against the Lounge server. A
 * call's enqueue takes a UI-thread callback and an ApiCallExceptionHandler; the two small
 * recorders below capture what each receives, and tests await their flags. The tests cover listing
 * boards, posting and then listing articles, dropping a cached preload that comes after the fresh
 * answer, and how server errors, status codes past 500, a rejected post and an uninitialized SDK
 * reach the handler.
 */
package com.navercorp.nng.android.sdk.api

import app.holder.InstanceHolder
import com.navercorp.nng.android.sdk.api.controller.ArticleServiceViewModel
import com.navercorp.nng.android.sdk.api.entity.community.Boards
import com.navercorp.nng.android.sdk.api.entity.community.FeedSimpleWriteParam
import com.navercorp.nng.android.sdk.api.entity.community.FeedWriteResponse
import com.navercorp.nng.android.sdk.api.entity.community.Feeds
import com.navercorp.nng.android.sdk.api.exception.ApiCallExceptionHandler
import core.SdkHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.Lounge
import support.await
import support.idle

@RunWith(RobolectricTestRunner::class)
class ArticleApiTest {
    private val lounge = Lounge()

    /**
     * Keeps the success value and whether the call ended; done is set in onPostExecute on success
     * and failure alike, so tests await done rather than value.
     */
    class Result<T> : ApiCallbackForUiThread<T>() {
        var value: T? = null
        var done = false
        override fun onSuccess(response: T) {
            value = response
        }

        override fun onPostExecute(isSuccess: Boolean) {
            done = true
        }
    }

    /**
     * Keeps the last error as code, sub-code and message, so one Triple comparison checks all
     * three.
     */
    class Errors : ApiCallExceptionHandler() {
        var error: Triple<Int, Int, String>? = null
        override fun onErrors(errorCode: Int, subErrorCode: Int, errorMessage: String) {
            error = Triple(errorCode, subErrorCode, errorMessage)
        }
    }

    @After
    fun tearDown() = lounge.close()

    @Test
    fun listsBoardsAndArticlesAndPostsAnArticle() {
        // One article goes to board 1 and one to board 2, so later board-1 listings show the
        // separation.
        lounge.server.addArticle(1, "첫 글")
        lounge.server.addArticle(2, "둘째 글")

        val boards = Result<Boards>()
        ArticleServiceViewModel.getInstance().getBoards(lounge.activity).enqueue(boards, Errors())
        await { boards.done }
        // Entries with a null board are dropped by mapNotNull, and the names are expected in the
        // order the server returns.
        val names = boards.value!!.accessibleBoardViews!!.mapNotNull { it.board?.boardName }
        assertEquals(listOf("자유 게시판", "공략 게시판", "회원 게시판", "공지사항"), names)

        // Posting is done as a signed-in user, unlike the board listing above.
        lounge.login("user-1")
        val post = Result<FeedWriteResponse>()
        val param = FeedSimpleWriteParam().apply { boardId = 1; title = "새 글"; text = "본문" }
        ArticleServiceViewModel.getInstance().postArticle(param).enqueue(post, Errors())
        await { post.done }
        // The server already holds two articles, so the new one gets id 3.
        assertEquals(3L, post.value!!.feedId)

        val feeds = Result<Feeds>()
        ArticleServiceViewModel.getInstance().getArticles(1)!!.enqueue(feeds, Errors())
        await { feeds.done }
        // Board 1 lists newest first, with the new post ahead of the older one; the board-2
        // article is absent.
        assertEquals(listOf("새 글", "첫 글"), feeds.value!!.feeds.data!!.map { it.title })
        // Both items fit on one page, so the page reports there is no next page.
        assertTrue(feeds.value!!.feeds.page!!.isEndNextPage)
    }

    @Test
    fun aCachedPreloadArrivingAfterTheAnswerIsIgnored() {
        val seen = ArrayList<String>()
        // Wrapper passes both the fresh answer and the cached preload on to the UI-thread
        // callback; the empty lambda is its second argument.
        val wrapper = ApiCallback.Wrapper(object : ApiCallbackForUiThread<String>() {
            override fun onPreLoad(cachedResponse: String) { seen.add("cached $cachedResponse") }
            override fun onSuccess(response: String) { seen.add(response) }
        }, {})
        // Both calls come from a background thread, the answer first and the cached value second.
        // join waits for the thread, idle then delivers what was posted to the main looper, and
        // only the fresh answer may arrive.
        Thread { wrapper.onSuccess("fresh"); wrapper.onPreLoad("old", InstanceHolder.instance) }.apply { start(); join() }
        idle()
        assertEquals(listOf("fresh"), seen)
    }

    @Test
    fun errorsReachTheHandlerWithTheServerMessageOrAsNoNetwork() {
        val serverError = Errors()
        // failWith makes the server answer every request with that status.
        lounge.server.failWith = 500
        ArticleServiceViewModel.getInstance().getBoards(lounge.activity).enqueue(Result(), serverError)
        await { serverError.error != null }
        // For 500 the body is read, so the code and sub-code are both 500 and the message is the
        // server's own.
        assertEquals(Triple(500, 500, "서버 점검 중입니다."), serverError.error)

        // Past 500 the body is not read: the default message stands.
        val unavailable = Errors()
        lounge.server.failWith = 503
        ArticleServiceViewModel.getInstance().getBoards(lounge.activity).enqueue(Result(), unavailable)
        await { unavailable.error != null }
        // Sub-code 0 and the default message show that no body was parsed.
        assertEquals(Triple(503, 0, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해 주세요."), unavailable.error)

        val badRequest = Errors()
        // Clearing failWith restores normal answers; no user is signed in during this test, and
        // the empty post is expected to fail with 401.
        lounge.server.failWith = null
        ArticleServiceViewModel.getInstance().postArticle(FeedSimpleWriteParam()).enqueue(Result(), badRequest)
        await { badRequest.error != null }
        assertEquals(401, badRequest.error!!.first)

        val offline = Errors()
        // With the SDK marked uninitialized, the handler is expected to be called synchronously,
        // with no request, hence no await; finally restores the flag for later tests.
        SdkHolder.state.isInitialized = false
        try {
            ArticleServiceViewModel.getInstance().getBoards(lounge.activity).enqueue(Result(), offline)
            assertEquals(Triple(0, 0, "Network not disconnected"), offline.error)
        } finally {
            SdkHolder.state.isInitialized = true
        }
    }
}
