package com.navercorp.nng.android.sdk.api.entity.community

/**
 * The body text of the article being written.
 */
open class TextContent(var text: String?) : Content
