/*
 * Opens a lifecycle dialog with the board id as argument. Its factory builds the write page, sets
 * the title, body and image URI, and returns it; a null icon is passed on as is.
 */
package com.navercorp.nng.android.sdk

import android.app.Activity
import android.net.Uri
import oblerex.ObleRexFragment

/**
 * Opens the write screen for board [groupId], filled with [title], [body] and the photo [icon].
 */
class ShowNoticeAction(
    private val activity: Activity,
    private val groupId: Int,
    private val title: String,
    private val body: String,
    private val icon: Uri?
) : () -> Unit {
    override fun invoke() {
        LifecycleFragmentHelper.showLifecycleDialog(activity, groupId) {
            ObleRexFragment(activity).also {
                it.title = title
                it.body = body
                it.imageUri = icon
            }
        }
    }
}
