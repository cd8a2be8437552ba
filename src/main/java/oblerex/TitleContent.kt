package oblerex

import com.navercorp.nng.android.sdk.api.entity.community.TextContent

/**
 * The title of the article being written.
 */
open class TitleContent(text: String?) : TextContent(text)
