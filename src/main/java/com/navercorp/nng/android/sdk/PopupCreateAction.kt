/*
 * Acts as a factory that ignores the dialog it is given and builds a feed list for the stored
 * activity. The feed starts at the first page, with board loading marked as not in progress.
 */
package com.navercorp.nng.android.sdk

import android.app.Activity
import android.app.Dialog
import com.navercorp.nng.android.sdk.api.entity.paging.Page
import app.feed.FeedListFragment
import java.util.concurrent.atomic.AtomicBoolean

class PopupCreateAction(private val activity: Activity) : (Dialog) -> FeedListFragment {
    override fun invoke(it: Dialog): FeedListFragment {
        val popupViewFragment = FeedListFragment(activity)
        popupViewFragment.nextPage = Page.FIRST_PAGE
        popupViewFragment.onBoardLoading = AtomicBoolean(false)
        return popupViewFragment
    }
}
