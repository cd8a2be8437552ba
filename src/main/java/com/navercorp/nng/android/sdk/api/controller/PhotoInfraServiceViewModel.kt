/*
 * Loads a content URI fully into memory and sends it as one multipart image part. A missing stream
 * or a read error gives null instead of a call, so callers must check the result.
 */
package com.navercorp.nng.android.sdk.api.controller

import android.content.ContentResolver
import android.net.Uri
import api.ApiServiceFactory
import com.navercorp.nng.android.sdk.api.ApiCall
import com.navercorp.nng.android.sdk.api.entity.photo.PhotoUploadResponse
import com.navercorp.nng.android.sdk.api.service.nng.PhotoInfraService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads the photos of articles.
 */
class PhotoInfraServiceViewModel private constructor() : ApiServiceViewModel() {

    /**
     * Reads the photo behind [uri] and uploads its bytes; null when it can't be read.
     */
    fun uploadPhoto(uri: Uri, contentResolver: ContentResolver): ApiCall<List<PhotoUploadResponse>>? {
        val bytes = try {
            // use closes the stream even if reading throws.
            contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
            null
        } ?: return null
        // A URI with no known MIME type is sent as JPEG.
        val type = contentResolver.getType(uri) ?: "image/jpeg"
        // The part is named image. Its file name is the URI's last segment, for example 42 for a
        // URI ending in /images/42, or photo when the URI has none.
        val part = MultipartBody.Part.createFormData(
            "image", uri.lastPathSegment ?: "photo", bytes.toRequestBody(type.toMediaTypeOrNull())
        )
        ApiServiceFactory.initialize()
        val service = ApiServiceFactory.createService(PhotoInfraService) as PhotoInfraService.ApiService
        return service.uploadPhoto(part)
    }

    companion object {
        @JvmStatic
        fun getInstance(): PhotoInfraServiceViewModel = PhotoInfraServiceViewModel()
    }
}
