package com.navercorp.nng.android.sdk.api.entity.photo

/**
 * The photo server's answer for one photo; resultCode 0 means it was stored at url.
 */
class PhotoUploadResponse(val resultCode: Int, val url: String?, val width: Int, val height: Int, val fileSize: Long)
