/*
 * Declares the Retrofit endpoints for a lounge's boards and articles on the API host. They cover
 * article pages, the board an article belongs to, board lists, resolving a temporary article id,
 * and posting. Every call returns an ApiCall, which ApiCallAdapterFactory builds around the
 * Retrofit call.
 */
package com.navercorp.nng.android.sdk.api.service.nng

import app.service.ServiceConfig
import com.navercorp.nng.android.sdk.api.ApiCall
import com.navercorp.nng.android.sdk.api.Host
import com.navercorp.nng.android.sdk.api.entity.community.BoardAuthority
import com.navercorp.nng.android.sdk.api.entity.community.Boards
import com.navercorp.nng.android.sdk.api.entity.community.FeedId
import com.navercorp.nng.android.sdk.api.entity.community.FeedSimpleWriteParam
import com.navercorp.nng.android.sdk.api.entity.community.FeedWriteResponse
import com.navercorp.nng.android.sdk.api.entity.community.Feeds
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The lounge's boards and articles. The "WithLogin" calls answer for the logged-in member.
 */
interface NNGCommunityService {
    interface ApiService {
        /**
         * Passing null for next leaves out the query, which asks for the first page. Later pages
         * pass Page.next from the previous Feeds, and the same applies to getArticlesWithLogin.
         */
        @GET("community/v1/lounges/{loungeId}/boards/{boardId}/feeds")
        fun getArticles(
            @Path("loungeId") platformId: String,
            @Path("boardId") boardId: Int,
            @Query("next") next: String?
        ): ApiCall<Feeds>

        @GET("community/v1/lounges/{loungeId}/members/me/boards/{boardId}/feeds")
        fun getArticlesWithLogin(
            @Path("loungeId") platformId: String,
            @Path("boardId") boardId: Int,
            @Query("next") next: String?
        ): ApiCall<Feeds>

        /**
         * Finds an article's board and whether that board is member-only, using only the article
         * id.
         */
        @GET("community/v1/lounges/{loungeId}/feeds/{feedId}/authority")
        fun getBoardAuthority(@Path("loungeId") platformId: String, @Path("feedId") feedId: Long): ApiCall<BoardAuthority>

        /**
         * Despite the name, the answer is a Boards holding both the readable and the writable
         * board lists, each with group header rows.
         */
        @GET("community/v1/lounges/{loungeId}/boards")
        fun getWritableCategory(@Path("loungeId") platformId: String): ApiCall<Boards>

        @GET("community/v1/lounges/{loungeId}/members/me/boards")
        fun getWritableCategoryWithLogin(@Path("loungeId") platformId: String): ApiCall<Boards>

        /**
         * Turns a temporary article id into the article's real id.
         */
        @GET("community/v1/lounges/{loungeId}/feeds/temp/{tempFeedId}")
        fun getFeedId(@Path("loungeId") platformId: String, @Path("tempFeedId") tempFeedId: Long): ApiCall<FeedId>

        /**
         * The whole FeedSimpleWriteParam goes out as the request body through the Retrofit
         * converter. The photo must already be uploaded, because only its URL and size are sent.
         */
        @POST("community/v1/lounges/{loungeId}/feeds")
        fun writeFeed(@Path("loungeId") platformId: String, @Body feed: FeedSimpleWriteParam): ApiCall<FeedWriteResponse>
    }

    companion object : ServiceConfig(Scheme.HTTPS, Host.NNG_API, ApiService::class.java)
}
