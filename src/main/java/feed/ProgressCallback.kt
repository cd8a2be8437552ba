package feed

import android.view.View
import app.draft.ObleRexDraft
import app.feed.ActionClickListener
import oblerex.ObleRexFragment

/**
 * Cancelling the posting progress stops the posting of [draft].
 */
class ProgressCallback(fragment: ObleRexFragment, draft: ObleRexDraft) : View.OnClickListener by ActionClickListener(6, fragment, draft)
