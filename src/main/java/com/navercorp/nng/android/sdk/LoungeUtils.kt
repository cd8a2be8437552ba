/*
 * Static helpers around the shared ActivityState: main-thread scheduling, login and join prompts,
 * notice dialogs and in-app browsing. initUiHandler must run first, because it creates the
 * main-looper handler and sets the ready flag. Until then runOnMainThread and postDelayedOnUi
 * silently drop their work. The dialog helpers read the current activity from ActivityState and do
 * nothing when none is set.
 */
package com.navercorp.nng.android.sdk

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.navercorp.nng.android.sdk.api.controller.ProfileServiceViewModel
import com.navercorp.nng.android.sdk.api.entity.community.SimpleLounge
import app.dialog.DialogHelper

object LoungeUtils {

    // 초기화 한다.
    fun initUiHandler() {
        ActivityState.uiHandler = Handler(Looper.getMainLooper())

        ActivityState.ready = true
    }

    // 라이프사이클 프래그먼트를 리턴한다.
    fun findLifecycleFragment(): Fragment? {
        return ActivityState.activity?.fragmentManager?.findFragmentByTag("LIFECYCLE_FRAGMENT_TAG")
    }

    // 메인 스레드에서 실행을 보장한다
    @JvmStatic
    fun runOnMainThread(body: () -> Unit) {
        // 초기화 전에는 무시.
        if (ActivityState.ready.not()) return

        // Off the main thread the body is posted to the handler and runs later. On the main thread
        // it runs synchronously, before this method returns.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            ActivityState.uiHandler.post {
                body.invoke()
            }
        } else {
            body.invoke()
        }
    }

    // UI 핸들러에서 100ms 후 실행한다
    fun postDelayedOnUi(body: () -> Unit) {
        if (ActivityState.ready.not()) return

        // Whatever thread calls this, the body runs through the main-looper handler 100 ms after
        // posting.
        ActivityState.uiHandler.postDelayed({
                                                body.invoke()
                                            }, 100L)
    }

    // 로그인 상태가 아니면 로그인 안내 다이얼로그를 띄운다
    fun requireLogin(context: Context, callback: (Boolean) -> Unit) {
        // Without a current activity nothing happens, and the callback is never called.
        val c = ActivityState.activity ?: return

        // When the user is already logged in, callback(true) runs at once and no dialog is shown.
        val ok = com.navercorp.navergamesdk.nidadapter.NaverLoginAdapter.isLogin(c)
        if (ok) {
            callback(true)
            return
        }

        var message = "로그인 후 이용할 수 있습니다."

        var cancelListener = DialogInterface.OnClickListener { _, _ ->
            callback(false)
        }

        // Confirm starts the login flow, which reports through a LoginResultCallback wrapping the
        // callback. Cancel reports false.
        var clickListener = DialogInterface.OnClickListener { _, _ ->
            com.navercorp.navergamesdk.nidadapter.NaverLoginAdapter.runWithLogin(context, LoginResultCallback(callback))
        }

        DialogHelper.showDialog(c, null, message,
                R.string.navergame_lounge_confirm, clickListener,
                R.string.navergame_lounge_cancel, cancelListener,
                null, null, true)
    }

    // 다이얼로그 가입 가이드 표시
    fun showJoinDialog(content: String, callback: (SimpleLounge) -> Unit, cancel: () -> Unit) {
        val c = ActivityState.activity ?: return

        val title = "가입필수"
        var cancelListener = DialogInterface.OnClickListener { _, _ ->
            cancel()
        }
        // Confirm posts a lounge-user request. Success goes to the callback through
        // JoinSuccessCallback, and failure goes to JoinFailureCallback. If postLoungeUser returns
        // null, the ?. skips the enqueue.
        val clickListener = DialogInterface.OnClickListener { _, _ ->

            ProfileServiceViewModel.getInstance()
                    .postLoungeUser()
                    ?.enqueue(JoinSuccessCallback(callback), JoinFailureCallback())

        }

        // cancel is wired both to the cancel button and to a back press or outside tap.
        DialogHelper.showDialog(c, title, content,
                R.string.navergame_lounge_join, clickListener,
                R.string.navergame_lounge_cancel, cancelListener,
                null, DialogInterface.OnCancelListener {
                    cancel()
                }, true)
    }

    fun getCurrentActivity(): Activity? {
        return ActivityState.activity
    }

    @JvmStatic
    fun showNoticeDialog(
            activity: Activity,
            groupId: Int = 0,
            title: String = "",
            body: String = "",
            icon: Uri? = null
    ) {
        // The activity is stored before scheduling so that later helpers see it. If the UI handler
        // is not ready yet, the notice is dropped.
        ActivityState.activity = activity

        runOnMainThread(ShowNoticeAction(activity, groupId, title, body, icon))
    }

    fun openInAppBrowser(activity: Activity?, url: String) {
        // The activity is stored even when it is null, which clears the current activity. The
        // browser starts only for a non-null activity.
        ActivityState.activity = activity
        if (activity == null) return

        val intent = Intent(activity, InAppBrowserActivity::class.java)
        // The target URL travels in the "URL" extra.
        intent.putExtra("URL", url)
        activity.startActivity(intent)
    }

}
