/*
 * State restore calls onCreate with the saved bundle, so one override handles both setup and
 * restore.
 */
package base

import android.content.Context
import android.os.Bundle
import app.ui2.BaseStackView

/**
 * A stack page that restores its state in onCreate.
 */
abstract class BaseFragment(context: Context) : BaseStackView(context) {
    open fun onCreate(bundle: Bundle?) {
    }

    override fun onRestoreState(savedInstanceState: Bundle?) = onCreate(savedInstanceState)
}
