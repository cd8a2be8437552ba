/*
 * Handles a login result that must be a Boolean, since a null or non-Boolean argument makes the
 * cast throw. On success with a non-empty stored game id, it posts that id through the profile
 * service when the adapter reports a login, and otherwise writes the id back into
 * CancelListener.gameId.
 */
package nng.sdk.support

import android.content.Context
import com.navercorp.navergamesdk.nidadapter.NaverLoginAdapter
import com.navercorp.nng.android.sdk.api.controller.ProfileServiceViewModel
import com.navercorp.nng.android.sdk.GameIdPostedCallback
import com.navercorp.nng.android.sdk.GameIdPostFailedHandler

/**
 * Receives the login result; after a successful login the stored game id is sent to the profile service.
 */
class LoginResultHandler(@JvmField val context: Context) : (Any?) -> Unit {
    override fun invoke(loginSuccess: Any?) {
        if (loginSuccess as Boolean) {
            val safeToken = CancelListener.gameId
            // A null or empty game id skips all posting.
            if (safeToken != null && safeToken.length != 0) {
                val context = context
                val data = CancelListener.gameId!!
                if (NaverLoginAdapter.isLogin(context))
                    // enqueue runs only when postGameId returns a call, and its success and
                    // failure are handled by the two callbacks.
                    ProfileServiceViewModel.instance.postGameId(data)
                        ?.enqueue(GameIdPostedCallback(), GameIdPostFailedHandler())
                else CancelListener.gameId = data
            }
        } else {
            NaverLoginAdapter.isLogin(context)
        }
    }
}
