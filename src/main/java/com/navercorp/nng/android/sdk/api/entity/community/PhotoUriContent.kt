package com.navercorp.nng.android.sdk.api.entity.community

import android.net.Uri

/**
 * A photo picked for the article being written.
 */
class PhotoUriContent(val photoUri: Uri?) : Content
