package com.navercorp.nng.android.sdk.api.entity.community

/**
 * An uploaded photo: where it is and how big.
 */
class PhotoMetadata(val imageUrl: String?, val imageWidth: Int, val imageHeight: Int, val imageSize: Long)
