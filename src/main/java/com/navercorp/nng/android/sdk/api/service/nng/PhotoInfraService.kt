/*
 * Declares one multipart upload endpoint on its own host. The answer is a list of
 * PhotoUploadResponse, and each entry carries its own resultCode to check.
 */
package com.navercorp.nng.android.sdk.api.service.nng

import app.service.ServiceConfig
import com.navercorp.nng.android.sdk.api.ApiCall
import com.navercorp.nng.android.sdk.api.Host
import com.navercorp.nng.android.sdk.api.entity.photo.PhotoUploadResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The photo server articles' photos are uploaded to.
 */
interface PhotoInfraService {
    interface ApiService {
        /**
         * The caller builds the image part, including its form name and content type, before
         * making the call.
         */
        @Multipart
        @POST("photo/v1/upload")
        fun uploadPhoto(@Part image: MultipartBody.Part): ApiCall<List<PhotoUploadResponse>>
    }

    companion object : ServiceConfig(Scheme.HTTPS, Host.PHOTO_INFRA_API, ApiService::class.java)
}
