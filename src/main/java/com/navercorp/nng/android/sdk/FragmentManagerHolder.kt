/*
 * lateinit: reading it before any assignment throws.
 */
package com.navercorp.nng.android.sdk

import android.app.FragmentManager

/**
 * The fragment manager of the activity that last opened an SDK screen.
 */
object FragmentManagerHolder {
    lateinit var fragmentManager: FragmentManager
}
