/*
 * Without an activity nothing is shown, but onPostExecute still calls dismiss. onSuccess keeps the
 * base no-op.
 */
package com.navercorp.nng.android.sdk.api

import android.app.Activity
import com.navercorp.nng.android.sdk.api.util.progress.ProgressDialogHelper

/**
 * Shows the progress dialog over [activity] while the call runs.
 */
open class ApiCallbackForUiThreadWithProgress<T>(private val activity: Activity?) : ApiCallbackForUiThread<T>() {
    override fun onPreExecute() {
        activity?.let { ProgressDialogHelper.show(it) }
    }

    override fun onPostExecute(isSuccess: Boolean) {
        ProgressDialogHelper.dismiss()
    }
}
