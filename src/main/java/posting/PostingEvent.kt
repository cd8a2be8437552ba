/*
 * Starts as GOING with no draft and no message. draft is only a second name for postingData, so
 * setting either changes both.
 */
package posting

import app.draft.ObleRexDraft

/**
 * A posting's news for the write screen: the result, the draft and an error message.
 */
class PostingEvent {
    var result: PostingResult = PostingResult.GOING
    var postingData: ObleRexDraft? = null
    var errorMessage: String? = null

    var draft: ObleRexDraft?
        get() = postingData
        set(value) { postingData = value }
}
