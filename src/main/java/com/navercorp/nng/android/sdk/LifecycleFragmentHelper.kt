/*
 * Manages hidden fragments and dialogs on an activity. Each method that touches fragments first
 * stores the activity's fragment manager in FragmentManagerHolder and then works through that
 * holder. showLifecycleDialog reuses or creates the shared ScreenDialog kept in ActivityState.
 * That dialog's lifecycle follows a hidden FileChooserFragment added under a fixed tag. Dismissing
 * the dialog clears its views, removes that fragment, restores the window flag and resets the
 * shared field, so the next call builds a new dialog.
 */
package com.navercorp.nng.android.sdk

import android.app.Activity
import android.app.Fragment
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.dialog.TranslucentDialog
import kotlin.jvm.internal.Ref
import app.ui2.BaseStackView
import app.ui2.FileChooserFragment
import app.ui2.ScreenDialog

object LifecycleFragmentHelper {

    /**
     * Attach PermissionFragment to activity.
     */
    fun attachPermissionFragment(activity: Activity, body: (Fragment) -> Unit) {
        val fm = activity.fragmentManager
        FragmentManagerHolder.fragmentManager = fm

        // The observer receives the ref rather than the fragment, and the transaction reads the
        // same ref.
        val fragmentRef = Ref.ObjectRef<FileChooserFragment>()
        val fragment = FileChooserFragment()
        fragmentRef.element = fragment
        fragment.addObserver(PermissionFragmentObserver(body, fragmentRef))
        // The fragment is added hidden under a fixed tag so that removePermissionFragment can find
        // it. commitAllowingStateLoss lets the commit go through even after the activity's state
        // is saved.
        FragmentManagerHolder.fragmentManager.beginTransaction()
                .add(fragmentRef.element, "LIFECYCLE_PERMISSION_FRAGMENT_TAG")
                .hide(fragmentRef.element)
                .commitAllowingStateLoss()
    }

    /**
     * Remove PermissionFragment from activity.
     */
    fun removePermissionFragment(activity: Activity) {
        val fm = activity.fragmentManager
        FragmentManagerHolder.fragmentManager = fm

        // If no fragment carries the tag, the method returns quietly.
        val permissionFragment = FragmentManagerHolder.fragmentManager.findFragmentByTag("LIFECYCLE_PERMISSION_FRAGMENT_TAG") ?: return
        FragmentManagerHolder.fragmentManager.beginTransaction().remove(permissionFragment).commitAllowingStateLoss()
    }

    /**
     * Show a translucent dialog which displays the given view on the activity.
     */
    fun showTranslucentDialog(context: Activity, view: View?, callback: () -> Unit) {
        val onDismiss = DialogInterface.OnDismissListener {
            callback()
        }

        val theme = R.style.Theme_NNG_Android_Translucent
        val dialog = TranslucentDialog(context, theme).apply {
            setContentView(view)
            setCancelable(false)
            setOnDismissListener(onDismiss)
        }
        dialog.show()

        ActivityState.translucentDialog = dialog
    }

    /**
     * Add a dialog which displays LifecycleFragment on the activity.
     */
    fun showLifecycleDialog(context: Activity, value: Any?, body: (ScreenDialog) -> BaseStackView) {
        if (ActivityState.dialog == null) {
            ActivityState.dialog = createLifecycleDialog(context)
        }
        // A new dialog is created only when none is stored, so repeated calls add pages to the
        // same dialog.
        val dialog = ActivityState.dialog ?: return
        // The commit is scheduled through runWhenStarted instead of running here.
        dialog.stack.runWhenStarted(FragmentCommitAction(body, dialog, value))
        if (!dialog.isShowing) {
            // The dialog is shown only if it is not already showing and it has a window.
            if (dialog.window != null) dialog.show()
        }
    }

    /**
     * Create dialog which displays LifecycleFragment on the activity.
     */
    fun createLifecycleDialog(activity: Activity): ScreenDialog {
        val fm = activity.fragmentManager
        FragmentManagerHolder.fragmentManager = fm

        val flags = activity.window.attributes.flags
        // The infix and binds tighter than !=, so this tests the masked bit. It records whether
        // hardware acceleration was already on, so dismissal clears the flag only when this method
        // set it.
        val hasFlagBefore = flags and WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED != 0
        if (!hasFlagBefore) {
            activity.window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        }

        val fileChooserFragment = FileChooserFragment()
        // The dialog is driven by the hidden fragment's lifecycle registry and is also added as an
        // observer of that fragment.
        val dialog = ScreenDialog(activity, fileChooserFragment.lifecycleRegistry, R.style.Theme_NNG_Android_Translucent)
        fileChooserFragment.addObserver(dialog)
        FragmentManagerHolder.fragmentManager.beginTransaction()
                .add(fileChooserFragment, "LIFECYCLE_FRAGMENT_TAG")
                .hide(fileChooserFragment)
                .commitAllowingStateLoss()

        dialog.setOnDismissListener {
            (ActivityState.dialog?.contentView as ViewGroup).removeAllViews()

            val fragment = FragmentManagerHolder.fragmentManager.findFragmentByTag("LIFECYCLE_FRAGMENT_TAG")

            // 라이프사이클 프래그먼트 제거
            if (fragment is FileChooserFragment && ActivityState.dialog != null) {
                FragmentManagerHolder.fragmentManager.beginTransaction()
                        .remove(fragment)
                        .commitAllowingStateLoss()
            }

            if (!hasFlagBefore) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
            }
            // Clearing the field makes the next showLifecycleDialog create a fresh dialog.
            ActivityState.dialog = null
        }
        return dialog
    }

}
