/*
 * Builds the community API calls for articles, boards and feed posting. Each method initializes
 * ApiServiceFactory, creates a service and casts it to the matching ApiService type, then passes
 * the platformId from the credentials store along with the caller's arguments. getArticles and
 * getBoards pick a logged-in or anonymous endpoint from isLogin. Each method returns the call
 * object that the service produces. Callers get instances through the companion, which builds a
 * new view model on every access.
 */
package com.navercorp.nng.android.sdk.api.controller

import android.app.Activity
import android.content.Context
import api.ApiServiceFactory
import com.navercorp.navergamesdk.nidadapter.NaverLoginAdapter
import com.navercorp.nng.android.core.api.entity.WebViewCall
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.api.ApiCall
import com.navercorp.nng.android.sdk.api.entity.community.BoardAuthority
import com.navercorp.nng.android.sdk.api.entity.community.Boards
import com.navercorp.nng.android.sdk.api.entity.community.FeedId
import com.navercorp.nng.android.sdk.api.entity.community.FeedSimpleWriteParam
import com.navercorp.nng.android.sdk.api.entity.community.FeedWriteResponse
import com.navercorp.nng.android.sdk.api.entity.community.Feeds
import com.navercorp.nng.android.sdk.api.entity.paging.Page
import com.navercorp.nng.android.sdk.api.service.nng.NNGCommunityService
import com.navercorp.nng.android.sdk.api.service.nng.NNGCommunityWebService

class ArticleServiceViewModel private constructor() : ApiServiceViewModel() {

    fun getArticleInfo(
        activity: Activity,
        articleId: Long): WebViewCall {
        // the platform is read but does not change the request
        platform
        ApiServiceFactory.initialize()
        // The cast throws ClassCastException if createService returns some other type, so the
        // service object and the interface must match.
        val service = ApiServiceFactory.createService(NNGCommunityWebService) as NNGCommunityWebService.ApiService

        // The article id goes straight into the request together with the platform id, and the
        // result is a WebViewCall rather than an ApiCall.
        return service.getOauthUrl(
                sdkConfigure.nngCredentials.platformId, articleId )
    }


    fun getArticles(
            boardId: Int,
            page: Page = Page.FIRST_PAGE
    ): ApiCall<Feeds>? {
        platform

        ApiServiceFactory.initialize()

        val service = ApiServiceFactory.createService(NNGCommunityService) as NNGCommunityService.ApiService
        val credentials = sdkConfigure.nngCredentials
        // Returns null before any request is built when ActivityState holds no activity, because
        // the login check needs one.
        val activity = ActivityState.activity  ?: return null
        return if (NaverLoginAdapter.isLogin(activity)) {
            // Only the page's next value is sent, and the default is Page.FIRST_PAGE. Logged-in
            // and anonymous calls differ only in the endpoint they use.
            service.getArticlesWithLogin( credentials.platformId, boardId, next = page.next)
        } else {
            service.getArticles( credentials.platformId, boardId, next = page.next)
        }
    }

    fun getBoardAuthority(feedId: Long): ApiCall<BoardAuthority> {
        platform

        ApiServiceFactory.initialize()

        val service = ApiServiceFactory.createService(NNGCommunityService) as NNGCommunityService.ApiService
        return service.getBoardAuthority( sdkConfigure.nngCredentials.platformId, feedId)
    }


    /**
     * 글작성 가능한 게시판 목록을 요청한다.
     *
     */
    fun getBoards(context: Context): ApiCall<Boards> {
        platform
        ApiServiceFactory.initialize()
        val service = ApiServiceFactory.createService(NNGCommunityService) as NNGCommunityService.ApiService

        // The login check uses the caller's context instead of ActivityState, so unlike
        // getArticles this method never returns null.
        return if (NaverLoginAdapter.isLogin(context)) {
            service.getWritableCategoryWithLogin(sdkConfigure.nngCredentials.platformId)
        } else {
            service.getWritableCategory(sdkConfigure.nngCredentials.platformId)
        }
    }

    fun getFeedId(tempFeedId: Long): ApiCall<FeedId> {
        ApiServiceFactory.initialize()
        val service = ApiServiceFactory.createService(NNGCommunityService) as NNGCommunityService.ApiService
        // Swaps the temporary feed id for a FeedId, scoped to the same platformId.
        return service.getFeedId(sdkConfigure.nngCredentials.platformId, tempFeedId)
    }

    /**
     * 글을 작성한다.
     *
     * @return ([ApiCall] 문서 보기를 통해서 API에 대해서 자세히 알 수 있다.)
     */
    fun postArticle(feed: FeedSimpleWriteParam): ApiCall<FeedWriteResponse> {
        platform
        ApiServiceFactory.initialize()
        val service = ApiServiceFactory.createService(NNGCommunityService) as NNGCommunityService.ApiService
        return service.writeFeed(sdkConfigure.nngCredentials.platformId, feed)
    }


    companion object {
        /**
         * Renaming the JVM getter keeps it from clashing with the getInstance function below. Each
         * read constructs a fresh instance.
         */
        @get:JvmName("instanceValue")
        val instance: ArticleServiceViewModel
            get() = ArticleServiceViewModel()

        /**
         * Lets Java callers write ArticleServiceViewModel.getInstance() as a static call.
         */
        @JvmStatic
        fun getInstance(): ArticleServiceViewModel = instance
    }
}
